/*
 * Holds a province row, made of its id, name and the initial letters of its pinyin, with Lombok
 * accessors and a builder.
 */
package com.melritra.exhibitor.bean.basic;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

/**
 * 省份表
 */
@ApiModel
@Data
@Builder
public class SmebProvince extends BaseBean {
    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "")
    private String province;

    @ApiModelProperty(value = "首字母拼音")
    private String hp;

    public SmebProvince(){}

    /**
     * Lombok's build() relies on this constructor, whose arguments must follow field order.
     */
    public SmebProvince(Integer id, String province,String hp){
        this.id = id;
        this.province = province;
        this.hp = hp;
    }

}
