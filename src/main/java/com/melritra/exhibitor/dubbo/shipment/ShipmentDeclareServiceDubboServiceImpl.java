/*
 * Exposes lookups of the services declared for a shipment over Dubbo, either all of them for a
 * declaration's unique id or one by id; ShipmentDeclareService here is the bean type, not the
 * service class of the same name.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareServiceService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

/**
 * @description: 申报服务
 */
@Service
public class ShipmentDeclareServiceDubboServiceImpl implements ShipmentDeclareServiceDubboService {

    @Resource
    private ShipmentDeclareServiceService shipmentDeclareServiceService;

    @Override
    public List<ShipmentDeclareService> findByUniqueId(String uniqueId) {
        return shipmentDeclareServiceService.findByUniqueId(uniqueId);
    }

    @Override
    public ShipmentDeclareService findById(Integer id) {
        return shipmentDeclareServiceService.findById(id);
    }
}
