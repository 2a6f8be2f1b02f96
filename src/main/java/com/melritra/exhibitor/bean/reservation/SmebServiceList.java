/*
 * Carries one service item's data through the reservation API: names and specification and unit
 * text, each in a default form and an English form, an image path, an integer inner price, a
 * deposit, and enable, charge-type and sort codes. It also holds a list of custom price segments,
 * several service-kind ids, a kind name and a cart quantity. Lombok generates the accessors, the
 * constructors and a builder, and Swagger reads the @ApiModelProperty descriptions for its
 * documentation.
 */
package com.melritra.exhibitor.bean.reservation;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmebServiceList extends BaseBean {

    /**
     * 主键id
     */
    @ApiModelProperty(value = "主键id")
    private Integer id;

    /**
     * 服务种类（smeb_service_kind.id）
     */
    @ApiModelProperty(value = "服务种类（smeb_service_kind.id）")
    private Integer serviceKindId;

    /**
     * 名称
     */
    @ApiModelProperty(value = "名称")
    private String name;

    /**
     * 英文名称
     */
    @ApiModelProperty(value = "英文名称")
    private String nameEn;

    /**
     * 图片路径
     */
    @ApiModelProperty(value = "图片路径")
    private String imgUrl;

    /**
     * 规格
     */
    @ApiModelProperty(value = "规格")
    private String specifica;

    /**
     * 英文规格
     */
    @ApiModelProperty(value = "英文规格")
    private String specificaEn;

    /**
     * 单位
     */
    @ApiModelProperty(value = "单位")
    private String unit;

    /**
     * 英文单位
     */
    @ApiModelProperty(value = "英文单位")
    private String unitEn;

    /**
     * 展馆结算价
     */
    @ApiModelProperty(value = "展馆结算价")
    private Integer innerPrice;

    /**
     * 价格备注
     */
    @ApiModelProperty(value = "价格备注")
    private String priceRemark;

    /**
     * 英文价格备注
     */
    @ApiModelProperty(value = "英文价格备注")
    private String priceRemarkEn;

    /**
     * 押金
     */
    @ApiModelProperty(value = "押金")
    private Integer deposit;

    /**
     * 启用(1:是,0:否)
     */
    @ApiModelProperty(value = "启用(1:是,0:否)")
    private Integer enable;

    /**
     * 收费类型(1:按数量,2:按面积)
     */
    @ApiModelProperty(value = "收费类型(1:按数量,2:按面积)")
    private Integer chargeType;

    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    private Integer sort;

    /**
     * 自定义价格段
     */
    @ApiModelProperty(value = "自定义价格段")
    private List<SmebServiceListPrice> priceList;

    /**
     * 服务种类集合
     */
    @ApiModelProperty(value = "服务种类集合")
    private List<Integer> serviceKindIds;

    /**
     * 服务种类名
     */
    @ApiModelProperty(value = "服务种类名")
    private String serviceKindName;

    /**
     * 购物车数量
     */
    @ApiModelProperty(value = "购物车数量")
    private Integer orderTempTotal;

    private String uniqueId;

}
