/*
 * Add, batch add, cancel by id, and queries by uniqueId or by uniqueId plus order id for
 * ShipmentReviewService records; unlike the exhibit counterpart, it also updates a BigDecimal
 * quantity by id.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewService;

import java.math.BigDecimal;
import java.util.List;

public interface ShipmentReviewServiceDubboService {
    void cancel(Integer id);

    List<ShipmentReviewService> findByUniqueId(String uniqueId);

    List<ShipmentReviewService> findByUniqueIdAndOrderId(String uniqueId,Integer orderId);

    void add(ShipmentReviewService shipmentReviewService);

    void updateQuantity(Integer id, BigDecimal quantity);

    void batchAdd(List<ShipmentReviewService> batchAddServiceList);

}
