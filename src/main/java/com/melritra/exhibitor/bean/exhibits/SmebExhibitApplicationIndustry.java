/*
 * Holds one application-industry entry used by exhibit applications: its name, parent id, year,
 * sort order and status. Lombok's @Data generates accessors, equals, hashCode and toString over
 * these fields.
 */
package com.melritra.exhibitor.bean.exhibits;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 参展申请应用行业(SmebExhibitApplicationIndustry)实体类; its child categories are ExhibitCategory rows.
 */
@Data
@ApiModel
public class SmebExhibitApplicationIndustry extends BaseBean {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    /**
     * Unique: a duplicate name is refused with "名称重复".
     */
    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "上级id")
    private Integer parentId;

    /**
     * The year is stored per row, but the Example offers no year filter.
     */
    @ApiModelProperty(value = "年份")
    private Integer year;

    @ApiModelProperty(value = "排序")
    private Integer sort;

    @ApiModelProperty(value = "状态")
    private Integer status;

}
