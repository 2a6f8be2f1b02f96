/*
 * Describes one shipment service item: its type, name, unit, unit price in fen and a status code.
 * The v1 class of the same name extends it unchanged, so changes here reach both.
 */
package com.melritra.exhibitor.vo.shipment.v2;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 承运服务项目
 */
@ApiModel
@Data
public class ShipmentServiceBaseVO extends BaseVO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "服务类型")
    private String type;

    @ApiModelProperty(value = "服务名称")
    private String name;

    @ApiModelProperty(value = "单位")
    private String unit;

    @ApiModelProperty(value = "单价(单位：分)")
    private Integer price;

    @ApiModelProperty(value = "状态")
    private Integer status;
}
