/*
 * Exposes reviewed-exhibit records over Dubbo, forwarding each call unchanged to
 * ShipmentReviewExhibitService; this class adds no checks, conversion or state.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibit;
import com.melritra.exhibitor.service.shipment.ShipmentReviewExhibitService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class ShipmentReviewExhibitDubboServiceImpl implements ShipmentReviewExhibitDubboService {

    @Resource
    private ShipmentReviewExhibitService shipmentReviewExhibitService;

    @Override
    public void add(ShipmentReviewExhibit shipmentReviewExhibit) {
        shipmentReviewExhibitService.add(shipmentReviewExhibit);
    }

    @Override
    public void cancel(Integer id) {
        shipmentReviewExhibitService.cancel(id);
    }

    @Override
    public List<ShipmentReviewExhibit> findByUniqueId(String uniqueId) {
        return shipmentReviewExhibitService.findByUniqueId(uniqueId);
    }

    /**
     * Narrows the exhibitor's records to one order. ShipmentOrderDubboServiceImpl.cancel calls
     * clearOrderId on the same service for the order it cancels.
     */
    @Override
    public List<ShipmentReviewExhibit> findByUniqueIdAndOrderId(String uniqueId, Integer orderId) {
        return shipmentReviewExhibitService.findByUniqueIdAndOrderId(uniqueId, orderId);
    }

    @Override
    public void batchAdd(List<ShipmentReviewExhibit> shipmentReviewExhibits) {
        shipmentReviewExhibitService.batchAdd(shipmentReviewExhibits);
    }

}
