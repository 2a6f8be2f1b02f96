/*
 * Extends the order view with a contact and the reviewed exhibit and service entities.
 * @EqualsAndHashCode(callSuper = true) makes equality include the inherited order fields.
 */
package com.melritra.exhibitor.vo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibit;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewService;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 承运订单详情: the order with its contact and its reviewed exhibits and services.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ShipmentOrderDetailVO extends ShipmentOrderVO {

    /**
     * 联系人
     */
    private String contactName;

    /**
     * 联系电话
     */
    private String contactMobile;

    /**
     * These lists hold the review entities themselves, not view objects.
     */
    private List<ShipmentReviewExhibit> exhibits;

    private List<ShipmentReviewService> services;
}
