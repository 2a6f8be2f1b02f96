// Stand-in for the remote ERP's Dubbo interface: payment detail logs.
package com.melritra.erp.dubbo.payment.service;

import java.util.List;

import com.melritra.erp.dubbo.payment.dto.PaymentDetailLogDTO;

public interface PaymentDetailLogDubboService {

    /**
     * The exhibitor's payment logs, filtered by invoice state and product type (null: all); a mutable list.
     */
    List<PaymentDetailLogDTO> findPaymentDetailLogList(String uniqueId, Integer openInvoice, Integer productType);

    List<PaymentDetailLogDTO> findByOrderNoAndPlatformType(List<String> orderNos, Integer platformType);
}
