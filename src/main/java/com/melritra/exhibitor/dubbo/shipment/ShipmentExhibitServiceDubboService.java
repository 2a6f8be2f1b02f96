/*
 * Create, update, list and delete for SmebShipmentExhibitService records; save and update take the
 * entity and return a ShipmentExhibitServiceVO view, and findList takes no filter.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.vo.shipment.ShipmentExhibitServiceVO;

import java.util.List;

public interface ShipmentExhibitServiceDubboService {

    ShipmentExhibitServiceVO save(SmebShipmentExhibitService shipmentExhibitService);

    ShipmentExhibitServiceVO update(SmebShipmentExhibitService shipmentExhibitService);

    List<ShipmentExhibitServiceVO> findList();

    void delete(Integer id);

}
