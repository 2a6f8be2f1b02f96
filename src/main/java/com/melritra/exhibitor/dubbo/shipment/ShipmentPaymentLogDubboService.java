/*
 * Operations on ShipmentPaymentLog records: lookup by one or several uniqueIds, drawMoney and
 * rollback by id, setting an open-invoice status on a batch of log ids, marking logs as invoiced,
 * and mapping between invoice base ids, logs, order ids and order numbers.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentPaymentLog;
import com.melritra.exhibitor.vo.invoice.ShipmentPaymentLogVO;

import java.util.List;
import java.util.Map;

public interface ShipmentPaymentLogDubboService {

    List<ShipmentPaymentLog> findByUniqueId(String uniqueId);

    List<ShipmentPaymentLog> findByUniqueIds(List<String> uniqueIdList);

    void drawMoney(ShipmentPaymentLog paymentLog);

    void rollback(Integer id);

    void updateOpenInvoiceByIds(List<Integer> logIdList,Integer status);

    void openInvoiceSuccess(List<ShipmentPaymentLog> shipmentPaymentLogList);

    List<Integer> findOrderIdsByInvoiceBaseId(Integer openInvoiceId);

    List<ShipmentPaymentLog> findByInvoiceBaseId(Integer id);

    List<ShipmentPaymentLogVO> findPaymentLogInvoiceList(List<Integer> openInvoiceIdList);

    List<String> findOrderNosByInvoiceBaseId(Integer id);

    Integer findInvoiceBaseIdByIds(List<Integer> openInvoiceIdList);

    Map<Integer,Integer> findInvoiceBaseIdByOrderIds(List<Integer> orderIdList);

}
