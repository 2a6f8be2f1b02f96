/*
 * Carries one invoice request in both directions of the ERP exchange: company and tax details, the
 * recipient, the amount, and the orders it covers. Orders appear in three shapes: single
 * detailLogId and orderId values, the detailLogIds and orderNos lists, and a JSON text pairing
 * order ids with platform types. Nothing in the class keeps these shapes in step, and equality
 * includes the BaseBean fields through callSuper = true.
 */
package com.melritra.exhibitor.erp.bean;

import com.melritra.common.bean.BaseBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * ERP开票资料: read from and posted to the ERP invoice HTTP API as JSON.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SmerpInvoiceBase extends BaseBean {

    private Integer id;

    /**
     * An Integer id, whereas the payment lines identify the exhibitor by a unique-id string.
     */
    private Integer exhibitorId;

    //订单详情Id
    private Integer detailLogId;

    //订单id
    private Integer orderId;

    //公司名称
    private String businessName;

    //发票类型
    private Integer invoiceType;

    //公司税号
    private String taxNo;

    //是否一般纳税人1:是，0：否
    private String taxpayerNo;

    //纳税人类型
    private Integer taxpayerType;

    //营业执照
    private String businessLicenseUrl;

    //收件人邮箱
    private String recipientsEmail;

    //主承办方
    private String sponsorName;

    //开票金额
    private Integer invoiceAmount;

    //openId
    private String openId;

    //项目id
    private Integer platformType;

    //订单详情id
    private List<Integer> detailLogIds;

    //订单编号
    private List<String> orderNos;

    //状态
    private Integer status;

    //锁定状态
    private Integer lockStatus;

    //订单id与平台类型, JSON数组 [{"orderId":1,"platformType":2}]
    private String orderIdsWithPlatformTypes;
}
