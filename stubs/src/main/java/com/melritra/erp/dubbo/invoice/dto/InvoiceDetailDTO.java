// Stand-in for the remote ERP's Dubbo DTO: an issued invoice.
package com.melritra.erp.dubbo.invoice.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class InvoiceDetailDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer paymentLogId;

    private Integer platformType;

    private String openInvoiceTime;

    private String invoiceInformationUrl;
}
