/*
 * Declares the shipment payment log operations. They adjust waiting-to-confirm money per uniqueId,
 * draw and roll back payments, and look up logs by uniqueId or invoice base id. They also mark
 * logs for invoicing and record invoicing success.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentPaymentLog;
import com.melritra.exhibitor.vo.invoice.ShipmentPaymentLogVO;

import java.util.List;

/**
 * 支付记录
 */
public interface SmebShipmentPaymentLogServiceExport {

    /**
     * 增加待确认金额
     * @param uniqueId
     * @param money
     */
    void addWaitConfirmMoney(String uniqueId, Integer money);

    /**
     * 减少待确认金额
     * @param uniqueId
     * @param money
     */
    void reduceWaitConfirmMoney(String uniqueId,Integer money);

    /**
     * Takes the whole payment log entity and reports the outcome as a boolean.
     */
    boolean drawMoney(SmebShipmentPaymentLog smebShipmentPaymentLog);

    void rollback(Integer id);

    List<SmebShipmentPaymentLog> findByUniqueId(String uniqueId);

    List<SmebShipmentPaymentLog> findByUniqueIds(List<String> uniqueIds);

    /**
     * Takes a list of payment log ids plus a single base_id for the call.
     */
    void updateOpenInvoiceByIds(List<Integer> paymentLogIds, Integer base_id);

    void openInvoiceSuccess(List<SmebShipmentPaymentLog> emptySendLogs);

    List<Integer> findOrderIdsByInvoiceBaseId(Integer invoiceBaseId);

    List<SmebShipmentPaymentLog> findByInvoiceBaseId(Integer invoiceBaseId);

    List<ShipmentPaymentLogVO> findPaymentLogInvoiceList(List<Integer> shipmentBaseIds);

    List<String> findOrderNosByInvoiceBaseId(Integer invoiceFlow);

    /**
     * Returns one Integer for a whole list of detail log ids.
     */
    Integer findInvoiceBaseIdByDetailLogIds(List<Integer> detailLogIds);
}
