/*
 * Holds one price entry for a service, valid between a start and end time, with an original price
 * and a lease price stored as whole integers; Lombok generates accessors, a builder and
 * constructors, while Swagger annotations describe each field.
 */
package com.melritra.exhibitor.bean.reservation;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * The builder needs an all-arguments constructor, and declaring one removes Java's implicit
 * no-argument constructor, so both are requested explicitly.
 */
@ApiModel
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SmebServiceListPrice extends BaseBean {

    /**
     * 主键id
     */
    @ApiModelProperty(value = "主键id")
    private Integer id;

    /**
     * 服务id（smeb_service_list.id）
     */
    @ApiModelProperty(value = "服务id（smeb_service_list.id）")
    private Integer serviceListId;

    /**
     * 开始时间
     */
	@ApiModelProperty(value = "开始时间")
    private Date startTime;

    /**
     * 结束时间
     */
	@ApiModelProperty(value = "结束时间")
    private Date endTime;

    /**
     * 原价
     */
	@ApiModelProperty(value = "原价")
    private Integer originalPrice;

    /**
     * 租赁价
     */
	@ApiModelProperty(value = "租赁价")
    private Integer leasePrice;



}
