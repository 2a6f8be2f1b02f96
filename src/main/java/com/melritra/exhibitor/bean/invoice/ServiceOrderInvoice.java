/*
 * Holds the invoice details an exhibitor gives for a service order: the company and tax identity,
 * the invoice kind, where the business licence image is stored and the email that receives the
 * invoice. Lombok generates the accessors, a builder and both constructors. Its equals and
 * hashCode compare only the fields declared here, not those inherited from BaseBean.
 */
package com.melritra.exhibitor.bean.invoice;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Date;

/**
 * @apiNote 服务订单对应的发票
 */
@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class ServiceOrderInvoice extends BaseBean {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "展商唯一id")
    private String uniqueId;

    /**
     * Ties the invoice to one order, while exhibitorId and uniqueId both identify the exhibitor.
     */
    @ApiModelProperty(value = "订单id")
    private Integer orderId;

    @ApiModelProperty(value = "展商id")
    private Integer exhibitorId;

    @ApiModelProperty(value = "公司名称")
    private String businessName;

    @ApiModelProperty(value = "税号")
    private String taxpayerNo;

    @ApiModelProperty(value = "纳税人类型 1 一般纳税人 2 非一般纳税人")
    private Integer taxpayerType;

    @ApiModelProperty(value = "发票类型 1 专票 2 普票")
    private Integer invoiceType;

    @ApiModelProperty(value = "营业执照")
    private String businessLicenseUrl;

    @ApiModelProperty(value = "发票收件人邮箱")
    private String recipientsEmail;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

}
