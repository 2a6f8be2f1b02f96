/*
 * Holds one reserved service line for an exhibitor, with its service list entry, Chinese and
 * English names, specification, quantity and prices. Lombok generates the accessors, equals,
 * hashCode, toString, a builder and both constructors.
 */
package com.melritra.exhibitor.bean.reservation;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 服务订单表-预订
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmebServiceOrderTemp extends BaseBean {
    @ApiModelProperty(value = "主键id")
    private Integer id;
    @ApiModelProperty(value = "展商唯一id")
    private String exhibitorUniqueId;
    @ApiModelProperty(value = "服务明细id（smeb_service_list.id）")
    private Integer serviceListId;
    @ApiModelProperty(value = "总数量")
    private Integer total;
    @ApiModelProperty(value = "状态(1:正常,-1:异常)")
    private Integer status;
    @ApiModelProperty(value = "服务明细名")
    private String serviceListName;
    @ApiModelProperty(value = "服务明细名")
    private String serviceListNameEn;
    @ApiModelProperty(value = "规格")
    private String specifica;
    @ApiModelProperty(value = "英文规格")
    private String specificaEn;
    @ApiModelProperty(value = "服务种类")
    private String serviceKindName;
    @ApiModelProperty(value = "服务种类")
    private String serviceKindNameEn;
    /**
     * Unlike the other numbers this is a primitive int, so it reads 0 rather than null when unset,
     * including from the no-argument constructor or a builder that skips it.
     */
    @ApiModelProperty(value = "展馆结算价")
    private int innerPrice;
    @ApiModelProperty(value = "单价")
    private Integer leasePrice;
    @ApiModelProperty(value = "图标")
    private String imgUrl;
    /**
     * Nothing here derives this from total and leasePrice, so callers must set it themselves.
     */
    @ApiModelProperty(value = "总价")
    private Integer totalPrice;
}
