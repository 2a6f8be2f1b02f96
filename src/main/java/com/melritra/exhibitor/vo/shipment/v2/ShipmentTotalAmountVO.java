/*
 * Groups receivable totals for exhibitor orders into one response object, with Lombok-generated
 * accessors and Swagger field labels.
 */
package com.melritra.exhibitor.vo.shipment.v2;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 展商订单模块——应收款VO金额类
 */
@Data
@ApiModel
public class ShipmentTotalAmountVO extends BaseVO {


    /**
     * Unlike ShipmentBaseVO, these Integer totals carry no unit in their labels.
     */
    @ApiModelProperty(value = "总金额")
    private Integer totalAmount ;
    @ApiModelProperty(value = "服务单总金额")
    private Integer orderAmount;
    @ApiModelProperty(value = "预付款总金额")
    private Integer waitConfirmTotalMoney;
    @ApiModelProperty(value = "现场收款总金额")
    private Integer sceneAmount;
    @ApiModelProperty(value = "需退款总金额")
    private Integer waitConfirmMoney;
    @ApiModelProperty(value = "需补费总金额")
    private Integer unPaidAmount;




}
