/*
 * A single paged query of ShipmentContactLog records, taking a ShipmentContactLog as filter and
 * returning PageInfo.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentContactLog;

public interface ShipmentContactLogDubboService {
    PageInfo<ShipmentContactLog> findPage(ShipmentContactLog shipmentContactLog);

}
