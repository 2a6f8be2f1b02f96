/*
 * Holds one province, the top of the chain that CityVO.pid and AreaVO.pid point into, with pinyin
 * initials in hp.
 */
package com.melritra.exhibitor.vo.basic;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 省份信息
 */
@ApiModel
@Data
public class ProvinceVO extends BaseVO {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "省份名称")
    private String province;

    @ApiModelProperty(value = "首字母拼音")
    private String hp;
}
