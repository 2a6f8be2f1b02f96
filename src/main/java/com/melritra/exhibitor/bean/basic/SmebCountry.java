/*
 * Holds one country record with its Chinese and English names. Lombok adds accessors, a builder,
 * and the all-args constructor that @Builder needs next to the no-args one.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 国家列表信息
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmebCountry extends BaseBean {
    /**
     * The empty description leaves the id unlabeled in the API docs.
     */
    @ApiModelProperty(value = "")
    private Integer id;

    /**
     * 国家名称（中文）
     */
    @ApiModelProperty(value = "国家名称（中文）")
    private String country;

    /**
     * 国家名称（英文）
     */
    @ApiModelProperty(value = "国家名称（英文）")
    private String ecountry;
}
