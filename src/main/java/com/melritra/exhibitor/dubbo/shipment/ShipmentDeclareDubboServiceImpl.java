/*
 * Exposes reads and updates of the shipment declaration master record over Dubbo by delegating to
 * ShipmentDeclareService. The only step added here is stamping the update time before an update by
 * id.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.vo.shipment.ShipmentDeclareVO;

import java.util.Date;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

/**
 * @description: 发运申报
 */
@Service
public class ShipmentDeclareDubboServiceImpl implements ShipmentDeclareDubboService {

    @Resource
    private ShipmentDeclareService shipmentDeclareService;

    @Override
    public ShipmentDeclareVO findDeclareDetailByUniqueId(String uniqueId) {
        // Returns the detailed declaration view built by the service, whereas findByUniqueId below
        // returns the bare master record.
        return shipmentDeclareService.findDeclareDetailByUniqueId(uniqueId);
    }

    /**
     * 更新申报主单
     *
     * @param shipmentDeclare
     */
    @Override
    public void updateShipmentDeclare(ShipmentDeclare shipmentDeclare) {
        // Sets the time on the caller's object, so the caller sees the new lastUpdateTime after
        // this returns.
        shipmentDeclare.setLastUpdateTime(new Date());
        shipmentDeclareService.updateById(shipmentDeclare);
    }

    /**
     * 查询发运申报主表
     *
     * @param uniqueId
     * @return
     */
    @Override
    public ShipmentDeclare findByUniqueId(String uniqueId) {
        return shipmentDeclareService.findByUniqueId(uniqueId);
    }


}
