/*
 * Carries one shipment order's basic data in API responses: company, booth, contact and vehicle
 * details, amounts, the declaration form's files, times and lock flag, and attached discounts.
 * Lombok's @Data generates the accessors, equals, hashCode and toString, and the Swagger
 * annotations label each field in the API docs.
 */
package com.melritra.exhibitor.vo.shipment.v2;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Description: 发货单基本信息类
 */
@Data
@ApiModel
public class ShipmentBaseVO extends BaseVO {


    @ApiModelProperty(value = "id")
    private Integer id;
    @ApiModelProperty(value = "公司名")
    private String comFullName;
    /**
     * Unlike id, the booth id is held as a String.
     */
    @ApiModelProperty(value = "展馆id")
    private String boothId;
    @ApiModelProperty(value = "展位号")
    private String boothNo;
    @ApiModelProperty(value = "联系人")
    private String contactName;
    @ApiModelProperty(value = "联系电话")
    private String contactMobile;
    @ApiModelProperty(value = "预计作业时间")
    private String workDate;
    @ApiModelProperty(value = "车牌")
    private String carNo;
    @ApiModelProperty(value = "车牌图片")
    private String carNoUrl;
    /**
     * All three amounts are Integer counts of fen, so 12.50 yuan is 1250; there is no fractional
     * part.
     */
    @ApiModelProperty(value = "原始总额(单位：分)")
    private Integer totalAmount;
    @ApiModelProperty(value = "复核金额(单位：分)")
    private Integer orderAmount;
    @ApiModelProperty(value = "实收金额(单位：分)")
    private Integer actualAmount;
    @ApiModelProperty(value = "备注")
    private String remark;
    @ApiModelProperty(value = "申报单url")
    private String declarationUrl;
    /**
     * Times are plain strings; no format is enforced here.
     */
    @ApiModelProperty(value = "申报时间")
    private String declarationTime;
    @ApiModelProperty(value = "回签申报单url")
    private String declarationSignUrl;
    @ApiModelProperty(value = "回签申报单时间")
    private String declarationSignTime;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    @ApiModelProperty(value = "是否锁定")
    private Boolean declarationLock;
    @ApiModelProperty(value = "优惠信息")
    private List<ShipmentDiscountVO> discounts;



}
