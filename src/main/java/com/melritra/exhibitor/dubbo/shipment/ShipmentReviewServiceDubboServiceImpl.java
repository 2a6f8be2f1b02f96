/*
 * Exposes reviewed-service records over Dubbo as thin pass-throughs to
 * ShipmentReviewServiceService, with no checks or state of its own.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewService;
import com.melritra.exhibitor.service.shipment.ShipmentReviewServiceService;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class ShipmentReviewServiceDubboServiceImpl implements ShipmentReviewServiceDubboService {
    @Resource
    private ShipmentReviewServiceService shipmentReviewServiceService;

    @Override
    public void cancel(Integer id) {
        shipmentReviewServiceService.cancel(id);
    }

    @Override
    public List<ShipmentReviewService> findByUniqueId(String uniqueId) {
        return shipmentReviewServiceService.findByUniqueId(uniqueId);
    }

    /**
     * This is the order-scoped lookup. ShipmentOrderDubboServiceImpl.cancel calls clearOrderId on
     * the same service when it cancels an order.
     */
    @Override
    public List<ShipmentReviewService> findByUniqueIdAndOrderId(String uniqueId, Integer orderId) {
        return shipmentReviewServiceService.findByUniqueIdAndOrderId(uniqueId, orderId);
    }

    @Override
    public void add(ShipmentReviewService shipmentReviewService) {
        shipmentReviewServiceService.add(shipmentReviewService);
    }

    @Override
    public void updateQuantity(Integer id, BigDecimal quantity) {
        // The BigDecimal quantity goes straight through without rounding here, so a fractional
        // quantity reaches the service as given.
        shipmentReviewServiceService.updateQuantity(id, quantity);
    }

    @Override
    public void batchAdd(List<ShipmentReviewService> shipmentReviewServices) {
        shipmentReviewServiceService.batchAdd(shipmentReviewServices);
    }
}
