/*
 * Declares queries and updates for SmebShipmentPaymentLog payment records, found by unique id and
 * pay status, by order numbers, by ids, by unique ids or by invoice id. Expiry can be flagged for
 * one id or for a list of ids, and invoicing links a list of log ids to an invoice id.
 */
package com.melritra.exhibitor.service.v2shipment;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentPaymentLog;
import com.melritra.exhibitor.vo.invoice.ShipmentPaymentLogVO;

import java.util.List;

public interface SmebShipmentPaymentLogService {

    /**
     * 根据展商id和状态查询支付记录
     */
    List<SmebShipmentPaymentLog> findByUniqueId(String uniqueId,Integer payStatus);

    /**
     * Fetches the logs for several order numbers in one call.
     */
    List<SmebShipmentPaymentLog> findByOrderNos(List<String> orderNos);

    /**
     * 更新二维码过期状态
     */
    void updateExpireStatus(List<Integer> ids);
    /**
     * Single-id overload of the list-based expiry update above.
     */
    void updateExpireStatus(Integer id);

    void save(SmebShipmentPaymentLog item);

    SmebShipmentPaymentLog findById(Integer id);

    /**
     * 查询待支付订单数
     */
    int findByScene(List<String> uniqueIds);

    /**
     * 根据展商id范围批量查找data
     */
    List<SmebShipmentPaymentLog> findByUniqueIds(List<String> uniqueIds);

    /**
     * 根据展商id范围查询最新支付记录支付金额
     * @param uniqueIds
     * @return
     */
    List<SmebShipmentPaymentLog> findPaymentDetailLogList(Integer currentYear, String uniqueIds);

    /**
     * 开票修改开票状态
     * @param updateLogIds
     * @param invoiceId
     */
    void updateOpenInvoiceByIds(List<Integer> updateLogIds, Integer invoiceId);

    /**
     *批量查询支付记录
     * @param id
     * @return
     */
    List<SmebShipmentPaymentLog> findByIds(List<Integer> id);

    /**
     * 批量查询支付记录
     * @param smebShipmentPaymentLogIds
     * @return
     */
    List<ShipmentPaymentLogVO> findPaymentLogInvoiceList(List<Integer> smebShipmentPaymentLogIds);

    /**
     * 根据发票id查询支付记录
     * @param id
     * @return
     */
    List<SmebShipmentPaymentLog> findOrderNoByInvoiceBaseId(Integer id);
}
