/*
 * Lombok data bean for one role, holding only its id and name.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 角色
 */
@Data
@ApiModel
public class SmebRole extends BaseBean {
    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "角色名称")
    private String name;
}
