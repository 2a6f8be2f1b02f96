/*
 * Exposes paged queries of shipment contact logs over Dubbo; the given ShipmentContactLog acts as
 * the query filter and is passed straight to ShipmentContactLogService.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentContactLog;
import com.melritra.exhibitor.service.shipment.ShipmentContactLogService;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class ShipmentContactLogDubboServiceImpl implements ShipmentContactLogDubboService {

    @Resource
    private ShipmentContactLogService shipmentContactLogService;

    @Override
    public PageInfo<ShipmentContactLog> findPage(ShipmentContactLog shipmentContactLog) {
        return shipmentContactLogService.page(shipmentContactLog);
    }
}
