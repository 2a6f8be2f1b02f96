/*
 * Entity linking one exhibit to one exhibitor category, carrying both the exhibitor's numeric id
 * and its unique string id. Lombok generates the accessors, equals/hashCode, toString, builder and
 * both constructors, and the class is Serializable.
 */
package com.melritra.exhibitor.bean.exhibitors;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

/**
 * (ExhibitCategoryRelation)实体类
 *
 */
@ApiModel
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ExhibitCategoryRelation implements Serializable {
    /**
     * Boxed Integer, so an entity built without an id, by the builder or the no-argument
     * constructor, holds null rather than zero.
     */
    @ApiModelProperty("")
    private Integer id;
    /**
     * 展品id
     */
    @ApiModelProperty("展品id")
    private Integer exhibitId;
    /**
     * 展商唯一id
     */
    @ApiModelProperty("展商唯一id")
    private String uniqueId;
    /**
     * 展商id
     */
    @ApiModelProperty("展商id")
    private Integer exhibitorInfoId;
    /**
     * 展商分类id
     */
    @ApiModelProperty("展商分类id")
    private Integer exhibitCategoryId;
    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date createTime;
    /**
     * 更新时间
     */
    @ApiModelProperty("更新时间")
    private Date updateTime;


}
