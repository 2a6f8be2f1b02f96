/*
 * Holds one declared service: the exhibitor and declare type, plus the type, name, unit and unit
 * price copied from the catalogue. It also holds the declared quantity, how much of it is used,
 * and a total in fen.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A service an exhibitor declared, priced from the service catalogue (SmebShipmentServiceBase).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class SmebShipmentService extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("展商id")
    private String uniqueId;
    @ApiModelProperty("申报类型")
    private Integer declareType;
    @ApiModelProperty("服务类型编码")
    private String type;
    @ApiModelProperty("服务名称")
    private String name;
    @ApiModelProperty("单位")
    private String unit;
    @ApiModelProperty("单价(单位：分)")
    private Integer price;
    /**
     * Both quantities are BigDecimal; this class does not work out totalAmount from price and
     * quantity, it only stores it.
     */
    @ApiModelProperty("数量")
    private BigDecimal quantity;
    @ApiModelProperty("已使用数量")
    private BigDecimal useQuantity;
    @ApiModelProperty("合计金额(单位：分)")
    private Integer totalAmount;
}
