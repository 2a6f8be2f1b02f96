/*
 * Stores one exhibitor's epidemic-prevention pledge: the key, the exhibitor's unique id and the
 * uploaded document links. Lombok's @Data generates the accessors.
 */
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 展商疫情防控承诺书(SmebEpidemicPrevention)实体类
 */
@Data
@ApiModel
public class SmebEpidemicPrevention extends BaseBean {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "展商唯一id")
    private String uniqueId;

    @ApiModelProperty(value = "承诺书url")
    private String fileUrl;

    /**
     * This is an array, unlike fileUrl, so one record can hold several form links.
     */
    @ApiModelProperty(value = "人员信息申报表url")
    private String[] commitmentUrl;

}
