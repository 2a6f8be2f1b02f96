/*
 * Holds one country with its Chinese and English names in two separate fields. Lombok @Data
 * supplies the accessors.
 */
package com.melritra.exhibitor.vo.basic;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 国家列表信息
 */
@ApiModel
@Data
public class CountryVO extends BaseVO {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "国家名称（中文）")
    private String country;

    @ApiModelProperty(value = "国家名称（英文）")
    private String ecountry;
}
