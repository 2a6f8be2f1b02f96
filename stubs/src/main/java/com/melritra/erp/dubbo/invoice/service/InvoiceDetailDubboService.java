// Stand-in for the remote ERP's Dubbo interface: issued invoices.
package com.melritra.erp.dubbo.invoice.service;

import java.util.List;

import com.melritra.erp.dubbo.invoice.dto.InvoiceDetailDTO;

public interface InvoiceDetailDubboService {

    List<InvoiceDetailDTO> findByOrderIds(List<Integer> orderIds);

    String findInvoiceUrlByOrderIdAndPlatformType(Integer orderId, Integer platformType, Integer paymentLogId);
}
