/*
 * A plain serializable row with Lombok accessors and no API annotations. payType, status and
 * openInvoice are bare integer codes whose meanings are not defined in this class.
 */
package com.melritra.exhibitor.vo.invoice;

import lombok.Data;

import java.io.Serializable;

/**
 * 承运支付日志及其发票: a payment log row with the invoice base id it is linked to.
 */
@Data
public class ShipmentPaymentLogVO implements Serializable {

    private Integer id;

    private String uniqueId;

    private Integer orderId;

    private String orderNo;

    private Integer confirmMoney;

    private Integer payType;

    private Integer status;

    private Integer openInvoice;

    private Integer invoiceBaseId;
}
