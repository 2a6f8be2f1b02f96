// Stand-in for the remote ERP's Dubbo DTO: a payment detail log.
package com.melritra.erp.dubbo.payment.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class PaymentDetailLogDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer orderId;

    private Integer productType;

    private Integer platformType;

    private Integer urgentInvoice;

    private Integer invoiceBaseId;

    private String exhibitorUniqueId;

    private String openInvoiceTime;

    private String invoiceInformationUrl;

    private String createTime;
}
