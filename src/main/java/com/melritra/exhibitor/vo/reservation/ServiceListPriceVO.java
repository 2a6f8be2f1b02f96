/*
 * Prices one time window of the service item that serviceListId points to.
 */
package com.melritra.exhibitor.vo.reservation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 服务项目的时间段价格
 */
@ApiModel
@Data
public class ServiceListPriceVO implements Serializable {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "服务id（smeb_service_list.id）")
    private Integer serviceListId;

    @ApiModelProperty(value = "开始时间")
    private String startTime;

    @ApiModelProperty(value = "结束时间")
    private String endTime;

    /**
     * Both prices are integers with no unit stated here. The window bounds are strings, so
     * overlaps between windows are never checked in this class.
     */
    @ApiModelProperty(value = "原价")
    private Integer originalPrice;

    @ApiModelProperty(value = "租赁价")
    private Integer leasePrice;
}
