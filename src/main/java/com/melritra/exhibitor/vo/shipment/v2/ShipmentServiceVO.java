/*
 * Describes one service declared on a shipment declaration, either pre-declared or entered on
 * site, with a unit price and total in fen and BigDecimal quantities. The equals and hashCode that
 * @Data generates ignore BaseVO's fields.
 */
package com.melritra.exhibitor.vo.shipment.v2;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 申报的承运服务
 */
@ApiModel
@Data
public class ShipmentServiceVO extends BaseVO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "申报单标识")
    private String uniqueId;

    @ApiModelProperty(value = "申报类型(1:预申报,2:现场录入)")
    private Integer declareType;

    @ApiModelProperty(value = "服务类型")
    private String type;

    @ApiModelProperty(value = "服务名称")
    private String name;

    @ApiModelProperty(value = "单位")
    private String unit;

    @ApiModelProperty(value = "单价(单位：分)")
    private Integer price;

    @ApiModelProperty(value = "数量")
    private BigDecimal quantity;

    /**
     * The used quantity is tracked beside the declared quantity, and nothing in this class stops
     * it from exceeding quantity.
     */
    @ApiModelProperty(value = "已用数量")
    private BigDecimal useQuantity;

    /**
     * Stored as given and never computed from price and quantity in this class.
     */
    @ApiModelProperty(value = "金额(单位：分)")
    private Integer totalAmount;

    @ApiModelProperty(value = "创建时间")
    private String createTime;
}
