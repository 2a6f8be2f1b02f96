/*
 * Holds one service line on a work order: the order and exhibitor it belongs to, the declared
 * service it came from (serviceId), its type and name, and a quantity with a unit price in fen.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A declared service as it is billed on a work order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class SmebShipmentOrderService extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("展商id")
    private String uniqueId;
    @ApiModelProperty("作业单号")
    private String orderNo;
    @ApiModelProperty("申报服务id")
    private Integer serviceId;
    @ApiModelProperty("服务类型编码")
    private String type;
    @ApiModelProperty("服务名称")
    private String name;
    /**
     * Quantity is a BigDecimal, so fractions fit; price times quantity is therefore a BigDecimal,
     * not an Integer of fen.
     */
    @ApiModelProperty("数量")
    private BigDecimal quantity;
    @ApiModelProperty("单价(单位：分)")
    private Integer price;
}
