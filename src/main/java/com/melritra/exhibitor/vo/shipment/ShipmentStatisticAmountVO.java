/*
 * Holds a shipment's deposit totals (declared estimate, pending confirmation, expected, refunded,
 * unpaid, paid, appended discount, prepaid) as serializable Integer fields, which can be null.
 */
package com.melritra.exhibitor.vo.shipment;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * The all-args constructor takes its parameters in field declaration order, so reordering fields
 * silently changes what each positional argument means.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ShipmentStatisticAmountVO implements Serializable {
    /**
     * 申报估算保证金
     */
    private Integer declareAmount;
    /**
     * 待确认保证金总计
     */
    private Integer waitConfirmTotalMoney;
    /**
     * 本次预计保证金
     */
    private Integer orderAmount;
    /**
     * 已退款
     */
    private Integer refundAmount;
    /**
     * 未支付
     */
    private Integer unPaidAmount;
    /**
     * 已付保证金
     */
    private Integer sceneAmount;
    /**
     * 追加的保证金参展优惠
     */
    private Integer appendDiscountAmount;
    /**
     * 已预缴
     */
    private Integer scenePrePaymentAmount;
}
