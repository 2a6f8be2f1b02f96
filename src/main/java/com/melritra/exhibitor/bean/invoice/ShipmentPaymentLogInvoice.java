/*
 * Each row pairs one invoice application id with one payment log id. Lombok supplies the accessors
 * and a builder, and its equals and hashCode include BaseBean's fields as well as these three.
 */
package com.melritra.exhibitor.bean.invoice;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * @apiNote 发票申请关联的付款日志
 */
@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = true)
public class ShipmentPaymentLogInvoice extends BaseBean {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "发票申请id")
    private Integer invoiceBaseId;

    @ApiModelProperty(value = "付款日志id")
    private Integer paymentLogId;

}
