package com.melritra.exhibitor.service.basic;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.dto.exhibitor.ExhibitorGroupInfoDTO;
import com.melritra.exhibitor.dto.invoice.ExhibitOrderInvoiceDTO;
import com.melritra.exhibitor.vo.basic.ExhibitorInfoVO;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;
import com.melritra.exhibitor.vo.invoice.OrderInvoiceVO;

import java.util.List;

/**
 * Exhibitor account service. Accounts are addressed by several keys: record ID, unique code,
 * base-info ID, number, booth number and openId. Check which key each method expects.
 */
public interface SmebExhibitorInfoService {
    /**
     * 分页查询所有
     */
    PageInfo<SmebExhibitorInfo> findItemByPage(SmebExhibitorInfo ed, boolean hasChildren);

    /**
     * 分页查询所有,包含子信息
     * 
     * @param ed
     * @return
     */
    PageInfo<SmebExhibitorInfo> findItemByPage(SmebExhibitorInfo ed);

    /**
     * 根据 id 获取 详情
     * 
     * @param id
     * @return
     */
    SmebExhibitorInfo findById(Integer id);

    /**
     * 根据 唯一码 查询账号信息
     * 
     * @param uniqueId
     * @return
     */
    SmebExhibitorInfo findByUniqueId(String uniqueId);

    /**
     * 新增数据
     * 
     * @param exhibitorInfo
     * @return
     */
    boolean save(SmebExhibitorInfo exhibitorInfo);

    /**
     * 根据条件精确查询展商信息
     *
     * @param exhibitorInfo
     * @return
     */
    List<SmebExhibitorInfo> selectByModel(SmebExhibitorInfo exhibitorInfo);

    /**
     * Returns the saved or updated record itself, unlike save and update, which only report
     * success.
     */
    SmebExhibitorInfo saveOrUpdat(SmebExhibitorInfo exhibitorInfo);

    /**
     * 更新数据
     * 
     * @param exhibitorInfo
     * @return
     */
    boolean update(SmebExhibitorInfo exhibitorInfo);

    /**
     * 新增展商时，同时插入-》展商角色表 、展商厂商审核表
     * 
     * @param exhibitorInfo
     * @return
     */
    boolean saveWithRoles(SmebExhibitorInfo exhibitorInfo);

    /**
     * 根据父ID 获取展商列表
     * 
     * @param pid
     * @return
     */
    List<SmebExhibitorInfo> listByPid(Integer pid);

    /**
     * 根据 展览ID、年份、wiki授权 查询展商列表
     * 
     * @param uniqueIds wiki授权 id
     * @param exhibitId
     * @param years
     * @return
     */
    List<String> listUniqueIdByExhibit(List<String> uniqueIds, Integer exhibitId, Integer years);

    /**
     * Same as the overload above, additionally narrowed by sign-in type IDs.
     */
    List<String> listUniqueIdByExhibit(List<String> uniqueIds, Integer exhibitId, Integer years, List<Integer> signInTypeId);

    /**
     * 根据 展览ID、年份、wiki授权 和业务人员 查询展商列表
     */
    List<String> listUniqueIdByExhibitAndBusinesss(List<String> uniqueIds, Integer exhibitId, Integer years, String boothSalesUserNo);

    /**
     * 根据 展览ID、年份、wiki授权 、标台号，查询展商列表、成交，签到 ,缺省参数 false 可不传
     */
    List<String> listUniqueIdByExhibitAndBoothId(List<String> uniqueIds, Integer exhibitId, Integer years, String boothId, List<Integer> typeIds,
            Boolean isBargain, Integer Signin);

    /**
     * 根据条件查询展商信息
     *
     * @param exhibitorInfo
     * @return
     */
    PageInfo<SmebExhibitorInfo> listExhibitorNoPower(SmebExhibitorInfo exhibitorInfo);

    /**
     * 分页查询所有
     */
    PageInfo<SmebExhibitorInfo> findExhibitorInfoPage(SmebExhibitorInfo ed);

