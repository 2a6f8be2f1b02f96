/*
 * A service line as reviewed: it copies the price, quantity and totals of a declared service,
 * points back to it and is later tied to an order.
 */
package com.melritra.exhibitor.bean.shipment;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A service as it was reviewed, taken from a declared service and later tied to an order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class ShipmentReviewService extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("展商id")
    private String uniqueId;
    /**
     * Refers to ShipmentDeclareService.id, the declared service this reviewed line was made from.
     */
    @ApiModelProperty("申报服务id")
    private Integer declareServiceId;
    @ApiModelProperty("订单id")
    private Integer orderId;
    @ApiModelProperty("单价(单位：分)")
    private Integer price;
    @ApiModelProperty("数量")
    private BigDecimal quantity;
    @ApiModelProperty("原始合计金额(单位：分)")
    private Integer originTotalAmount;
    @ApiModelProperty("合计金额(单位：分)")
    private Integer totalAmount;
}
