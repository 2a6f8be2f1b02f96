/*
 * Carries one exhibitor's booth assignment for a given edition: old and new booth numbers, area,
 * type and status, plus payment account details in paired Chinese and English fields. Lombok @Data
 * supplies the accessors, equals, hashCode and toString, and Swagger annotations describe each
 * field in the API docs.
 */
package com.melritra.exhibitor.bean.basic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 展商展位信息
 */
@Data
@ApiModel(value = "展位信息")
public class ExhibitorBooth implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable across builds for as long as this
     * value stays unchanged.
     */
    private static final long serialVersionUID = -3275949953203283578L;

    @ApiModelProperty(value = "展商id（smdm_exhibitor_baseinfo.id）")
    private Integer exhibitorBaseinfoId;

    @ApiModelProperty(value = "届数")
    private Integer number;

    @ApiModelProperty(value = "老展位号")
    private String oldBoothNo;

    @ApiModelProperty(value = "展馆id")
    private String boothId;

    @ApiModelProperty(value = "新展位号")
    private String boothNo;

    @ApiModelProperty(value = "展位面积")
    private String boothArea;

    @ApiModelProperty(value = "展位类型")
    private Integer boothType;

    @ApiModelProperty(value = "状态")
    private Integer status;

    /**
     * Per its description, this key tells apart account records that carry no exhibitorBaseinfoId.
     */
    @ApiModelProperty(value = "唯一id 用来区分没有展商id的账号信息")
    private String uniqueId;

    @ApiModelProperty(value = "收款账户")
    private String receiptBankAccount;

    @ApiModelProperty(value = "收款账户 英文")
    private String receiptBankAccountEn;

    @ApiModelProperty(value = "开户行")
    private String bank;

    @ApiModelProperty(value = "开户行 英文")
    private String bankEn;

    @ApiModelProperty(value = "帐号")
    private String accounts;

    @ApiModelProperty(value = "帐号 英文")
    private String accountsEn;
}
