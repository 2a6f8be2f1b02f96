/*
 * Add, batch add, cancel by id and list-by-uniqueId operations for ShipmentReviewExhibit records,
 * with an extra lookup narrowed by an order id.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibit;

import java.util.List;

public interface ShipmentReviewExhibitDubboService {
    void add(ShipmentReviewExhibit shipmentReviewExhibit);

    void cancel(Integer id);

    List<ShipmentReviewExhibit> findByUniqueId(String uniqueId);

    List<ShipmentReviewExhibit> findByUniqueIdAndOrderId(String uniqueId,Integer orderId);

    void batchAdd(List<ShipmentReviewExhibit> shipmentReviewExhibitList);

}
