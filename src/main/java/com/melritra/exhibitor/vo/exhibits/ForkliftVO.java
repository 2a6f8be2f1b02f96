/*
 * Describes one forklift booking for an exhibitor's booth. It holds the exhibit to move with its
 * size and weight, the contact, and whether a booking has been applied for. The equals and
 * hashCode that @Data generates ignore BaseVO's fields.
 */
package com.melritra.exhibitor.vo.exhibits;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 叉车预约
 */
@ApiModel
@Data
public class ForkliftVO extends BaseVO {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "展商id")
    private String exhibitorUniqueId;

    @ApiModelProperty(value = "公司名")
    private String comFullName;

    @ApiModelProperty(value = "展馆id")
    private String boothId;

    @ApiModelProperty(value = "展位号")
    private String boothNo;

    @ApiModelProperty(value = "联系人")
    private String contactName;

    @ApiModelProperty(value = "联系电话")
    private String contactMobile;

    @ApiModelProperty(value = "展品")
    private String exhibit;

    /**
     * Weight, the three dimensions and the total are free text with no unit stated here. Any
     * arithmetic on them needs parsing first, and empty or non-numeric input is not rejected by
     * this class.
     */
    @ApiModelProperty(value = "")
    private String weight;

    @ApiModelProperty(value = "")
    private String length;

    @ApiModelProperty(value = "")
    private String width;

    @ApiModelProperty(value = "")
    private String height;

    @ApiModelProperty(value = "")
    private String total;

    @ApiModelProperty(value = "是否已申请预约（0：否，1：是）")
    private Integer isApply;

    @ApiModelProperty(value = "状态(1:正常,-1:删除)")
    private Integer status;

    /**
     * Creation and update times are strings, formatted by whoever sets them.
     */
    @ApiModelProperty(value = "创建时间")
    private String createTime;

    @ApiModelProperty(value = "最后更新时间")
    private String lastUpdateTime;
}
