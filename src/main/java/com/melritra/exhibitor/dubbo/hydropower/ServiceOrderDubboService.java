package com.melritra.exhibitor.dubbo.hydropower;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;

import java.util.List;

/**
 * Orders are reached by two kinds of key: the Integer order id and the exhibitor's String unique
 * id. Check which one each method takes before passing a value.
 */
public interface ServiceOrderDubboService {

    /**
     * 根据服务商名称查询地面服务订单列表
     *
     * @param serviceSupplierName
     * @return java.util.List<com.melritra.exhibitor.bean.reservation.SmebServiceOrder>
     */
    List<SmebServiceOrder> ListByBName(String serviceSupplierName);


    /**
     * 根据ID查询订单基本信息
     *
     * @param id id
     * @return
     */
    SmebServiceOrder findById(Integer id);

    /**
     * 修改订单
     *
     * @param serviceOrder 订单
     */
    void update(SmebServiceOrder serviceOrder);

    /**
     * 单独修改订单基本信息
     *
     * @param serviceOrder 订单
     */
    void updateOrder(SmebServiceOrder serviceOrder);

    /**
     * 根据ID集合查询
     *
     * @param idList idList
     * @return java.util.List<com.melritra.exhibitor.bean.reservation.SmebServiceOrder>
     */
    List<SmebServiceOrder> findByIds(List<Integer> idList);

    /**
     * 修改
     *
     * @param serviceOrderList 地面服务订单列表
     */
    void batchUpdate(List<SmebServiceOrder> serviceOrderList);

    /**
     * Takes a filter bean plus explicit paging. companyIds are Strings while ids are Integers. The
     * type argument is taken here and by serviceOrderList, but not by selectWhloleAmountByModel,
     * so it cannot be given to the totals query as a separate argument.
     */
    PageInfo<SmebServiceOrder> findServiceOrderPage(SmebServiceOrder serviceOrder,
                                                    List<String> companyIds, Integer pageNum, Integer pageSize,
                                                    String businessName, List<Integer> ids, Integer type);

    /**
     * 获取订单导出信息
     *
     * @param serviceOrder 订单信息
     * @return com.melritra.exhibitor.bean.reservation.SmebServiceOrder
     */
    SmebServiceOrder selectWhloleAmountByModel(SmebServiceOrder serviceOrder, List<String> companyIds,
                                               Integer pageNum, Integer pageSize,
                                               String businessName, List<Integer> ids);


    /**
     * Returns a plain List even though pageNum and pageSize are passed, so callers get no total
     * count from it.
     */
    List<SmebServiceOrder> serviceOrderList(SmebServiceOrder serviceOrder,
                                            List<String> companyIds, Integer pageNum, Integer pageSize,
                                            String businessName, Integer type);


    /**
     * The ids arrive joined in one String rather than as a list, so the caller must build it in
     * the form the implementation parses.
     */
    int unpaidAmount(String defaultIds);
    /**
     * 根据展商id获取所有订单
     * @param exhibitorId
     * @return
     */
    List<SmebServiceOrder> listByUniqueId(String exhibitorId);

    /**
     * 批量隐藏
     * @param ids
     * @param hideReason
     */
    void batchHide(List<Integer> ids, String hideReason);


    /**
     * 设置采购批次号
     * @param ids
     * @param batchNo
     * @return
     */
    Boolean setBatchNo( Integer[] ids, String batchNo);

    /**
     * 根据服务商名称查询待认领的地面服务订单列表
     * @param businessName
     * @return
     */
    List<SmebServiceOrder> waitClaimOrderByBusinessName(String businessName);

    /**
     * 根据服务id统计已下单的服务
     *
     * @param serviceOrderDetail 查询条件
     * @return com.github.pagehelper.PageInfo<com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail>
     */
    PageInfo<SmebServiceOrderDetail> statisticsByServiceListId(SmebServiceOrderDetail serviceOrderDetail);

    /**
     * 根据订单服务id撤销订单
     * @param orderDetailId
     * */
    void cancelOrder(Integer orderDetailId);

    /**
     * 根据条件查询订单列表
     * @param orderForm
     * @return
     */
    List<SmebServiceOrder> list(SmebServiceOrder orderForm);

    /**
     * 根据展商uniqueId  删除展商所有服务订单
     * @param exhibitorUniqueId
     */
    void removeByExhibitorUniqueId(String exhibitorUniqueId);

    /**
     * 查询展商的服务订单  付款状态为 已支付  已支付未申领  已确认
     * @param exhibitorUniqueId
     * @param orderIdIn
     * @return
     */
    List<SmebServiceOrder> findPaidOrder(String exhibitorUniqueId, Integer orderIdIn);

    /**
     * 根据id更新 开票金额
     * @param id
     * @param openInvoiceAmount
     * @param type
     */
    void updateOpenInvoiceAmountById(Integer id, Integer openInvoiceAmount, Integer type);

    /**
     * Takes only the two exhibitor keys. No booth number is an argument, so the caller cannot
     * supply the value written.
     */
    void updateBoothNoByExhibitorInfoId(Integer exhibitorInfoId, String exhibitorUniqueId);

}
