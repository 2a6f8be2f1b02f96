/*
 * Holds one district with its name and pinyin initials. pid links it upward to a city, just as
 * CityVO.pid links a city to a province.
 */
package com.melritra.exhibitor.vo.basic;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 城市区县信息
 */
@ApiModel
@Data
public class AreaVO extends BaseVO {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "区县名称")
    private String area;

    @ApiModelProperty(value = "城市id")
    private Integer pid;

    @ApiModelProperty(value = "首字母拼音")
    private String hp;
}
