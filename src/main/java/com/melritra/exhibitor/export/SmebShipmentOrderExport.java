/*
 * Declares the shipment order operations. Orders are created for a uniqueId from a chosen list of
 * exhibit ids and read by uniqueId, order id or paid state. Their invoice amounts can be written
 * one at a time, or whole orders can be written back in batches.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrder;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentOrderVO;

import java.util.List;

public interface SmebShipmentOrderExport {

    ShipmentOrderVO createOrder(String uniqueId,List<Integer> exhibitIdList);

    List<SmebShipmentOrder> findPaidOrder(String uniqueId);

    List<SmebShipmentOrder> findByUniqueIds(List<String> uniqueIds);

    List<String> getUniqueIdsByConfirmMoneyStatus(Integer invoiceFlow, Integer invoiceWaitConfirm);

    /**
     * Takes the order id together with both the order amount and the previous open-invoice amount,
     * all as Integers.
     */
    void updateOpenInvoiceAmountById( Integer id, Integer orderAmount,  Integer oldOpenInvoiceAmount);

    List<SmebShipmentOrder> findByIds(List<Integer> orderIds);

    void batchUpdate(List<SmebShipmentOrder> shipmentOrders);
}
