package com.melritra.exhibitor.dto.exhibitor;

import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 展商信息dto
 */
@Data
@ApiModel("展商信息DTO")
public class ExhibitorInfoDto implements Serializable {

    /**
     * 展商信息
     */
    @ApiModelProperty("展商信息")
    private SmebExhibitorInfo exhibitorInfo;

    /**
     * 展区分类
     */
    @ApiModelProperty("展区分类")
    private List<ExhibitionAreaClassifyDto> exhibitionAreaClassifyDtos;

    /**
     * 应用行业
     */
    @ApiModelProperty("应用行业")
    private List<String> applicationIndustrys;
}
