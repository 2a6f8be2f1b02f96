/*
 * Describes one discount on a shipment declaration and on the service order it applies to, with
 * its amount in fen, so 5000 means 50 yuan. The equals and hashCode that @Data generates ignore
 * BaseVO's fields.
 */
package com.melritra.exhibitor.vo.shipment.v2;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 承运优惠
 */
@ApiModel
@Data
public class ShipmentDiscountVO extends BaseVO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "申报单标识")
    private String uniqueId;

    @ApiModelProperty(value = "服务单号")
    private String orderNo;

    /**
     * The discount type is free text, with no fixed set of values in this class.
     */
    @ApiModelProperty(value = "优惠类型")
    private String type;

    @ApiModelProperty(value = "优惠说明")
    private String description;

    @ApiModelProperty(value = "优惠金额(单位：分)")
    private Integer discountAmount;

    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @ApiModelProperty(value = "是否过期")
    private Boolean expired;

    @ApiModelProperty(value = "创建时间")
    private String createTime;
}
