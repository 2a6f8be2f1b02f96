/*
 * Holds one temporary service-order line for an exhibitor, combining the line's quantity, status
 * and prices with the linked service item's English and Chinese names, specification, kind, icon
 * and charge type. Lombok's @Data generates the accessors, equals, hashCode and toString for the
 * fields declared here.
 */
package com.melritra.exhibitor.vo.reservation;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ServiceOrderTempVO extends BaseVO {

    @ApiModelProperty("主键id")
    private Integer id;

    @ApiModelProperty("展商唯一id")
    private String exhibitorUniqueId;

    @ApiModelProperty("服务明细id（smeb_service_list.id）")
    private Integer serviceListId;

    @ApiModelProperty("总数量")
    private Integer total;

    @ApiModelProperty("状态(1:正常,-1:异常)")
    private Integer status;

    /**
     * Both prices are whole fen held in an Integer, so a stored value of 1250 means 12.50 yuan.
     */
    @ApiModelProperty("原价（分）")
    private Integer originalPrice;

    @ApiModelProperty("单价（分）")
    private Integer price;

    @ApiModelProperty("服务明细名")
    private String ServiceListName;

    @ApiModelProperty("服务明细名")
    private String ServiceListNameEn;

    @ApiModelProperty("规格")
    private String specifica;

    @ApiModelProperty("英文规格")
    private String specificaEn;

    @ApiModelProperty("服务种类")
    private String serviceKindName;

    @ApiModelProperty("服务种类")
    private String serviceKindNameEn;

    @ApiModelProperty("图标")
    private String imgUrl;

    @ApiModelProperty("收费类型(1:按数量,2:按面积)")
    private Integer chargeType;
}
