/*
 * Holds one exhibit row with a declared set of fields and a parallel review-prefixed set, so
 * declared and reviewed figures sit side by side and can be compared field by field. Lombok
 * generates the accessors, and equals and hashCode also take in BaseBean's fields because
 * callSuper is true.
 */
package com.melritra.exhibitor.bean.shipmentv2;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One declared exhibit: the declared values and fees, and the review* values and fees set when it
 * is reviewed.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel
public class SmebShipmentExhibit extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("展商id")
    private String uniqueId;
    @ApiModelProperty("展位id")
    private String boothId;
    @ApiModelProperty("作业单号")
    private String orderNo;
    /**
     * A second work-order number, for the overrun discount, stored beside orderNo.
     */
    @ApiModelProperty("超限折扣作业单号")
    private String overrunDiscountOrderNo;
    @ApiModelProperty("申报类型")
    private Integer declareType;
    @ApiModelProperty("进出馆")
    private Integer transport;
    @ApiModelProperty("包装类型")
    private Integer packageType;
    /**
     * Package volume is a Double while volume below is an Integer, so comparing the two needs a
     * conversion.
     */
    @ApiModelProperty("包装体积")
    private Double packageVolume;
    @ApiModelProperty("仓储天数")
    private Integer storageDays;
    @ApiModelProperty("是否按重量计费")
    private Boolean weightBilling;
    @ApiModelProperty("长")
    private Integer len;
    @ApiModelProperty("宽")
    private Integer width;
    @ApiModelProperty("高")
    private Integer height;
    @ApiModelProperty("体积")
    private Integer volume;
    @ApiModelProperty("重量")
    private Integer weight;
    /**
     * Every amount field is whole fen (hundredths of a yuan) held as an Integer; null is possible
     * and differs from 0, so sums must check for it.
     */
    @ApiModelProperty("进出馆费用(单位：分)")
    private Integer transportAmount;
    @ApiModelProperty("超重费(单位：分)")
    private Integer overweightAmount;
    @ApiModelProperty("超限费(单位：分)")
    private Integer overrunAmount;
    @ApiModelProperty("包装费(单位：分)")
    private Integer packageAmount;
    @ApiModelProperty("是否已复核")
    private Boolean review;
    /**
     * The review-prefixed fields mirror the declared ones above one for one, with the same types
     * and units, so code that switches between declared and reviewed figures can pair them by
     * name.
     */
    @ApiModelProperty("复核进出馆")
    private Integer reviewTransport;
    @ApiModelProperty("复核包装类型")
    private Integer reviewPackageType;
    @ApiModelProperty("复核包装体积")
    private Double reviewPackageVolume;
    @ApiModelProperty("复核仓储天数")
    private Integer reviewStorageDays;
    @ApiModelProperty("复核是否按重量计费")
    private Boolean reviewWeightBilling;
    @ApiModelProperty("复核长")
    private Integer reviewLen;
    @ApiModelProperty("复核宽")
    private Integer reviewWidth;
    @ApiModelProperty("复核高")
    private Integer reviewHeight;
    @ApiModelProperty("复核体积")
    private Integer reviewVolume;
    @ApiModelProperty("复核重量")
    private Integer reviewWeight;
    @ApiModelProperty("复核进出馆费用(单位：分)")
    private Integer reviewTransportAmount;
    @ApiModelProperty("复核超重费(单位：分)")
    private Integer reviewOverweightAmount;
    @ApiModelProperty("复核超限费(单位：分)")
    private Integer reviewOverrunAmount;
    @ApiModelProperty("复核包装费(单位：分)")
    private Integer reviewPackageAmount;
}
