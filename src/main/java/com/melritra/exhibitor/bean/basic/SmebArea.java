/*
 * Holds one district or county record, tied to its city through pid. Lombok adds accessors, a
 * builder, and the all-args constructor that @Builder needs next to the no-args one.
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
 * 城市区县信息
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmebArea extends BaseBean {
    /**
     * The empty description leaves this field unlabeled in the API docs.
     */
    @ApiModelProperty(value = "")	
    private Integer id;

    /**
     * 区县名称
     */
    @ApiModelProperty(value = "区县名称")	
    private String area;

    /**
     * 城市id
     */
    @ApiModelProperty(value = "城市id")	
    private Integer pid;

    /**
     * 首字母拼音
     */
    @ApiModelProperty(value = "首字母拼音")	
    private String hp;
}
