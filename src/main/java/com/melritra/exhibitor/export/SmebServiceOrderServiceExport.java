/*
 * Declares the order-level contract: lookups by id, id list, unique id or name, single and batch
 * updates, paged and unpaged queries, hiding, batch numbering, cancelling, removal by exhibitor
 * unique id, and statistics returned as a page of order-detail rows.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;

import java.util.List;

/**
 * 订单主表(SmebServiceOrder
 */
public interface SmebServiceOrderServiceExport {

    // 通过用户名查询
    List<SmebServiceOrder> ListByBName(String name);

    // 通过id
    SmebServiceOrder findById(Integer id);


    void update(SmebServiceOrder order);

    void updateOrder(SmebServiceOrder order);


    List<SmebServiceOrder> findByIds(List<Integer> ids);


    void batchUpdate(List<SmebServiceOrder> list);

    /**
     * Takes the example order together with a status list, user ids, a hidden flag and a custom
     * report status, and pageNum and pageSize pick the page.
     */
    PageInfo<SmebServiceOrder> findServiceOrderPage(SmebServiceOrder serviceOrder, List<String> statusList, Integer pageNum, Integer pageSize, String isShowHidden, List<Integer> userIds, Integer customReportStatus);

    /**
     * Takes the same arguments as findServiceOrderPage except customReportStatus, but returns a
     * single order instead of a page.
     */
    SmebServiceOrder selectWhloleAmountByModel(SmebServiceOrder serviceOrder, List<String> statusList, Integer pageNum, Integer pageSize, String isShowHidden, List<Integer> userIds);


    List<SmebServiceOrder> serviceOrderList(SmebServiceOrder serviceOrder, List<String> statusList, Integer pageNum, Integer pageSize, String choosable, Integer customReportStatus);


    int unpaidAmount(String uniqueId);

    List<SmebServiceOrder> listByUniqueId(String uniqueId);


    void batchHide(Integer[] ids);

    /**
     * The result is a Boolean wrapper, so it can be null when unboxed.
     */
    Boolean setBatchNo(Integer[] orderIds, String batchNo);

    // 根据公司业务负责人查询待确认订单
    List<SmebServiceOrder> waitClaimOrderByBusinessName(String businessName);

    PageInfo<SmebServiceOrderDetail> statisticsByServiceListId(SmebServiceOrderDetail serviceOrderDetail);

    void cancelOrder(Integer orderId);

    List<SmebServiceOrder> list(SmebServiceOrder serviceOrder);


    void removeByExhibitorUniqueId(String uniqueId);

    List<SmebServiceOrder> findPaidOrder(String uniqueId);

    /**
     * The arguments are amount, order id, then invoice order id, and all three are Integer, so
     * swapped arguments still compile.
     */
    void updateOpenInvoiceAmountById(Integer openInvoiceAmount, Integer orderId, Integer invoiceOrderId);
}
