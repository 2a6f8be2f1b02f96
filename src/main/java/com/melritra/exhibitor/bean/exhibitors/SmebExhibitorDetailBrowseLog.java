/*
 * Records views of an exhibitor's detail page. Each row ties the exhibitor, by unique id and
 * baseinfo id, to a viewer identified by app id and open id, and keeps a view count.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 展商详情页浏览记录(SmebExhibitorDetailBrowseLog)实体类
 */
@Data
@ApiModel
public class SmebExhibitorDetailBrowseLog extends BaseBean {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "展商唯一id")
    private String exhibitorUniqueId;

    @ApiModelProperty(value = "smdm_exhibitor_baseinfo.id")
    private Integer exhibitorBaseinfoId;

    @ApiModelProperty(value = "小程序appId")
    private String appId;

    @ApiModelProperty(value = "浏览者openId")
    private String openId;

    /**
     * An Integer, so it can be null, and code that increments it must handle that case.
     */
    @ApiModelProperty(value = "浏览次数")
    private Integer count;

}
