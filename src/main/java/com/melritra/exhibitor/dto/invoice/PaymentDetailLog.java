/*
 * Holds one payment line of the invoice request list: the order and payment identifiers, the
 * urgent-invoice flag, and the issued invoice's time and file address. Times are kept as text, so
 * their format is whatever the source supplies.
 */
package com.melritra.exhibitor.dto.invoice;

import lombok.Data;

import java.io.Serializable;

/**
 * 支付明细(开票申请列表). Copied by CglibUtil from the ERP PaymentDetailLogDTO, so the property
 * names and types must stay equal to that DTO's.
 */
@Data
public class PaymentDetailLog implements Serializable {

    /**
     * Key of the payment line itself, separate from orderId and invoiceBaseId, which point at the
     * order and at the invoice record.
     */
    private Integer id;

    //订单id
    private Integer orderId;

    //产品类型
    private Integer productType;

    //平台类型
    private Integer platformType;

    //是否加急开票
    private Integer urgentInvoice;

    //开票时间
    private String openInvoiceTime;

    //发票地址
    private String invoiceInformationUrl;

    //展商编号
    private String exhibitorUniqueId;

    //开票记录id
    private Integer invoiceBaseId;

    //创建时间
    private String createTime;
}
