/*
 * Declares the storage of links between shipment payment logs and invoice base ids, with lookups
 * from either side, from a list of log ids, and from shipment order ids.
 */
package com.melritra.exhibitor.service.invoice;

import com.melritra.exhibitor.bean.invoice.ShipmentPaymentLogInvoice;
import com.melritra.exhibitor.vo.invoice.ShipmentPaymentLogVO;

import java.util.List;

public interface ShipmentPaymentLogInvoiceService {
    /**
     * 保存
     * @param paymentLogIds
     * @param invoiceBaseId
     */
    void save(List<Integer> paymentLogIds, Integer invoiceBaseId);

    /**
     * 通过支付记录id查询开票记录id
     * @param paymentLogId
     * @return
     */
    Integer findInvoiceBaseIdByPaymentLogId(Integer paymentLogId);

    /**
     * 通过开票记录id查询支付记录ids
     * @param invoiceBaseId
     * @return
     */
    List<Integer> findPaymentLogIdByInvoiceBaseId(Integer invoiceBaseId);

    /**
     * 根据支付记录ids查询开票记录
     * @param paymentLogIdList
     * @return
     */
    List<ShipmentPaymentLogInvoice> findInvoiceBaseIdByPaymentLogIds(List<Integer> paymentLogIdList);

    /**
     * Looks up invoice links by shipment order ids instead of payment log ids, returning them as
     * view objects.
     */
    List<ShipmentPaymentLogVO> findInvoiceBaseIdByOrderIds(List<Integer> orderIds);

}
