/*
 * Links one role to one service kind by their ids, one row per pair, with id as the row's own key.
 */
package com.melritra.exhibitor.bean.reservation;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 角色与服务种类关联
 */
@Data
@ApiModel
public class SmebRoleServiceKind extends BaseBean {
    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "角色id")
    private Integer roleId;

    @ApiModelProperty(value = "服务种类id")
    private Integer serviceKindId;
}
