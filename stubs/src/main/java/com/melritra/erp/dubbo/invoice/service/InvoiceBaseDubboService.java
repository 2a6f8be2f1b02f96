// Stand-in for the remote ERP's Dubbo interface: invoice applications.
package com.melritra.erp.dubbo.invoice.service;

import java.util.List;

import com.melritra.erp.dubbo.invoice.dto.InvoiceBaseDTO;

public interface InvoiceBaseDubboService {

    /**
     * Saves a new invoice application and returns its id.
     */
    Integer save(InvoiceBaseDTO invoiceBaseDTO);

    void update(InvoiceBaseDTO invoiceBaseDTO);

    void urgent(Integer orderId);

    /**
     * Null when there is no such invoice.
     */
    InvoiceBaseDTO findById(Integer id);

    InvoiceBaseDTO findByDetailLogId(Integer paymentLogId);

    List<InvoiceBaseDTO> findByOrderIdAndPlatformType(Integer orderId, Integer platformType);

    /**
     * Sets the openId by order id or by invoice id; either may be null.
     */
    void updateOpenId(Integer orderId, String openId, Integer invoiceBaseId);
}
