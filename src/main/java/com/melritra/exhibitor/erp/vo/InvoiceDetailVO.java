package com.melritra.exhibitor.erp.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 发票信息, one row of the ERP findInvoiceByOrderIds reply (the JSON form of the ERP InvoiceDetailDTO).
 */
@Data
public class InvoiceDetailVO implements Serializable {

    //支付记录id
    private Integer paymentLogId;

    //平台类型
    private Integer platformType;

    //开票时间
    private String openInvoiceTime;

    //发票地址
    private String invoiceInformationUrl;
}
