/*
 * Flattens an exhibitor's booth and contact details and one declared person's health record into a
 * single serializable row, so each result carries both the company and the person.
 */
package com.melritra.exhibitor.bean.exhibitors;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * One declared person with the exhibitor it belongs to: the result row of
 * SmebEpidemicPreventionInfoMapper.findInfoByParam (the per-person sibling of SmebEpidemicPreventionRespDTO).
 */
@Data
public class SmebEpidemicPreventionInfoRespDTO implements Serializable {
    /**
     * Set explicitly, so recompiling does not change it and earlier serialized instances still
     * deserialize after compatible field changes.
     */
    private static final long serialVersionUID = -3620813187201943514L;
    @ApiModelProperty("编号")
    private String uniqueId;
    @ApiModelProperty("公司名")
    private String businessName;
    @ApiModelProperty("展位号")
    private String boothNo;
    /**
     * Per its label this is the hall number, while boothNo is the booth number; the two are easy
     * to swap.
     */
    @ApiModelProperty("展馆号")
    private String boothId;
    @ApiModelProperty("联系人姓名")
    private String contactName;
    @ApiModelProperty("手机号")
    private String mobile;
    @ApiModelProperty("smdm_exhibitor_baseinfo.id")
    private Integer exhibitorBaseinfoId;
    @ApiModelProperty("姓名")
    private String name;
    @ApiModelProperty("身份证号码")
    private String identityCard;
    /**
     * This is the declared person's phone, distinct from mobile, which belongs to the exhibitor's
     * contact.
     */
    @ApiModelProperty("人员手机号码")
    private String phone;
    @ApiModelProperty("身体状况")
    private Integer condition;
    @ApiModelProperty("当前体温")
    private String temperature;
    @ApiModelProperty("申报日期")
    private String date;
    @ApiModelProperty("提交时间")
    private String createTime;
}
