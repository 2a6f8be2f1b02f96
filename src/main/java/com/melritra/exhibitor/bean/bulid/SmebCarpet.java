/*
 * Lombok data bean for carpet-laying schedule rows, showing only the id.
 */
package com.melritra.exhibitor.bean.bulid;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 铺地毯时间表
 */
@Data
@ApiModel
public class SmebCarpet extends BaseBean {
    @ApiModelProperty(value = "主键id")
    private Integer id;
}
