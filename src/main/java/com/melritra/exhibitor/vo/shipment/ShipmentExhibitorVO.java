/*
 * Plain serializable value holder for one exhibitor's shipment summary, with accessors generated
 * by Lombok rather than written by hand.
 */
package com.melritra.exhibitor.vo.shipment;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field below, so
 * adding a field changes equality.
 */
@Data
public class ShipmentExhibitorVO implements Serializable {

    private String uniqueId; //唯一Id
    /**
     * Every field uses a wrapper type, so each one can stay null when unset instead of defaulting
     * to zero.
     */
    private Integer paidAmount; //配送金额
    private Date createTime; //订单日期
    private String businessName; //展商名称
    private String boothNo; //展位号
    private Integer boothType; //展位类型
    private Double boothArea; //展位面积
    private Integer declareAmount; //申报配送品总数 包括可配送
    private Integer waitConfirmTotalMoney;
    private Integer waitConfirmMoney;
    private Integer waitConfirmMoneyStatus;
    private Integer confirmMoneyStatus;
    private Integer declareId;
    private Integer declarationStatus;
    private String declarationUrl;
    private String declarationSignUrl;
    private Integer orderAmount; //系统配送商品合计
    private Integer appendDiscountAmount;
    private Integer unpaidAmount;
    /**
     * Unlike createTime, this is a String, so its format is whatever text the caller stores.
     */
    private String lastUpdateTime;

}
