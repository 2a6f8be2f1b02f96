/*
 * Payment voucher record for an exhibitor: it names the voucher, gives its fee type and URL, and
 * carries the company name, booth number and hall. It is a Lombok data bean built on BaseBean. The
 * all-args constructor is needed because Lombok's builder cannot use the no-args constructor.
 */
package com.melritra.exhibitor.bean.invoice;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * @program: SmebPaymentVoucher
 * @description 支付凭证类
 * 公司、 支付类型、 展商ID
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
@Builder
public class SmebPaymentVoucher extends BaseBean {

    @ApiModelProperty("主键id")
    private Integer id;
    @ApiModelProperty("展商唯一id")
    private String uniqueId;
    @ApiModelProperty("凭证名称")
    private String name;
    /**
     * Fee type codes: 1 is booth sales, 2 is advertising sales, 3 is meeting sales and 4 is
     * service booking. No other value is checked here.
     */
    @ApiModelProperty("费用类型（1：展位销售，2：广告销售，3：会议销售，4;：服务预订）")
    private Integer paymentType;
    @ApiModelProperty("凭证url")
    private String url;
    @ApiModelProperty("公司名")
    private String businessName;

    /**
     * Carries the same label as uniqueId, but this list can hold several exhibitor ids at once.
     */
    @ApiModelProperty("展商唯一id")
    private List<String> uniqueIds;
    @ApiModelProperty("展位号")
    private String boothNo;
    /**
     * Holds the hall number, as its label says, even though the name reads as a booth id.
     */
    @ApiModelProperty("展馆号")
    private String boothId;
}
