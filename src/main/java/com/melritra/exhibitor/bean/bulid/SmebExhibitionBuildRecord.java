/*
 * Lombok data bean for one build-declaration record, linked to its declaration through buildId and
 * carrying a status.
 */
package com.melritra.exhibitor.bean.bulid;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 展位搭建申报记录
 */
@Data
@ApiModel
public class SmebExhibitionBuildRecord extends BaseBean {
    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "搭建申报id")
    private Integer buildId;

    @ApiModelProperty(value = "状态")
    private Integer status;
}
