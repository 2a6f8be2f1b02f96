/*
 * Holds an exhibitor's commitment letter file and the URLs of its personnel declaration forms.
 */
package com.melritra.exhibitor.vo.exhibitors;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 展商疫情防控承诺书
 */
@ApiModel
@Data
public class EpidemicPreventionVO extends BaseVO {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "展商唯一id")
    private String uniqueId;

    @ApiModelProperty(value = "承诺书url")
    private String fileUrl;

    /**
     * An array, matching the String[] form that StringArrayTypeHandler stores as a JSON array.
     */
    @ApiModelProperty(value = "人员信息申报表url")
    private String[] commitmentUrl;
}
