/*
 * Lombok data bean for one hall area in a given year, with a builder and both no-arg and all-args
 * constructors.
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
 * 展馆区域划分
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class HallAreaDivide extends BaseBean {
    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "区域名称")
    private String name;

    /**
     * All booth numbers of the area in one string joined by slashes, e.g. A1/A2.
     */
    @ApiModelProperty(value = "区域内的展位号，以/分隔")
    private String boothId;

    @ApiModelProperty(value = "年份")
    private Integer year;

    @ApiModelProperty(value = "状态")
    private Integer status;
}
