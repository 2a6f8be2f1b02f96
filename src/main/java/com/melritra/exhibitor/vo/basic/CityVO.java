/*
 * Holds one city. pid points at a ProvinceVO id, and an AreaVO's pid points back at this id.
 */
package com.melritra.exhibitor.vo.basic;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 城市信息
 */
@ApiModel
@Data
public class CityVO extends BaseVO {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "城市名称")
    private String city;

    @ApiModelProperty(value = "省份id")
    private Integer pid;
}
