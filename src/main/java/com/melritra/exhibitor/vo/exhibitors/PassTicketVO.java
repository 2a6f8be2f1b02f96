/*
 * Describes one exhibitor pass as the API returns it. It carries the holder's identity, the
 * exhibitor and booth the pass belongs to, and 1/0 flags for charging, card production and pickup.
 * The equals and hashCode that @Data generates compare only the fields declared here, not those
 * inherited from BaseVO.
 */
package com.melritra.exhibitor.vo.exhibitors;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 展商证
 */
@ApiModel
@Data
public class PassTicketVO extends BaseVO {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "证件编号")
    private String uniqueNo;

    @ApiModelProperty(value = "展商唯一id")
    private String exhibitorUniqueId;

    @ApiModelProperty(value = "合同公司名")
    private String agreementName;

    @ApiModelProperty(value = "公司名")
    private String businessName;

    @ApiModelProperty(value = "展馆号")
    private String boothId;

    @ApiModelProperty(value = "展位号")
    private String boothNo;

    @ApiModelProperty(value = "姓名")
    private String name;

    @ApiModelProperty(value = "身份证号码/护照号")
    private String identityCard;

    @ApiModelProperty(value = "手机号码")
    private String phone;

    @ApiModelProperty(value = "邮箱")
    private String email;

    /**
     * This is a numeric code here, while PassTicketExportExcelVO holds the same flag as display
     * text, so the value must be converted when one is copied into the other.
     */
    @ApiModelProperty(value = "是否境外人员(1:是,0:否)")
    private Integer isAbroad;

    @ApiModelProperty(value = "国家")
    private String countryName;

    @ApiModelProperty(value = "省份")
    private String provinceName;

    @ApiModelProperty(value = "是否收费(1:是,0:否)")
    private Integer isCharge;

    @ApiModelProperty(value = "是否已制证(1:是,0:否)")
    private Integer isAccredita;

    @ApiModelProperty(value = "是否已领取(1:是,0:否)")
    private Integer isReceive;

    /**
     * A Long, unlike the Integer primary key, so it can hold values beyond the int range.
     */
    @ApiModelProperty(value = "东博参展证id")
    private Long ticketId;

    @ApiModelProperty(value = "入场状态")
    private Integer sitStatus;

    /**
     * Entry and application times are plain strings, so their format is set by whoever fills the
     * object and is never parsed here.
     */
    @ApiModelProperty(value = "入场时间")
    private String sitTime;

    /**
     * The edition number and the year are separate integers, and nothing in this class keeps them
     * consistent with each other.
     */
    @ApiModelProperty(value = "届数")
    private Integer number;

    @ApiModelProperty(value = "年份")
    private Integer year;

    @ApiModelProperty(value = "状态(1:正常)")
    private Integer status;

    @ApiModelProperty(value = "申请时间")
    private String createTime;
}
