/*
 * Describes one uploaded payment voucher. It ties the file URL to an exhibitor and a fee type, and
 * adds the company and booth for display.
 */
package com.melritra.exhibitor.vo.invoice;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 付款凭证
 */
@ApiModel
@Data
public class PaymentVoucherVO extends BaseVO {

    @ApiModelProperty("主键id")
    private Integer id;

    @ApiModelProperty("展商唯一id")
    private String uniqueId;

    @ApiModelProperty("凭证名称")
    private String name;

    /**
     * Fee types run from 1 to 4 as listed, and any other value has no label here.
     */
    @ApiModelProperty("费用类型（1：展位销售，2：广告销售，3：会议销售，4;：服务预订）")
    private Integer paymentType;

    @ApiModelProperty("凭证url")
    private String url;

    @ApiModelProperty("公司名")
    private String businessName;

    @ApiModelProperty("展位号")
    private String boothNo;

    @ApiModelProperty("展馆号")
    private String boothId;
}
