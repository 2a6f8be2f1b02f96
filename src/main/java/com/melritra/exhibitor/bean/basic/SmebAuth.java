/*
 * Lombok data bean for one permission entry, either a menu or a button, linked to its parent
 * through pid and carrying sort, enable and status flags.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

/**
 * 权限（菜单/按钮）
 */
@Data
@ApiModel
public class SmebAuth extends BaseBean {
    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "上级id")
    private Integer pid;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "排序")
    private Integer sort;

    @ApiModelProperty(value = "是否菜单")
    private Integer isMenu;

    @ApiModelProperty(value = "是否可用")
    private Integer enable;

    @ApiModelProperty(value = "状态（是否删除）")
    private Integer status;

    /**
     * The only list field; SmebAuthExample has no condition on it.
     */
    @ApiModelProperty(value = "按钮权限点")
    private List<Integer> buttonConfigurations;
}
