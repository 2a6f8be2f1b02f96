/*
 * Reads of ShipmentDeclareService records, as a list for a uniqueId or as one record by Integer
 * id.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareService;

import java.util.List;

public interface ShipmentDeclareServiceDubboService {
    List<ShipmentDeclareService> findByUniqueId(String uniqueId);

    ShipmentDeclareService findById(Integer id);


}
