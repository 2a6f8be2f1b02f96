/*
 * Describes one service line on a shipment service order: the declared service it comes from
 * (serviceId), its name and type, a BigDecimal quantity and a unit price in fen. No line total is
 * stored. A unit price of 2500 fen with quantity 1.5 amounts to 3750 fen.
 */
package com.melritra.exhibitor.vo.shipment.v2;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 服务单中的承运服务
 */
@ApiModel
@Data
public class ShipmentOrderServiceVO extends BaseVO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "申报单标识")
    private String uniqueId;

    @ApiModelProperty(value = "服务单号")
    private String orderNo;

    @ApiModelProperty(value = "申报服务id")
    private Integer serviceId;

    @ApiModelProperty(value = "服务类型")
    private String type;

    @ApiModelProperty(value = "服务名称")
    private String name;

    @ApiModelProperty(value = "数量")
    private BigDecimal quantity;

    @ApiModelProperty(value = "单价(单位：分)")
    private Integer price;

    /**
     * createTime is text, while the order creation and declaration times are Dates.
     */
    @ApiModelProperty(value = "创建时间")
    private String createTime;

    @ApiModelProperty(value = "服务单创建时间")
    private Date orderCreateTime;

    @ApiModelProperty(value = "申报时间")
    private Date declarationTime;
}
