/*
 * Holds one on-site activity of an exhibitor, keyed by the Integer exhibitor id, with a title
 * code, its display name and a start and end time.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

/**
 * 展商现场活动(SmebSiteActivity)实体类
 */
@Data
@ApiModel
public class SmebSiteActivity extends BaseBean {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "展商id")
    private Integer exhibitorId;

    /**
     * A SiteActivityTitleEnum value (1-5).
     */
    @ApiModelProperty(value = "活动标题")
    private Integer title;

    @ApiModelProperty(value = "活动标题名称")
    private String titleName;

    @ApiModelProperty(value = "开始时间")
    private Date startTime;

    /**
     * Nothing here checks that endTime is after startTime.
     */
    @ApiModelProperty(value = "结束时间")
    private Date endTime;

}
