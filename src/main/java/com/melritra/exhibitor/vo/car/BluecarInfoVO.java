/*
 * Holds one vehicle record linked to an exhibitor and booth, with its contact, image,
 * validity-time and approval fields, as a Lombok-generated bean whose Swagger annotations describe
 * each field in the API documentation.
 */
package com.melritra.exhibitor.vo.car;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class BluecarInfoVO extends BaseVO {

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
     * Several addresses share this one string, so readers must split it on commas.
     */
    @ApiModelProperty("图片地址(多个以逗号,分隔)")
    private String fileUrl;

    @ApiModelProperty("合成图片地址")
    private String synthesisFileUrl;

    @ApiModelProperty("状态(1:正常,-1:删除)")
    private Integer status;

    @ApiModelProperty("临时证件")
    private String temporaryNo;

    /**
     * The start and end times are plain strings, so no date format is enforced here.
     */
    @ApiModelProperty("证件开始时间")
    private String effectiveStartTime;

    @ApiModelProperty("证件结束时间")
    private String effectiveEndTime;

    @ApiModelProperty("审核状态（0：未，1：已）")
    private Integer approveStatus;

    @ApiModelProperty("通行证")
    private String trafficPermitUrl;
}
