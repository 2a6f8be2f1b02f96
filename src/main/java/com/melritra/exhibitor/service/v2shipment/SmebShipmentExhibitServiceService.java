/*
 * Declares CRUD and lookups for SmebShipmentExhibitService records. A single record is fetched by
 * a service type string or by an Integer gross weight, and all records are available as a full
 * list or as a PageHelper page.
 */
package com.melritra.exhibitor.service.v2shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitService;

import java.util.List;

public interface SmebShipmentExhibitServiceService {

    boolean save(SmebShipmentExhibitService item);

    boolean delete(Integer id);

    List<SmebShipmentExhibitService> list();

    SmebShipmentExhibitService findByType(String serviceType);

    SmebShipmentExhibitService findByWeight(Integer grossWeight);

    void update(SmebShipmentExhibitService item);

    PageInfo<SmebShipmentExhibitService> findPage(SmebShipmentExhibitService item);
}
