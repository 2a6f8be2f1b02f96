/*
 * Describes one shipped exhibit in two parallel sets of fields. The first holds what was declared
 * (len, weight, transportAmount and so on), and the review-prefixed names hold what the on-site
 * review recorded. review flags whether a review happened, but nothing here keeps it in step with
 * the review fields, so readers choose which set to use. Money is in fen, while sizes, volume and
 * weight are integers with no unit stated here.
 */
package com.melritra.exhibitor.vo.shipment.v2;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 承运展品（申报与复核）
 */
@ApiModel
@Data
public class ShipmentExhibitVO extends BaseVO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "展商id")
    private String uniqueId;

    @ApiModelProperty(value = "展位id")
    private String boothId;

    @ApiModelProperty(value = "作业单号")
    private String orderNo;

    /**
     * A second order number, kept apart from orderNo, for the order that carries the overrun
     * discount.
     */
    @ApiModelProperty(value = "超限折扣作业单号")
    private String overrunDiscountOrderNo;

    @ApiModelProperty(value = "申报类型")
    private Integer declareType;

    @ApiModelProperty(value = "进出馆")
    private Integer transport;

    @ApiModelProperty(value = "包装类型")
    private Integer packageType;

    /**
     * Package volume is a Double while the exhibit's own volume is an Integer, so the two are held
     * in different forms.
     */
    @ApiModelProperty(value = "包装体积")
    private Double packageVolume;

    @ApiModelProperty(value = "仓储天数")
    private Integer storageDays;

    /**
     * A boxed Boolean, so null is possible alongside true and false; the review counterpart below
     * works the same way.
     */
    @ApiModelProperty(value = "是否按重量计费")
    private Boolean weightBilling;

    @ApiModelProperty(value = "长")
    private Integer len;

    @ApiModelProperty(value = "宽")
    private Integer width;

    @ApiModelProperty(value = "高")
    private Integer height;

    /**
     * Stored as a field and never derived from len, width and height in this class.
     */
    @ApiModelProperty(value = "体积")
    private Integer volume;

    @ApiModelProperty(value = "重量")
    private Integer weight;

    /**
     * The four charge parts are in fen, so 15000 is 150 yuan, and no field here sums them.
     */
    @ApiModelProperty(value = "进出馆费用(单位：分)")
    private Integer transportAmount;

    @ApiModelProperty(value = "超重费(单位：分)")
    private Integer overweightAmount;

    @ApiModelProperty(value = "超限费(单位：分)")
    private Integer overrunAmount;

    @ApiModelProperty(value = "包装费(单位：分)")
    private Integer packageAmount;

    /**
     * Set independently of the review fields below, so a true value does not guarantee they are
     * filled.
     */
    @ApiModelProperty(value = "是否已复核")
    private Boolean review;

    @ApiModelProperty(value = "复核进出馆")
    private Integer reviewTransport;

    @ApiModelProperty(value = "复核包装类型")
    private Integer reviewPackageType;

    @ApiModelProperty(value = "复核包装体积")
    private Double reviewPackageVolume;

    @ApiModelProperty(value = "复核仓储天数")
    private Integer reviewStorageDays;

    @ApiModelProperty(value = "复核是否按重量计费")
    private Boolean reviewWeightBilling;

    @ApiModelProperty(value = "复核长")
    private Integer reviewLen;

    @ApiModelProperty(value = "复核宽")
    private Integer reviewWidth;

    @ApiModelProperty(value = "复核高")
    private Integer reviewHeight;

    @ApiModelProperty(value = "复核体积")
    private Integer reviewVolume;

    @ApiModelProperty(value = "复核重量")
    private Integer reviewWeight;

    @ApiModelProperty(value = "复核进出馆费用(单位：分)")
    private Integer reviewTransportAmount;

    @ApiModelProperty(value = "复核超重费(单位：分)")
    private Integer reviewOverweightAmount;

    @ApiModelProperty(value = "复核超限费(单位：分)")
    private Integer reviewOverrunAmount;

    @ApiModelProperty(value = "复核包装费(单位：分)")
    private Integer reviewPackageAmount;

    /**
     * createTime is text while orderCreateTime and declarationTime are Dates, so they are typed
     * and serialized differently.
     */
    @ApiModelProperty(value = "创建时间")
    private String createTime;

    @ApiModelProperty(value = "作业单创建时间")
    private Date orderCreateTime;

    @ApiModelProperty(value = "申报时间")
    private Date declarationTime;
}
