/*
 * A declared service line, tied to an exhibitor by String uniqueId, with a unit price, a quantity,
 * original and current totals, and a review flag; equality includes BaseBean's fields.
 */
package com.melritra.exhibitor.bean.shipment;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A service as the exhibitor declared it (the reviewed one is ShipmentReviewService).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class ShipmentDeclareService extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("展商id")
    private String uniqueId;
    @ApiModelProperty("单价(单位：分)")
    private Integer price;
    /**
     * BigDecimal allows fractional quantities, so a price of 333 fen times 1.5 gives 499.5, which
     * an Integer total cannot hold exactly.
     */
    @ApiModelProperty("数量")
    private BigDecimal quantity;
    @ApiModelProperty("原始合计金额(单位：分)")
    private Integer originTotalAmount;
    @ApiModelProperty("合计金额(单位：分)")
    private Integer totalAmount;
    @ApiModelProperty("是否已复核")
    private Boolean review;
}
