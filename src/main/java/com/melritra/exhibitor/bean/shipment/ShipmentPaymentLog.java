/*
 * One payment against a shipment order: the amount received in fen, the pay type, a status and an
 * invoicing state. @Builder needs the all-args constructor, and @NoArgsConstructor keeps the
 * no-arg constructor that reflection-based bean creation needs once @Builder exists.
 */
package com.melritra.exhibitor.bean.shipment;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * One payment against a shipment order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class ShipmentPaymentLog extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("展商id")
    private String uniqueId;
    /**
     * Stores both the order's id and its number, so the logs can be found either way;
     * ShipmentPaymentLogExample filters on order_no.
     */
    @ApiModelProperty("订单id")
    private Integer orderId;
    @ApiModelProperty("订单号")
    private String orderNo;
    @ApiModelProperty("到账金额(单位：分)")
    private Integer confirmMoney;
    @ApiModelProperty("支付方式")
    private Integer payType;
    @ApiModelProperty("状态")
    private Integer status;
    @ApiModelProperty("开票状态")
    private Integer openInvoice;
}
