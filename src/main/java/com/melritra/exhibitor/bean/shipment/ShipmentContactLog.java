/*
 * A contact note: uniqueId, a String although its label calls it the exhibitor id, ties it to the
 * exhibitor, and content holds the text; equality includes BaseBean's fields.
 */
package com.melritra.exhibitor.bean.shipment;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A note written down when an exhibitor was contacted about its shipment.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class ShipmentContactLog extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("展商id")
    private String uniqueId;
    @ApiModelProperty("联系内容")
    private String content;
}
