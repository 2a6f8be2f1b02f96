/*
 * Describes one shipment work order with its charges, discounts and payment state in fen, the
 * exhibitor and booth it belongs to, and its exhibits, service lines and discounts as nested
 * lists. Every amount is filled independently, and nothing here computes actualAmount or
 * unPaidAmount from the others.
 */
package com.melritra.exhibitor.vo.shipment.v2;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 承运作业单
 */
@ApiModel
@Data
public class ShipmentOrderVO extends BaseVO {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "展商id")
    private String uniqueId;

    @ApiModelProperty(value = "作业单号")
    private String orderNo;

    @ApiModelProperty(value = "作业时间")
    private String workDate;

    /**
     * amount is the order total and actualAmount the receivable, both in fen, so 10000 is 100
     * yuan.
     */
    @ApiModelProperty(value = "订单金额(单位：分)")
    private Integer amount;

    @ApiModelProperty(value = "应收金额(单位：分)")
    private Integer actualAmount;

    @ApiModelProperty(value = "已付金额(单位：分)")
    private Integer paidAmount;

    @ApiModelProperty(value = "进出馆费用(单位：分)")
    private Integer transportAmount;

    @ApiModelProperty(value = "包装费(单位：分)")
    private Integer packageAmount;

    @ApiModelProperty(value = "超限费(单位：分)")
    private Integer overrunAmount;

    /**
     * Four separate discount buckets. The historical overrun discount is kept apart from the
     * current one so that the two can be shown separately.
     */
    @ApiModelProperty(value = "超限折扣(单位：分)")
    private Integer overrunDiscountAmount;

    @ApiModelProperty(value = "包装费折扣(单位：分)")
    private Integer packageDiscountAmount;

    @ApiModelProperty(value = "历史超限折扣(单位：分)")
    private Integer historyOverrunDiscountAmount;

    @ApiModelProperty(value = "其他折扣(单位：分)")
    private Integer otherDiscountAmount;

    /**
     * Settlement state as an integer code; its values are not listed in this class.
     */
    @ApiModelProperty(value = "结算状态")
    private Integer orderStatus;

    @ApiModelProperty(value = "是否加急开票")
    private Integer urgentInvoice;

    @ApiModelProperty(value = "创建时间")
    private String createTime;

    /**
     * Because the name is unPaidAmount, Lombok generates getUnPaidAmount, and property copies must
     * match that exact spelling.
     */
    @ApiModelProperty(value = "未付金额(单位：分)")
    private Integer unPaidAmount;

    @ApiModelProperty(value = "公司名")
    private String exhibitorName;

    @ApiModelProperty(value = "展馆id")
    private String boothId;

    @ApiModelProperty(value = "展位号")
    private String boothNo;

    @ApiModelProperty(value = "联系人")
    private String contactName;

    @ApiModelProperty(value = "联系电话")
    private String contactMobile;

    @ApiModelProperty(value = "车牌")
    private String carNo;

    @ApiModelProperty(value = "主办方")
    private String sponsorName;

    /**
     * The nested lists use the v2 views from this package: exhibits, service lines and discounts.
     */
    @ApiModelProperty(value = "展品")
    private List<ShipmentExhibitVO> exhibitVos;

    @ApiModelProperty(value = "服务")
    private List<ShipmentOrderServiceVO> orderServiceVos;

    @ApiModelProperty(value = "优惠")
    private List<ShipmentDiscountVO> discountVos;
}
