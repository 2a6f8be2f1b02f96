/*
 * Data bean for one exhibit of an exhibitor, holding bilingual name and description text, audit
 * fields, classification codes and exhibitor display details. Lombok generates accessors, a
 * builder and both constructors, and Swagger reads the property annotations for API documentation.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;

/**
 * The builder needs the all-args constructor, and the no-args constructor lets an empty bean be
 * created and filled through setters. The equals and hashCode that Lombok generates by default
 * compare only the fields declared here, not those inherited from BaseBean.
 */
@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SmebExhibitorInfoExhibit extends BaseBean {
    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "展商id")
    private Integer exhibitorInfoId;

    @ApiModelProperty(value = "展品名")
    private String name;

    @ApiModelProperty(value = "展品英文名")
    private String nameEn;

    @ApiModelProperty(value = "展品介绍")
    private String introduce;

    @ApiModelProperty(value = "展品英文介绍")
    private String introduceEn;

    @ApiModelProperty(value = "展品url")
    private String imgUrl;

    @ApiModelProperty(value = "创建人")
    private String createBy;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "最后更新人")
    private String lastUpdateBy;

    @ApiModelProperty(value = "最后更新时间")
    private Date lastUpdateTime;

    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * Without Swagger annotations, these two fields appear in the API documentation with no
     * description.
     */
    private Integer year;

    private Boolean homeDisplay;

    @ApiModelProperty(value = "届数")
    private Integer number;

    @ApiModelProperty(value = "展品分类名")
    private Integer exhibitCategoryName;

    @ApiModelProperty(value = "应用行业名")
    private String applicationIndustryName;

    @ApiModelProperty(value = "主键ids")
    private List<Integer> ids;

    @ApiModelProperty(value = "展商名")
    private String exhibitorName;

    @ApiModelProperty(value = "展商log")
    private String exhibitorLogUrl;

    @ApiModelProperty(value = "展商展位号")
    private String exhibitorBoothNo;

    /**
     * Boxed codes let null, meaning unset, stay distinct from 0.
     */
    @ApiModelProperty(value = "是否新品，0：否，1：全球首发，2：中国首发")
    private Integer newFlag;

    @ApiModelProperty(value = "展品类型，0：无类型，1：热销类型，2：主打产品，3：口碑产品")
    private Integer type;

    @ApiModelProperty(value = "主要行业")
    private String industry;

    @ApiModelProperty(value = "主要行业(英文)")
    private String industryEn;
}
