/*
 * A shipment order for one exhibitor: order number, vehicle number, work date, and money fields
 * for the order amount, service fees, extra discount, amount due, amount paid and amount invoiced,
 * plus settlement and invoicing codes.
 */
package com.melritra.exhibitor.bean.shipment;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A shipment order made from the reviewed exhibits, services and discounts of one exhibitor.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class ShipmentOrder extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("展商id")
    private String uniqueId;
    @ApiModelProperty("订单号")
    private String orderNo;
    @ApiModelProperty("车号")
    private String carNo;
    @ApiModelProperty("作业时间")
    private String workDate;
    /**
     * Like every money field here this is an Integer in fen, e.g. 10000 for 100.00 yuan; workDate
     * above is a String, not a Date.
     */
    @ApiModelProperty("订单金额(单位：分)")
    private Integer amount;
    @ApiModelProperty("原始服务费(单位：分)")
    private Integer originServiceAmount;
    @ApiModelProperty("服务费(单位：分)")
    private Integer serviceAmount;
    @ApiModelProperty("追加折扣金额(单位：分)")
    private Integer appendDiscountAmount;
    @ApiModelProperty("应收金额(单位：分)")
    private Integer actualAmount;
    @ApiModelProperty("已付金额(单位：分)")
    private Integer paidAmount;
    @ApiModelProperty("已开票金额(单位：分)")
    private Integer openInvoiceAmount;
    @ApiModelProperty("结算状态")
    private Integer orderStatus;
    @ApiModelProperty("开票申请状态")
    private Integer invoiceApply;
    @ApiModelProperty("是否加急开票")
    private Integer urgentInvoice;
}
