/*
 * Holds one vehicle record for an exhibitor's booth, with the vehicle's owner and contact, its
 * photos, a temporary pass and its validity window, and review and status flags; Lombok generates
 * the accessors, builder and constructors, and the Swagger annotations supply the API field
 * descriptions.
 */
package com.melritra.exhibitor.bean.car;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * The builder needs the all-arguments constructor, so both constructor annotations are declared to
 * keep the no-argument one as well.
 */
@Data
@Builder
@ApiModel
@NoArgsConstructor
@AllArgsConstructor
public class SmebBluecarInfo extends BaseBean {
    @ApiModelProperty("")
    private Integer id;

    @ApiModelProperty("展商唯一id")
    private String exhibitorUniqueId;

    @ApiModelProperty("公司名")
    private String comFullName;

    @ApiModelProperty("展位号")
    private String boothNo;

    @ApiModelProperty("车牌号码")
    private String carNo;

    @ApiModelProperty("车辆所有人")
    private String carOwner;

    @ApiModelProperty("联系人姓名")
    private String contactName;

    @ApiModelProperty("联系人电话")
    private String contactMobile;

    /**
     * One string may hold several image addresses joined by commas, so readers must split it.
     */
    @ApiModelProperty("图片地址(多个以逗号,分隔)")
    private String fileUrl;
    
    @ApiModelProperty("合成图片地址")
    private String synthesisFileUrl;

    @ApiModelProperty("临时证件")
    private String temporaryNo;

    @ApiModelProperty("证件开始时间")
    private Date effectiveStartTime;

    @ApiModelProperty("证件结束时间")
    private Date effectiveEndTime;

    @ApiModelProperty("审核状态（0：未，1：已）")
    private Integer approveStatus;

    @ApiModelProperty("状态(1:正常,-1:删除)")
    private Integer status;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;

    /**
     * Without an annotation, this field gets no description in the API docs.
     */
    private String boothId;

}
