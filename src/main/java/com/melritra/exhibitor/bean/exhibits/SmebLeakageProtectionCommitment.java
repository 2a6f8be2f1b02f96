/*
 * Holds one exhibitor's leakage-protection commitment record: booth details, links to the uploaded
 * business licence, commitment and product certificate, a contact, a status and timestamps, with
 * Lombok generating accessors, builder and constructors.
 */
package com.melritra.exhibitor.bean.exhibits;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * Builder relies on the all-args constructor, while the no-args constructor lets frameworks create
 * empty instances; equals and hashCode compare only fields declared here.
 */
@ApiModel
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SmebLeakageProtectionCommitment extends BaseBean {


    @ApiModelProperty("")
    private Integer id;
    @ApiModelProperty("展商id")
    private String exhibitorUniqueId;
    @ApiModelProperty("公司名")
    private String comFullName;
    /**
     * Per its label, this holds the hall number, and boothNo holds the booth within it.
     */
    @ApiModelProperty("展馆号")
    private String boothId;
    @ApiModelProperty("展位号")
    private String boothNo;
    @ApiModelProperty("展位面积")
    private String boothArea;
    @ApiModelProperty("营业执照")
    private String businessLicenseUrl;
    @ApiModelProperty("承诺书")
    private String commitmentUrl;
    @ApiModelProperty("产品合格证")
    private String certificateUrl;
    @ApiModelProperty("联系人")
    private String contactName;
    @ApiModelProperty("联系电话")
    private String contactPhone;
    /**
     * Labelled 1 for normal and -1 for abnormal.
     */
    @ApiModelProperty("状态(1:正常,-1:异常)")
    private Integer status;
    @ApiModelProperty("创建时间")
    private Date createTime;
    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;
}
