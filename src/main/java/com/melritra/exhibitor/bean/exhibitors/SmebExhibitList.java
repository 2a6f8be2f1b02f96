/*
 * Carries one exhibit entry that points to a parent, so entries can form a hierarchy; @Data
 * supplies the accessors.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 展品list
 * SmebExhibitList
 */
@Data
@ApiModel
public class SmebExhibitList extends BaseBean {

    @ApiModelProperty("")
    private Integer id;

    /**
     * Id of the parent entry.
     */
    @ApiModelProperty("上一级分类")
    private Integer pid;

    @ApiModelProperty("展品")
    private String exhibit;

    @ApiModelProperty("")
    private Integer status;

}
