/*
 * Holds one exhibitor's company, booth, contact, vehicle and shipment-declaration payment details
 * as a plain data object described for Swagger. It has no behaviour of its own, and other code
 * reads or fills its fields.
 */
package com.melritra.exhibitor.vo.shipment.v2;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates the getters, setters, equals, hashCode, toString, builder and both
 * constructors, so adding a field also adds it to the all-arguments constructor and the builder.
 */
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
@Data
@Builder
public class ExhibitorInfoVO extends BaseVO {


    /**
     * This has no Swagger description, unlike the exhibitor id below it.
     */
    private Integer id;

    @ApiModelProperty(value = "展商id")
    private Integer exhibitorBaseinfoId;

    @ApiModelProperty(value = "编号")
    private String uniqueId;


    @ApiModelProperty(value = "公司名")
    private String businessName;

    @ApiModelProperty(value = "公司名简称")
    private String businessNameShort;

    @ApiModelProperty(value = "公司英文名称")
    private String businessNameEn;


    @ApiModelProperty(value = "logo地址")
    private String logoUrl;

    @ApiModelProperty(value = "展馆")
    private String boothId;

    @ApiModelProperty(value = "展位号")
    private String boothNo;

    @ApiModelProperty(value = "展位面积")
    private Double boothArea;

    @ApiModelProperty(value = "展位类型")
    private Integer boothType;

    @ApiModelProperty(value = "展品类别")
    private String exhibitsCategory;

    /**
     * The false default is set by field initialisation, so it holds for objects made with the
     * no-argument constructor.
     */
    @ApiModelProperty(value = "是否提交承运承建信息")
    private Boolean shipment = false;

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
     * Amounts are whole integers in fen rather than decimals, so 12.34 is stored as 1234, and an
     * unset amount is null rather than 0.
     */
    @ApiModelProperty(value = "申报总额(单位：分)")
    private Integer totalAmount;


    @ApiModelProperty(value = "服务单金额(单位：分)")
    private Integer orderAmount;
    @ApiModelProperty(value = "实收金额(单位：分)")
    private Integer actualAmount;
    @ApiModelProperty(value = "未付金额(单位：分)")
    private Integer unpaidAmount;
    @ApiModelProperty(value = "已付金额(单位：分)")
    private Integer paidAmount;
    @ApiModelProperty(value = "申报单url")
    private String declarationUrl;
    @ApiModelProperty(value = "回签申报单url")
    private String declarationSignUrl;
    @ApiModelProperty(value = "申报状态（1：未申报,2：一申报，3：已回传申报单）")
    private Integer declarationStatus;

    @ApiModelProperty(value = "待领款金额状态（1：未预付款,2:已预付款）")
    private Integer waitConfirmMoneyStatus;

    @ApiModelProperty(value = "预付款总金额")
    private Integer waitConfirmTotalMoney;
    @ApiModelProperty(value = "待领款金额")
    private Integer waitConfirmMoney;
    @ApiModelProperty(value = "已确认金额状态(1：已结清,2：需补缴，3：需退回)")
    private Integer confirmMoneyStatus;

    /**
     * This wrapper Boolean has no initialiser, so it stays null until set, which differs from an
     * explicit false.
     */
    private Boolean hasShipmentOrder;


}
