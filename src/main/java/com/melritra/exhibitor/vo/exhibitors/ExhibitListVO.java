/*
 * Holds one exhibit category; pid links it to its parent category, which is how the categories
 * form a hierarchy.
 */
package com.melritra.exhibitor.vo.exhibitors;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 展品分类
 */
@ApiModel
@Data
public class ExhibitListVO extends BaseVO {

    @ApiModelProperty("")
    private Integer id;

    @ApiModelProperty("上一级分类")
    private Integer pid;

    @ApiModelProperty("展品")
    private String exhibit;

    @ApiModelProperty("")
    private Integer status;
}
