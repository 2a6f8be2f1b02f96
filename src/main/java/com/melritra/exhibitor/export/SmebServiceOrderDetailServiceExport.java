/*
 * Declares operations on order-detail rows: lookup by order id or by the row's own id, adding one
 * or many, and cancelling one, where batch add and cancel may throw checked exceptions.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.reservation.SmebServiceOrderDetail;

import java.util.List;

/**
 * 订单详情表(SmebServiceOrderDetail
 */
public interface SmebServiceOrderDetailServiceExport {

    List<SmebServiceOrderDetail> findByOrderId(Integer orderId);

    boolean cancelOrderDetail(Integer id) throws Exception;

    boolean addOrderDetail(SmebServiceOrderDetail orderDetail);

    boolean addOrderDetails(List<SmebServiceOrderDetail> orderDetails) throws Exception;

    SmebServiceOrderDetail findById(Integer id);
}
