/*
 * Declares storage and lookups for shipment payment log records. Records can be found by unique id
 * or ids, by record id or ids, by order numbers, by booth, or by invoice base id. Updates work on
 * a single record or set the open-invoice value for a list of ids. A second lookup returns payment
 * logs joined with invoice details as view objects.
 */
package com.melritra.exhibitor.service.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentPaymentLog;
import com.melritra.exhibitor.vo.invoice.ShipmentPaymentLogVO;

import java.util.List;

public interface ShipmentPaymentLogService {

    void save(ShipmentPaymentLog shipmentPaymentLog);

    List<ShipmentPaymentLog> findByUniqueId(String uniqueId);

    ShipmentPaymentLog findById(Integer id);

    void updateById(ShipmentPaymentLog paymentLog);

    /**
     * Applies one openInvoice value to every record in the given id list.
     */
    void updateOpenInvoiceByIds(List<Integer> orderIds, Integer openInvoice);

    List<ShipmentPaymentLog> findByIds(List<Integer> ids);

    /**
     * 查询支付日志及发票信息
     *
     * @param ids
     * @return java.util.List<com.melritra.exhibitor.vo.invoice.ShipmentPaymentLogVO>
     */
    List<ShipmentPaymentLogVO> findPaymentLogInvoiceList(List<Integer> ids);



    List<ShipmentPaymentLog> findByUniqueIds(List<String> uniqueIds);

    /**
     * Takes both a numeric booth id and a booth code to select the detail logs.
     */
    List<ShipmentPaymentLog> findPaymentDetailLogList(Integer boothId, String boothCode);

    List<ShipmentPaymentLog> findByOrderNos(List<String> orderNos);

    /**
     * 根据invoiceBaseId查询order编号
     *
     * @param invoiceBaseId
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.ShipmentPaymentLog>
     */
    List<ShipmentPaymentLog> findOrderNoByInvoiceBaseId(Integer invoiceBaseId);
}
