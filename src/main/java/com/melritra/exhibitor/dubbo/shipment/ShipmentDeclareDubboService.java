/*
 * Access to ShipmentDeclare data by uniqueId, either as the entity or as a ShipmentDeclareVO
 * detail view, plus an update that takes the entity.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.vo.shipment.ShipmentDeclareVO;

public interface ShipmentDeclareDubboService {
    ShipmentDeclareVO findDeclareDetailByUniqueId(String uniqueId);
    void updateShipmentDeclare(ShipmentDeclare shipmentDeclare);

    ShipmentDeclare findByUniqueId(String uniqueId);
}