    /**
     * 根据 名称、标台号、唯一码模糊搜索
     */
    PageInfo<SmebExhibitorInfo> findPageByKeyWord(SmebExhibitorInfo ed);

    /**
     * 根据 number 获取账号信息
     */
    List<SmebExhibitorInfo> listByNumber(Integer number);

    /**
     * 分页查询，分页到基础表上，查询所有账号。
     *
     * @param se
     * @return
     */
    PageInfo<SmebExhibitorInfo> collectExhibitorPage(SmebExhibitorInfo se);

    /**
     * Batch lookup by account record IDs.
     */
    List<SmebExhibitorInfo> listByIds(List<Integer> exhibitorIds);

    /**
     * Batch lookup by unique codes rather than record IDs.
     */
    List<SmebExhibitorInfo> listByUniqueIds(List<String> uniqueIds);

    /**
     * Paged query limited to the given unique codes.
     */
    PageInfo<SmebExhibitorInfo> exhibitorDimension(SmebExhibitorInfo se, List<String> uniqueIds);

    /**
     * The password argument is passed already Base64-encoded, as its name says. The result is a
     * boxed Boolean.
     */
    Boolean updatePassword(SmebExhibitorInfo smebExhibitorInfo, String base64Password);

    SmebExhibitorInfo findByOpenId(String openId);

    /**
     * 查询展商是否存在待办申请
     * 
     * @param exhibitId
     * @return
     */
    List<SmebExhibitorInfo> listNoWorksheetTask(Integer exhibitId);

    /**
     * 查询与标台相关的信息
     * 
     * @return
     */
    List<SmebExhibitorInfo> listBoothExhibitor();

    /**
     * 查询待付款展商账号
     * 
     * @param smebExhibitorInfo
     * @return
     */
    PageInfo<SmebExhibitorInfo> unPaidAmountPage(SmebExhibitorInfo smebExhibitorInfo);

    /**
     * 根据名称/编号查询公海展商账号列表
     * 
     * @param searchKey 名称/编号
     * @return
     */
    List<SmebExhibitorInfo> exhibitorListBySearchKey(String searchKey);

    /**
     * 获取所有
     * 
     * @return
     */
    List<SmebExhibitorInfo> listByBoothExhibitor();

    /**
     * 根据条件查询展商账号
     * 
     * @param exhibitorInfo
     * @return
     */
    List<SmebExhibitorInfo> findExhibitorInfoList(SmebExhibitorInfo exhibitorInfo);

    /**
     * List form of listUniqueIdByExhibit: several exhibitions, years and sign-in types in one
     * call.
     */
    List<String> listUniqueIdByExhibit(List<String> uniqueIds, List<Integer> exhibitIds, List<Integer> years, List<Integer> signInTypeIds);

    /**
     * “标谈属性”为“是”
     * 
     * @return
     */
    List<String> listBiaoTan();

    SmebExhibitorInfo oldInfoByExhibitorId(Integer exhibitorId, Integer nowYear);

    /**
     * 增加待确认款
     * 
     * @param uniqueId
     * @param price
     */
    void addWaitConfirmMoney(String uniqueId, Integer price);

    /**
     * 减待确认款
     *
     * @param uniqueId
     * @param price
     */
    int reduceWaitConfirmMoney(String uniqueId, Integer price);

    /**
     * 审核回调扣减额度
     *
     * @param uniqueId
     * @param price
     */
    int subtractWaitConfirmMoney(String uniqueId, Integer price);

    /**
     * Matches on the unique code rather than the primary key, so the argument must carry its
     * unique code.
     */
    void updateByUniqueId(SmebExhibitorInfo smebExhibitorInfo);

    /**
     * The ID here is a base-info ID, not the account record ID that findById takes.
     */
    SmebExhibitorInfo findByBaseInfoId(Integer id);

    /**
     * 审核驳回额度回滚
     * 
     * @param uniqueId
     * @param price
     */
    void rollbackConfirmMoney(String uniqueId, Integer price);

