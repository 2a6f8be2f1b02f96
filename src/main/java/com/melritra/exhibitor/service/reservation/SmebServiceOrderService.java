/*
 * Contract for service orders: agreement-number lookup, CRUD, and paged or list queries by model,
 * business name, unique id or ids. It also covers bulk updates such as hiding and batch numbers,
 * amount and invoice updates, and agreement generation for an order and its details. The submit
 * flow calls generateAgreement before save, and createAgreementAgain calls it before update; both
 * pass the order together with its detail rows.
 */
package com.melritra.exhibitor.service.reservation;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;

import java.util.List;
import java.util.Map;

public interface SmebServiceOrderService {

    /**
     * 获取协议内最新单号
     * @param year
     * @return
     */
    String getMaxAgreementNo(String year);

    /**
     * Reports success as a boolean; the submit flow reads the order's id after this call to link
     * the details and the invoice.
     */
    boolean save(SmebServiceOrder smebServiceOrder);

    boolean delete(Integer id);

    boolean update(SmebServiceOrder smebServiceOrder);

    /**
     * 服务下架后修改相关订单状态
     * @param id
     */
    void offShelfServiceListUpdateOrderStatus(Integer id);

    boolean updateAll(SmebServiceOrder smebServiceOrder);

    SmebServiceOrder findById(Integer id);

    PageInfo<SmebServiceOrder> findItemByPage(SmebServiceOrder smebServiceOrder);

    List<SmebServiceOrder> listByBusinessName(String businessName);

    List<SmebServiceOrder> findByIds(List<Integer> bookingPositionIds);

    /**
     * 批量更新
     * @param list
     */
    void batchUpdate(List<SmebServiceOrder> list);

    List<SmebServiceOrder> listByUniqueId(String uniqueId);

    /**
     * Overload of findItemByPage that also restricts the page to the given unique ids.
     */
    PageInfo<SmebServiceOrder> findItemByPage(SmebServiceOrder smebServiceOrderParam, List<String> uniqueIds);

    List<SmebServiceOrder> serviceOrderList(SmebServiceOrder example, List<String> uniqueIdList);

    List<SmebServiceOrder> listByUniqueIds(List<String> uniqueIds);

    int unpaidAmount(String uniqueId);

    SmebServiceOrder selectWholeAmountByModel(SmebServiceOrder smebServiceOrder, List<String> uniqueIds);

    /**
     * Takes the old booth number first and the new one second.
     */
    void updateBooth(String oldBoothNo, String newBoothNo);

    /**
     * 批量隐藏服务订单
     * @param ids
     * @param hidden
     */
    void batchHide(List<Integer> ids, String hidden);

    /**
     * 设置批次号
     * @param ids
     * @param batchNo
     */
    Boolean setBatchNo(Integer[] ids, String batchNo);

    List<SmebServiceOrder> waitClaimOrderByBusinessName(String businessName);

    List<SmebServiceOrder> findByModel(SmebServiceOrder serviceOrder);

    /**
     * 生成协议号或者添加详情
     *
     * @param serviceOrder
     * @param smebServiceOrderDetails
     * @throws Exception
     */
    void generateAgreement(SmebServiceOrder serviceOrder, List<SmebServiceOrderDetail> smebServiceOrderDetails) throws Exception;

    /**
     * 创建协议
     *
     * @param smebServiceOrderDetails
     * @throws Exception
     */
    String createAgreement(List<SmebServiceOrderDetail> smebServiceOrderDetails,
                         SmebServiceOrder order) throws Exception;

    /**
     * 根据参展商唯一号取消订单
     * @param uniqueId
     * @param reason
     */
    void cancelOrderByUniqueId(String uniqueId,String reason);

    /**
     * 根据参展商唯一号删除数据
     *
     * @param exhibitorUniqueId
     */
    void removeByExhibitorUniqueId(String exhibitorUniqueId);

    /**
     * 获取到落地费的订单
     * @param uniqueId
     * @return
     */
    List<SmebServiceOrder> findPaidOrder(String uniqueId);

    /**
     * 修改已收金额和开票金额
     *
     * @param id
     * @param paidAmount
     * @param openInvoiceAmount
     */
    void updateOpenInvoiceAmountById(Integer id, Integer paidAmount, Integer openInvoiceAmount);

    /**
     * 加急开票
     * @param orderId 订单id
     */
    void urgentInvoice(Integer orderId);


    Map<Integer, Integer> findOrderUrgentMap(List<Integer> orderIds);

    List<ExhibitorProgressExcelVO> findUnSubmitServiceOrderExhibitorList();

    /**
     * Sets the invoice-apply status of one order, whereas the detail service's updateStatusByIds
     * works on many detail ids.
     */
    void updateInvoiceApplyById(Integer orderId, Integer applyStatus);
}
