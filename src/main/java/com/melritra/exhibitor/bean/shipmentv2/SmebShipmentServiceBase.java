/*
 * Holds one catalogue row with its type code, name, unit, unit price in fen and a status code.
 * Lombok generates the accessors, and equals and hashCode include BaseBean's fields.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One service of the shipment service catalogue, which a declared service copies its name, unit
 * and price from.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class SmebShipmentServiceBase extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("服务类型编码")
    private String type;
    @ApiModelProperty("服务名称")
    private String name;
    @ApiModelProperty("单位")
    private String unit;
    @ApiModelProperty("单价(单位：分)")
    private Integer price;
    @ApiModelProperty("状态")
    private Integer status;
}
