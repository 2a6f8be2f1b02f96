/*
 * Serializable Swagger model of one project's material-submission statistics, giving a count and
 * an id string for exhibitors who have submitted and for those who have not; Lombok supplies
 * accessors, builder and constructors.
 */
package com.melritra.exhibitor.bean.exhibitors;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
public class ExhibitorData implements Serializable {

    /**
     * The only field without an ApiModelProperty, so the API docs give it no description.
     */
    private String projectName;

    @ApiModelProperty(value = "已提交展商各种资料统计")
    private Integer hasCommitCount;

    /**
     * Its label calls it a compressed value.
     */
    @ApiModelProperty(value = "已提交展商Unqiueid-压缩值")
    private String hasCommitExhibitorUnqiueIds;

    @ApiModelProperty(value = "未提交展商各种资料统计")
    private Integer noCommitCount;

    @ApiModelProperty(value = "未提交展商Unqiueid")
    private String noCommitExhibitorUnqiueIds;

}
