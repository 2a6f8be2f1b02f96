/*
 * Holds one work order: the exhibitor and order number, the work date, and the order, receivable
 * and paid totals. It also carries the fee parts and four kinds of discount, all in fen, plus a
 * settlement status and an urgent-invoice flag. Lombok generates the accessors; equals and
 * hashCode include BaseBean's fields.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A shipment work order (作业单) with its fee breakdown and how much of it is paid.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class SmebShipmentOrder extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("展商id")
    private String uniqueId;
    @ApiModelProperty("作业单号")
    private String orderNo;
    /**
     * The work date is a String, so queries on it compare text exactly, and the stored format must
     * match what callers pass.
     */
    @ApiModelProperty("作业时间")
    private String workDate;
    @ApiModelProperty("订单金额(单位：分)")
    private Integer amount;
    @ApiModelProperty("应收金额(单位：分)")
    private Integer actualAmount;
    @ApiModelProperty("已付金额(单位：分)")
    private Integer paidAmount;
    @ApiModelProperty("进出馆费用(单位：分)")
    private Integer transportAmount;
    @ApiModelProperty("包装费(单位：分)")
    private Integer packageAmount;
    @ApiModelProperty("超限费(单位：分)")
    private Integer overrunAmount;
    @ApiModelProperty("超限折扣(单位：分)")
    private Integer overrunDiscountAmount;
    @ApiModelProperty("包装费折扣(单位：分)")
    private Integer packageDiscountAmount;
    @ApiModelProperty("历史超限折扣(单位：分)")
    private Integer historyOverrunDiscountAmount;
    @ApiModelProperty("其他折扣(单位：分)")
    private Integer otherDiscountAmount;
    @ApiModelProperty("结算状态")
    private Integer orderStatus;
    @ApiModelProperty("是否加急开票")
    private Integer urgentInvoice;
}
