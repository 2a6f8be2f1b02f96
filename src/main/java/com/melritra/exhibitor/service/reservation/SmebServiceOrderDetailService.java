/*
 * Contract for service-order detail rows: single and bulk saves, updates and deletes, and lookups
 * by order, status, service list, id or example. It also covers paged per-service statistics and
 * bulk changes to status, invoice-apply flag and hidden state.
 */
package com.melritra.exhibitor.service.reservation;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetailExample;

import java.util.List;

public interface SmebServiceOrderDetailService {

    void delete(Integer id);

    void save(SmebServiceOrderDetail smebServiceOrderDetail);

    void batchSave(List<SmebServiceOrderDetail> smebServiceOrderDetailList);

    void deleteByUniqueId(String uniqueId);

    void update(SmebServiceOrderDetail smebServiceOrderDetail);

    List<SmebServiceOrderDetail> findByOrderId(Integer orderId);

    /**
     * Overload of findByOrderId that also narrows the details to one status.
     */
    List<SmebServiceOrderDetail> findByOrderId(Integer orderId, Integer status);

    void updateStatusByOrderId(Integer orderId);

    /**
     * 根据商品类型编号统计该服务的所有订单
     * @param smebServiceOrderDetail
     * @return
     */
    PageInfo<SmebServiceOrderDetail> statisticsByServiceListId(SmebServiceOrderDetail smebServiceOrderDetail);

    /**
     * Takes the order ids as an array, while lookups such as findByOrderIds take a list.
     */
    void batchHideByOrderId(Integer[] orderIds);

    List<SmebServiceOrderDetail> findByServiceListId(Integer serviceListId);

    /**
     * 根据明细ID集合批量修改申请开票状态
     *
     * @param ids
     * @param invoiceApply
     */
    void updateStatusByIds(List<Integer> ids, Integer invoiceApply);

    /**
     * Runs a query described by a caller-built SmebServiceOrderDetailExample.
     */
    List<SmebServiceOrderDetail> findByByExample(SmebServiceOrderDetailExample example);

    /**
     * Matches details whose order id is in the first list and whose status is in the second.
     * createAgreementAgain passes one order id with the normal and cancelled statuses.
     */
    List<SmebServiceOrderDetail> findListByOrderIdAnStatus(List<Integer> orderId, List<Integer> status);

    /**
     * 获取订单详情列表
     *
     * @param orderIds 订单id列表
     * @return 订单详情列表
     */
    List<SmebServiceOrderDetail> findByOrderIds(List<Integer> orderIds);

    /**
     * 根据参展商唯一号删除数据
     *
     * @param exhibitorUniqueId
     */
    void removeByExhibitorUniqueId(String exhibitorUniqueId);

    SmebServiceOrderDetail findById(Integer id);

    /**
     * 通过订单id获取订单详情
     * @param orderId
     * @return
     */
    List<SmebServiceOrderDetail> findCancelOrderDetailList(Integer orderId);
}
