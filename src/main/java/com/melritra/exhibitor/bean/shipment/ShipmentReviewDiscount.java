/*
 * A discount applied at review, taken from a declaration discount and later tied to an order; it
 * keeps the exhibitor uniqueId, amount in fen and source.
 */
package com.melritra.exhibitor.bean.shipment;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A discount applied at review, taken from a declaration discount and later tied to an order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class ShipmentReviewDiscount extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("展商id")
    private String uniqueId;
    /**
     * Refers to ShipmentDeclareDiscount.id, the declaration discount this review row was made
     * from.
     */
    @ApiModelProperty("申报折扣id")
    private Integer declareDiscountId;
    @ApiModelProperty("订单id")
    private Integer orderId;
    @ApiModelProperty("折扣金额(单位：分)")
    private Integer discountAmount;
    @ApiModelProperty("来源")
    private Integer source;
}
