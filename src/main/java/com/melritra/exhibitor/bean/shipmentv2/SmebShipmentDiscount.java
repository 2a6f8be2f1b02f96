/*
 * A discount on one exhibitor's shipment, with a type, description and amount in fen; orderNo
 * holds a work order number and expired marks the discount as lapsed.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A discount granted to an exhibitor's shipment; once settled it carries the order number.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class SmebShipmentDiscount extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("展商id")
    private String uniqueId;
    @ApiModelProperty("作业单号")
    private String orderNo;
    @ApiModelProperty("折扣类型")
    private String type;
    @ApiModelProperty("折扣说明")
    private String description;
    @ApiModelProperty("折扣金额(单位：分)")
    private Integer discountAmount;
    /**
     * Boxed Boolean, so a row may hold null here; Boolean.TRUE.equals(expired) reads it without
     * the exception that unboxing null would throw.
     */
    @ApiModelProperty("是否失效")
    private Boolean expired;
}
