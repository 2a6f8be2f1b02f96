/*
 * Lombok data bean with generated accessors, equals and toString; sort orders categories, status
 * marks their state and updateTime records the last change.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

/**
 * 展品二级分类(ExhibitCategory)实体类: one category under an application industry
 * (SmebExhibitApplicationIndustry), linked to exhibits through ExhibitCategoryRelation.
 */
@Data
@ApiModel
public class ExhibitCategory extends BaseBean {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "应用行业id")
    private Integer applicationIndustryId;

    @ApiModelProperty(value = "分类名称")
    private String name;

    @ApiModelProperty(value = "排序")
    private Integer sort;

    @ApiModelProperty(value = "状态")
    private Integer status;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

}
