package com.melritra.exhibitor.dto.invoice;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description : 订单开票管理列表dto
 */
@Data
public class ExhibitOrderInvoiceDTO implements Serializable {

    /**
     *协议展馆或其他补充名
     */
    private String agreementExhibitName;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 年份
     */
    private Integer year;

    /**
     * 费用类型
     */
    private Integer productType;

    /**
     * 开票申请状态
     */
    private Integer invoiceApply;

    /**
     * 合同应收大于已收
     */
    private Integer unpaidAmountFlag;

    /**
     * 展会名称  =》哪个展会的权限
     */
    private String hall;

    /**
     * 赞助商id
     */
    private Integer sponsorId;

    /**
     * 赞助商name
     */
    private String sponsorName;

    /**
     * 开票状态
     */
    private Integer invoiceStatus;

    /**
     * 订单负责人id
     */
    private Integer createById;

    /**
     * 平台类型
     */
    private Integer platformType;

    /**
     * 页数
     */
    private Integer pageNum;

    /**
     * 每页数量
     */
    private Integer pageSize;

    /**
     * 搜索关键词
     */
    private String searchKey;

    /**
     * 合同金额排序
     */
    private Integer agreementAmountSort;
}
