/*
 * A plain serializable discount row with Lombok accessors. uniqueId ties it to a declaration, and
 * only together with declareType does the id name one discount.
 */
package com.melritra.exhibitor.vo.shipment;

import lombok.Data;

import java.io.Serializable;

/**
 * 承运折扣: a pre-declared (ShipmentDeclareDiscount) or on-site (ShipmentReviewDiscount) discount;
 * declareType (DeclareTypeEnum) tells which table the id belongs to.
 */
@Data
public class ShipmentDiscountVO implements Serializable {

    /**
     * Not unique on its own, since the two discount tables number their rows separately.
     */
    private Integer id;

    /**
     * 申报单标识
     */
    private String uniqueId;

    /**
     * 折扣金额(单位：分)
     */
    private Integer discountAmount;

    /**
     * 申报类型(1:预申报,2:现场录入)
     */
    private Integer declareType;
}
