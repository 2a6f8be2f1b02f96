/*
 * Describes one tariff row: its type code, a pre-declaration price and an original price in fen,
 * the pre-declaration deadline, overrun size limits and a weight band.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One priced item of the exhibit transport tariff (in, out, overrun, overweight, storage), found by
 * its type code or by the weight band it covers.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class SmebShipmentExhibitService extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("费用类型编码")
    private String type;
    /**
     * Both prices are in fen; this class only stores them next to preEndDate and does not pick
     * between them.
     */
    @ApiModelProperty("预申报价格(单位：分)")
    private Integer price;
    @ApiModelProperty("原价(单位：分)")
    private Integer originalPrice;
    @ApiModelProperty("预申报截止时间")
    private Date preEndDate;
    @ApiModelProperty("超限长度")
    private Integer length;
    @ApiModelProperty("超限宽度")
    private Integer width;
    @ApiModelProperty("超限高度")
    private Integer height;
    @ApiModelProperty("最小重量")
    private Integer minWeight;
    @ApiModelProperty("最大重量")
    private Integer maxWeight;
}
