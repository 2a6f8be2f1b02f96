/*
 * Describes one price-list entry for shipping exhibits: a service type with its current and
 * original price in fen, a pre-declaration deadline, and the size and weight bounds it covers. The
 * v1 class of the same name extends it unchanged, so changes here reach both.
 */
package com.melritra.exhibitor.vo.shipment.v2;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 展品承运服务（价格表）
 */
@ApiModel
@Data
public class ShipmentExhibitServiceVO extends BaseVO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "服务类型")
    private String type;

    @ApiModelProperty(value = "价格(单位：分)")
    private Integer price;

    @ApiModelProperty(value = "原价(单位：分)")
    private Integer originalPrice;

    @ApiModelProperty(value = "预申报截止时间")
    private String preEndDate;

    /**
     * Sizes and weights are integers with no unit stated here. Whether the bounds include their
     * end values is decided by the code that compares against them.
     */
    @ApiModelProperty(value = "长")
    private Integer length;

    @ApiModelProperty(value = "宽")
    private Integer width;

    @ApiModelProperty(value = "高")
    private Integer height;

    @ApiModelProperty(value = "最小重量")
    private Integer minWeight;

    @ApiModelProperty(value = "最大重量")
    private Integer maxWeight;
}
