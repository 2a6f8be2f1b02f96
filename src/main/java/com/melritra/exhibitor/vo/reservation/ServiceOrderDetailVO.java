/*
 * Carries one service line of an exhibitor's reservation order, described for Swagger; Lombok
 * generates accessors, equality, a builder and both constructors.
 */
package com.melritra.exhibitor.vo.reservation;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class ServiceOrderDetailVO extends BaseVO {

    @ApiModelProperty("主键id")
    private Integer id;

    @ApiModelProperty("展商唯一id")
    private String  exhibitorUniqueId;

    @ApiModelProperty("订单id")
    private Integer orderId;

    @ApiModelProperty("服务明细id（smeb_service_list.id）")
    private Integer serviceListId;

    @ApiModelProperty("服务明细name")
    private String  serviceListName;

    @ApiModelProperty("服务种类")
    private String  serviceKindName;

    @ApiModelProperty("规格")
    private String  specifica;

    @ApiModelProperty("单价")
    private Integer leasePrice;

    @ApiModelProperty("总数量")
    private Integer total;

    /**
     * Nothing here derives this from leasePrice times total, so whoever builds the object must set
     * it.
     */
    @ApiModelProperty("总金额")
    private Integer totalPrice;

    /**
     * Any Integer is accepted; only 1 and -1 are documented.
     */
    @ApiModelProperty("状态(1:正常,-1:异常)")
    private Integer status;

    @ApiModelProperty("备注")
    private String  remark;
}
