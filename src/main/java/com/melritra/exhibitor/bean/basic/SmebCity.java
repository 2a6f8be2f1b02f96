/*
 * Lombok data bean for one city, linked to a province by pid.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 城市信息
 */
@Data
@ApiModel
public class SmebCity extends BaseBean {
    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "城市名称")
    private String city;

    /**
     * Matched by SmebCityExample.andPidEqualTo.
     */
    @ApiModelProperty(value = "省份id")
    private Integer pid;
}
