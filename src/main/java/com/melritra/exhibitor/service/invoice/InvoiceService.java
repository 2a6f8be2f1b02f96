package com.melritra.exhibitor.service.invoice;

import com.melritra.erp.dubbo.invoice.dto.InvoiceBaseDTO;
import com.melritra.erp.dubbo.payment.dto.PaymentDetailLogDTO;

import java.util.List;

/**
 * Invoice requests over both the ERP payment detail logs (service orders) and the local shipment
 * payment logs.
 */
public interface InvoiceService {

    /**
     * 开票申请列表: ERP payment details and shipment payment logs of an exhibitor
     * @param uniqueId 展商编号
     * @param openInvoice 开票状态
     * @param productType 产品类型, null for all
     * @return
     */
    List<PaymentDetailLogDTO> findOpenInvoiceList(String uniqueId, Integer openInvoice, Integer productType);

    /**
     * 根据订单编号查询支付明细及开票信息
     * @param orderNos
     * @return
     */
    List<PaymentDetailLogDTO> findInvoiceListByOrderNo(List<String> orderNos);

    /**
     * 查询发票地址
     * @param orderId
     * @param platformType
     * @param paymentLogId
     * @return
     */
    String findInvoiceUrl(Integer orderId, Integer platformType, Integer paymentLogId);

    /**
     * 申请开票
     * @param invoiceBaseDTO
     */
    void saveInvoice(InvoiceBaseDTO invoiceBaseDTO);

    /**
     * 修改开票资料
     * @param invoiceBaseDTO
     */
    void updateInvoice(InvoiceBaseDTO invoiceBaseDTO);

    /**
     * 加急开票
     * @param orderId
     * @param platformType
     */
    void urgentInvoice(Integer orderId, Integer platformType);

    /**
     * 根据开票记录id查询, null when not found
     * @param invoiceBaseId
     * @return
     */
    InvoiceBaseDTO findInvoiceById(Integer invoiceBaseId);

    /**
     * 根据支付记录id查询开票记录
     * @param paymentLogId
     * @param platformType
     * @return
     */
    InvoiceBaseDTO findInvoiceByPaymentLogId(Integer paymentLogId, Integer platformType);

    /**
     * 根据订单id查询开票记录, the first one, or null
     * @param orderId
     * @param platformType
     * @return
     */
    InvoiceBaseDTO findByOrderId(Integer orderId, Integer platformType);
}
