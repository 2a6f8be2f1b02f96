package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.ExhibitorBooth;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfoRole;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.vo.basic.ExhibitorInfoVO;

import java.util.List;

/**
 * <p>
 * 展商信息表 服务类
 * </p>
 */
public interface SmebExhibitorInfoServiceExport {

    /**
     * 根据关键字分页查询展商信息
     *
     * @param exhibitorInfo 展商信息
     * @return
     */
    PageInfo<SmebExhibitorInfo> findPageByKeyWord(SmebExhibitorInfo exhibitorInfo);

    /**
     * item_id分页全量查询
     * @param exhibitorInfo
     * @return
     */
    PageInfo<SmebExhibitorInfo> findItemByPageExternal(SmebExhibitorInfo exhibitorInfo);

    /**
     * item_id分页全量查询
     * @param exhibitorInfo
     * @return
     */
    PageInfo<SmebExhibitorInfo> findItemByPage(SmebExhibitorInfo exhibitorInfo);

    /**
     * item_id全量查询
     * @param exhibitorInfo
     * @return
     */
    List<SmebExhibitorInfo> findExhibitorInfoList(SmebExhibitorInfo exhibitorInfo);

    /**
     * 根据展商信息的id查询
     * @param id
     * @return
     */
    SmebExhibitorInfo findById(Integer id);

    /**
     * 保存或更新展商信息
     * @param exhibitorInfo
     * @return
     */
    SmebExhibitorInfo saveOrUpdat(SmebExhibitorInfo exhibitorInfo);

    /**
     * 根据id更新展商信息
     * @param exhibitorInfo
     * @return
     */
    boolean update(SmebExhibitorInfo exhibitorInfo);

    /**
     * Takes the same bean as update, but its name says exhibits are written in the same call; pick
     * whichever covers the data being changed.
     */
    boolean updateExhibitorInfoAndExhibitById(SmebExhibitorInfo exhibitorInfo);

    /**
     * 根据展商信息条件查询
     * @param exhibitorInfo
     * @return
     */
    List<SmebExhibitorInfo> selectByModel(SmebExhibitorInfo exhibitorInfo);

    /**
     * Roles are listed by the numeric exhibitor info id.
     */
    List<SmebExhibitorInfoRole> listByExhibitorInfoId(Integer exhibitorInfoId);

    /**
     * Single lookup by the String unique id; selectByUniqueIds is the batch form.
     */
    SmebExhibitorInfo selectByUniqueId(String uniqueId);
    /**
     * 根据uniqueId查询
     * @param uniqueIds
     * @return
     */
    List<SmebExhibitorInfo> selectByUniqueIds(List<String> uniqueIds);

    /**
     * 获取没有权限的展商
     * @param exhibitorInfo
     * @return
     */
     PageInfo<SmebExhibitorInfo> listExhibitorNoPower(SmebExhibitorInfo exhibitorInfo);

    /**
     * 分页查询展商信息
     * @param smebExhibitorInfo
     * @return
     */
    PageInfo<SmebExhibitorInfo> findExhibitorInfoPage(SmebExhibitorInfo smebExhibitorInfo);

    /**
     * 待支付
     *
     * @param smebExhibitorInfo
     * @return
     */
    PageInfo<SmebExhibitorInfo> unPaidAmountPage(SmebExhibitorInfo smebExhibitorInfo);

    /**
     * These four booth updates all take an ExhibitorBooth and differ only in name, so the method
     * chosen decides the behaviour.
     */
    boolean updateExhibitorBooth(ExhibitorBooth exhibitorBooth);

    boolean updateExhibitorBoothForOther(ExhibitorBooth exhibitorBooth);

    boolean updateExhibitorInfo(ExhibitorBooth exhibitorBooth);

    boolean updateExhibitorInfoForOther(ExhibitorBooth booth);

    /**
     * Returns the view object, unlike findById, which returns the bean.
     */
    ExhibitorInfoVO findInfoById(Integer id);

    PageInfo<SmebExhibitorInfo> collectExhibitorPage(SmebExhibitorInfo smebExhibitorInfo);

    /**
     * 根据id集合 查询展商
     *
     * @param exhibitorIdList
     * @return
     */
    List<SmebExhibitorInfo> listByIds(List<Integer> exhibitorIdList);

    /**
     * 根据展商信息id查询展品
     *
     * @param id
     * @return
     */
    List<SmebExhibitorInfoExhibit> listExhibitByExhibitorInfoId(Integer id);

    /**
     * 根据展商基本信息id查询
     *
     * @param exhibitorIdList
     * @return
     */
    List<SmebExhibitorInfo> findByExhibitorBaseInfoIds(List<Integer> exhibitorIdList);

    /**
     * 根据主键id集合批量查询
     *
     * @param exhibitorIdList
     * @return
     */
    List<SmebExhibitorInfo> findByIds(List<Integer> exhibitorIdList);

    /**
     * 根据展位号查询展商
     *
     * @param boothId
     * @return
     */
    SmebExhibitorInfo findByBoothNo(String boothId);

    /**
     * 根据展位号和年份查询展商
     *
     * @param boothNo
     * @param year
     * @return
     */
    SmebExhibitorInfo findByBoothNo(String boothNo, Integer year);

    /**
     * Takes the same two arguments as the findByBoothNo(String, Integer) overload. Both stay in
     * the contract, so removing either breaks its callers.
     */
    SmebExhibitorInfo findByBoothNoAndYear(String boothNo, Integer year);

    /**
     * Pending-confirmation money is keyed by the exhibitor's unique id String and moved in Integer
     * amounts. This method and reduceWaitConfirmMoney adjust it, and refundWaitConfirmMoney sets
     * it to zero.
     */
    void addWaitConfirmTotalMoney(String exhibitorUniqueId, Integer totalPrice);

    void reduceWaitConfirmMoney(String exhibitorUniqueId, Integer amout);

    /**
     * 设置待确认金额字段为0，支付成功时 发现有待确认金额的 需要全部退款，退款以后 需要将退款金额设为0，防止错乱导致再次退款
     * @param exhibitorUniqueId
     * @return
     */
    int refundWaitConfirmMoney(String exhibitorUniqueId);

    /**
     * 根据姓名 手机号查询展商信息
     *
     * @param mobile
     * @return
     */
    List<SmebExhibitorInfo> findByUserName(String mobile);

    /**
     * 查询线上展商分页
     *
     * @return
     */
    PageInfo<ExhibitorInfoVO> findOnlineExhibitorList(SmebExhibitorInfo exhibitorInfo);

    /**
     * 线上展商详情
     * @param id
     * @return
     */
    ExhibitorInfoVO findOnlineExhibitorDetail(Integer id);

    /**
     * 注销线上展商
     * @param exhibitorId
     * @param version
     */
    void cancelExhibitorData(String exhibitorId,Integer version);

    /**
     * 查询未注销且距离展会开始时间小于指定间隔的冻结展商
     * @param year
     * @param interval
     * @return
     */
    List<SmebExhibitorInfo> findFreezeExhibitorInfoList(Integer year, Integer interval);
}
