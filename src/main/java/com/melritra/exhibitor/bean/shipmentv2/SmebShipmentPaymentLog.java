/*
 * Holds one payment record: the exhibitor, the order by id and by number, the received amount in
 * fen, and the payment type, status and invoicing state, with its timestamps. Lombok's @Builder
 * builds through the all-args constructor. @AllArgsConstructor supplies that constructor because
 * the explicit @NoArgsConstructor stops @Builder from generating one. The no-args constructor
 * serves code that creates the object first and sets its fields afterwards.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * One payment against a work order. createTime and lastUpdateTime are declared here as well,
 * because the builder callers set them and a Lombok builder only takes the class's own fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmebShipmentPaymentLog extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("展商id")
    private String uniqueId;
    @ApiModelProperty("订单id")
    private Integer orderId;
    @ApiModelProperty("作业单号")
    private String orderNo;
    @ApiModelProperty("到账金额(单位：分)")
    private Integer confirmMoney;
    @ApiModelProperty("支付方式")
    private Integer payType;
    @ApiModelProperty("状态")
    private Integer status;
    @ApiModelProperty("开票状态")
    private Integer openInvoice;
    @ApiModelProperty("创建时间")
    private Date createTime;
    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;
}
