/*
 * A discount granted at declaration, tied to an exhibitor by String uniqueId, whose status tracks
 * its use; equality includes BaseBean's fields.
 */
package com.melritra.exhibitor.bean.shipment;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A discount granted at declaration; status tells whether a review discount has used it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class ShipmentDeclareDiscount extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("展商id")
    private String uniqueId;
    /**
     * A whole number of fen (1/100 yuan), so 1250 stands for 12.50 yuan; Integer avoids
     * floating-point rounding.
     */
    @ApiModelProperty("折扣金额(单位：分)")
    private Integer discountAmount;
    @ApiModelProperty("状态")
    private Integer status;
}
