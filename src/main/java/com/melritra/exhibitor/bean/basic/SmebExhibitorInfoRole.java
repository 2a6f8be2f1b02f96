/*
 * Lombok data bean that links one exhibitor to one role, with a status flag.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 展商与角色关联
 */
@Data
@ApiModel
public class SmebExhibitorInfoRole extends BaseBean {
    @ApiModelProperty(value = "主键id")
    private Integer id;

    /**
     * Matched by SmebExhibitorInfoRoleExample.andExhibitorInfoIdEqualTo.
     */
    @ApiModelProperty(value = "展商id")
    private Integer exhibitorInfoId;

    @ApiModelProperty(value = "角色id")
    private Integer roleId;

    @ApiModelProperty(value = "状态")
    private Integer status;
}
