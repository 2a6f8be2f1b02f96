/*
 * Declares the shipment base record operations: lookup by uniqueId, update, and a batch lookup.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentBase;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentBaseVO;

import java.util.List;

/**
 * 托运单base表
 */
public interface SmebShipmentBaseExport {

    /**
     * 根据uniqueId获取托运单
     * @param uniqueId
     * @return
     */
    ShipmentBaseVO findByUniqueId(String uniqueId);

    /**
     * 修改托运单
     * @param ship
     * @return
     */
    ShipmentBaseVO update(SmebShipmentBase ship);

    /**
     * Batch form of the lookup. It takes a list of uniqueIds and returns entity beans rather than
     * view objects.
     */
    List<SmebShipmentBase> findByUniqueIds(List<String> uniqueIds);

}