    /**
     * Increases the pending total for the account. subtractWaitConfirmTotalMoney below takes it
     * back down for the same unique code.
     */
    void addWaitConfirmTotalMoney(String uniqueId, Integer price);

    /**
     * 审核通过回调待确认版面总计额度扣减
     * 
     * @param uniqueId
     * @param price
     */
    void subtractWaitConfirmTotalMoney(String uniqueId, Integer price);

    /**
     * Returns a view object rather than the entity.
     */
    ExhibitorInfoVO findExhibitorInfo(SmebExhibitorInfo exhibitorInfo);

    /**
     * Batch form keyed by base-info IDs.
     */
    List<SmebExhibitorInfo> findByExhibitorBaseInfoIds(List<Integer> baseInfoIds);

    /**
     * Matches a user name within one year and may return several accounts.
     */
    List<SmebExhibitorInfo> findByUserName(String userName, Integer year);

    List<SmebExhibitorInfo> findByNumber(Integer number);

    /**
     * Returns only unique codes; one booth may yield several.
     */
    List<String> findUniqueIdByBoothId(String boothId);

    /**
     * The first argument is a base-info ID, and the booth number narrows the match.
     */
    List<SmebExhibitorInfo> findByNumberAndBoothId(Integer baseInfoId, String boothNo);

    /**
     * 更新草稿状态
     * 
     * @param uniqueId 展商账号唯一ID
     * @param isDraft 草稿状态
     */
    void saveDraft(String uniqueId, Integer isDraft);

    /**
     * 清除草稿箱
     * 
     * @param exhibitorBaseInfoId 展商基础id
     */
    void clearDraft(Integer exhibitorBaseInfoId);

    /**
     * Takes account record IDs, the same key as listByIds.
     */
    List<SmebExhibitorInfo> findByIds(List<Integer> ids);

    /**
     * Returns a single account for the booth number.
     */
    SmebExhibitorInfo findByBoothNo(String boothNo);

    /**
     * Saves group info in bulk and returns nothing.
     */
    void saveGroupInfo(List<ExhibitorGroupInfoDTO> groupInfos);

    /**
     * Keyed by unique code; returns a list of accounts.
     */
    List<SmebExhibitorInfo> getGroupInfo(String uniqueId);

    /**
     * 展商账户分页查询
     *
     * @param dto
     * @return
     */
    List<OrderInvoiceVO> findExhibitOrderInvoicePage(ExhibitOrderInvoiceDTO dto);

    /**
     * 根据条件查询展商账号
     *
     * @param uniqueIds
     * @return
     */
    List<SmebExhibitorInfo> findByUniqueIds(List<String> uniqueIds);

    /**
     * 小程序 - 按时间条件筛选已导入数据
     * 
     * @param ExhibitorInfo 账号id开始时间结束时间
     * @return
     */
    PageInfo<ExhibitorInfoVO> findOnlineExhibitorList(SmebExhibitorInfo ExhibitorInfo);

    /**
     * 小程序 - 查看已导入账号详情
     * 
     * @param id 展商账号ID
     * @return
     */
    ExhibitorInfoVO findOnlineExhibitorDetail(Integer id);

    /**
     * 发票列表导出
     */
    List<OrderInvoiceVO> findInvoiceExcelList(ExhibitOrderInvoiceDTO dto);

    /**
     * 查询未提交合同网页端
     *
     */
    List<ExhibitorProgressExcelVO> findUnSubmitInfoList();

    /**
     * 合成视频链接
     * 
     * @param exhibitorId
     * @param url
     */
    void updateSynthesisVideoUrl(Integer exhibitorId, String url);

    /**
     * 更新展商账号信息
     */
    String updateExhibitorInfo(SmebExhibitorInfo updatedExhibitorInfo);

    /**
     * 更新是否已下载合成视频
     * 
     * @param exhibitorInfoId
     */
    Boolean updateHasDownloadSynthesisVideo(Integer exhibitorInfoId);
}
