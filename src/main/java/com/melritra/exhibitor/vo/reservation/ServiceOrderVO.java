/*
 * Describes an exhibitor's service order as the API returns it. It holds the booth and contract
 * the order belongs to, its JSON content, its money in fen, its separate order, business and
 * invoice states, any guarantee split between exhibitor and sponsor, and its detail lines in
 * detailVOs. Nothing here keeps the amounts consistent: whoever fills the object decides how
 * totalPrice, paidAmount and unpaidAmount relate. The equals and hashCode that @Data generate
 * ignore BaseVO's fields.
 */
package com.melritra.exhibitor.vo.reservation;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 参展用户订单信息
 */
@ApiModel
@Data
public class ServiceOrderVO extends BaseVO {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "订单号")
    private String orderNo;

    @ApiModelProperty(value = "展位号")
    private String boothNo;

    @ApiModelProperty(value = "展商唯一id")
    private String exhibitorUniqueId;

    @ApiModelProperty(value = "合同公司名")
    private String agreementExhibitName;

    @ApiModelProperty(value = "订单来源")
    private String source;

    @ApiModelProperty(value = "合同编号")
    private String agreementNo;

    @ApiModelProperty(value = "合同url")
    private String agreementUrl;

    @ApiModelProperty(value = "回传合同url")
    private String agreementUrlCallback;

    /**
     * Held as a raw JSON string; this class never parses or validates it.
     */
    @ApiModelProperty(value = "订单内容（json）")
    private String orderContent;

    /**
     * Order amounts are Integer fen, so 12345 means 123.45 yuan. The whole-contract totals further
     * down are Long instead.
     */
    @ApiModelProperty(value = "总价（分）")
    private Integer totalPrice;

    @ApiModelProperty(value = "已付金额(单位:分)")
    private Integer paidAmount;

    @ApiModelProperty(value = "未付金额(单位:分)")
    private Integer unpaidAmount;

    @ApiModelProperty(value = "已开票金额(单位:分)")
    private Integer openInvoiceAmount;

    /**
     * orderStatus follows the contract and payment steps, while serviceStatus tracks payment only,
     * so the two can move independently.
     */
    @ApiModelProperty(value = "订单状态(1：订单提交，2：回传合同，3：款项认领，4：交易完成)")
    private Integer orderStatus;

    @ApiModelProperty(value = "业务状态(1:未付款,2:已付部分,3:订单完成)")
    private Integer serviceStatus;

    @ApiModelProperty(value = "开票申请(1:未申请,2:新申请,3:已申请)")
    private Integer invoiceApply;

    @ApiModelProperty(value = "搭建商公司名")
    private String exhibitorProduceCompany;

    @ApiModelProperty(value = "搭建商联系人")
    private String exhibitorProduceName;

    @ApiModelProperty(value = "搭建商手机联系人号码")
    private String exhibitorProduceMobile;

    @ApiModelProperty(value = "附件url")
    private String attachmentUrl;

    @ApiModelProperty(value = "电子签名url")
    private String signatureUrl;

    @ApiModelProperty(value = "是否担保（0：否，1：是））")
    private Integer isGuarantee;

    /**
     * Goes with isGuarantee, and the two amounts below hold each party's share.
     */
    @ApiModelProperty(value = "担保类型：0 未担保 1 展商承担 2 主办方承担 3 展商和主办放共同承担")
    private Integer guaranteeType;

    @ApiModelProperty(value = "展商担保金额")
    private Integer exhibitorGuaranteeAmount;

    @ApiModelProperty(value = "主办方担保金额")
    private Integer sponsorGuaranteeAmount;

    @ApiModelProperty(value = "状态（0：删除，1：正常，2：隐藏，3：作废）")
    private Integer status;

    @ApiModelProperty("导出批次")
    private String batchNo;

    @ApiModelProperty(value = "发票公司名称")
    private String invoiceBusinessName;

    @ApiModelProperty(value = "税号")
    private String taxNo;

    @ApiModelProperty(value = "催开发票")
    private Integer urgentInvoice;

    /**
     * The fields from here to year have no ApiModelProperty, so the API docs list them without a
     * description.
     */
    private Integer openInvoice;

    private String cancelReason;

    private Integer year;

    @ApiModelProperty(value = "展馆")
    private String boothId;

    /**
     * A Double, so fractional square metres are kept.
     */
    @ApiModelProperty(value = "展位面积(单位:平方米)")
    private Double boothArea;

    @ApiModelProperty(value = "展位类型(1:标摊,2:光地)")
    private Integer boothType;

    /**
     * These totals are Long, unlike the Integer order amounts, and no unit is stated for them.
     */
    @ApiModelProperty(value = "合同实际总金额")
    private Long wholeAgreementAmount;

    @ApiModelProperty(value = "已付总金额")
    private Long wholePaidAmount;

    @ApiModelProperty(value = "未付总金额")
    private Long wholeUnpaidAmount;

    private Integer exhibitorBaseinfoId;

    @ApiModelProperty(value = "发票状态")
    private Integer invoiceStatus;

    @ApiModelProperty(value = "下单时间")
    private String createTime;

    /**
     * Each element is a ServiceOrderDetailVO line belonging to this order.
     */
    @ApiModelProperty(value = "订单明细")
    private List<ServiceOrderDetailVO> detailVOs;
}
