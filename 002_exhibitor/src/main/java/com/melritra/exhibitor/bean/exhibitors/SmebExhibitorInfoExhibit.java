/*
 * Holds one exhibit record together with details of its exhibitor. Lombok's @Data generates the
 * accessors, equals, hashCode and toString, and the Swagger annotations describe each field in the
 * API docs.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

/**
 * 展品表
 * SmebExhibitorInfoExhibit
 */
@ApiModel
@Data
public class SmebExhibitorInfoExhibit extends BaseBean {

    @ApiModelProperty("主键id")
    private Integer id;

    /**
     * Id of the exhibitor that owns this exhibit. The three exhibitor fields at the end describe
     * that exhibitor rather than the exhibit itself.
     */
    @ApiModelProperty("展商id")
    private Integer exhibitorInfoId;

    @ApiModelProperty("展品名")
    private String name;

    @ApiModelProperty("展品介绍")
    private String introduce;

    @ApiModelProperty("展品url")
    private String imgUrl;

    @ApiModelProperty("创建人")
    private String createBy;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("最后更新人")
    private String lastUpdateBy;

    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;

    @ApiModelProperty("备注")
    private String remark;

    /**
     * Edition number of the exhibition this record belongs to.
     */
    @ApiModelProperty("届数")
    private Integer number;

    @ApiModelProperty("展品分类名")
    private Integer exhibitCategoryName;

    @ApiModelProperty("展商名")
    private String exhibitorName;

    @ApiModelProperty("展商log")
    private String exhibitorLogUrl;

    @ApiModelProperty("展商展位号")
    private String exhibitorBoothNo;
}
