/*
 * Carries only an id beyond whatever BaseVO provides.
 */
package com.melritra.exhibitor.vo.bulid;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 铺地毯时间表
 */
@ApiModel
@Data
public class CarpetVO extends BaseVO {

    @ApiModelProperty(value = "主键id")
    private Integer id;
}
