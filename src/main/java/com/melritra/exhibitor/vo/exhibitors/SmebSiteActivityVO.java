/*
 * Describes one on-site activity. @Builder works together with the no-args and all-args
 * constructors, so the object can be built fluently or filled by reflection.
 */
package com.melritra.exhibitor.vo.exhibitors;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 展商现场活动
 */
@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SmebSiteActivityVO implements Serializable {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    /**
     * The title is held as a numeric code, and titleName carries its display text beside it.
     */
    @ApiModelProperty(value = "活动标题")
    private Integer title;

    @ApiModelProperty(value = "活动标题名称")
    private String titleName;

    /**
     * Start and end are strings, so this class never checks that the end comes after the start.
     */
    @ApiModelProperty(value = "开始时间")
    private String startTime;

    @ApiModelProperty(value = "结束时间")
    private String endTime;

    @ApiModelProperty(value = "创建人")
    private String createBy;

    @ApiModelProperty(value = "创建时间")
    private String createTime;
}
