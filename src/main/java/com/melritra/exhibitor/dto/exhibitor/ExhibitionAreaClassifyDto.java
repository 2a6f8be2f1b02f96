package com.melritra.exhibitor.dto.exhibitor;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 展品分类
 */
@Data
@ApiModel("展品分类")
public class ExhibitionAreaClassifyDto {

    /**
     * 展区
     */
    @ApiModelProperty("展区")
    private String exhibition;

    /**
     * 分类
     */
    @ApiModelProperty("分类")
    private String classify;

    /**
     * 展品
     */
    @ApiModelProperty("展品")
    private String product;
}
