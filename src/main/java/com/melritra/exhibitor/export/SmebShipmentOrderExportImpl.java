/*
 * Adapts SmebShipmentOrderService for Dubbo callers: each method passes its arguments unchanged to
 * that service and returns the service's result. The class holds no state apart from the injected
 * service and a logger. Because nothing else happens here, every check and every empty-input rule
 * comes from the service's own methods.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrder;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentOrderService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentOrderVO;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service
public class SmebShipmentOrderExportImpl implements SmebShipmentOrderExport {
    private static final Logger log = LoggerFactory.getLogger(SmebShipmentOrderExportImpl.class);
    @Resource
    private SmebShipmentOrderService shipmentOrderService;

    @Override
    public ShipmentOrderVO createOrder(String uniqueId, List<Integer> discountIds) {
        return shipmentOrderService.createOrder(uniqueId, discountIds);
    }

    @Override
    public List<SmebShipmentOrder> findPaidOrder(String boothNo) {
        return shipmentOrderService.findPaidOrder(boothNo);
    }

    @Override
    public List<SmebShipmentOrder> findByUniqueIds(List<String> uniqueIds) {
        // The list is passed as is to findByUniqueIdIn, so the service's handling of an empty or
        // null list applies.
        return shipmentOrderService.findByUniqueIdIn(uniqueIds);
    }

    @Override
    public List<String> getUniqueIdsByConfirmMoneyStatus(Integer year, Integer confirmMoneyStatus) {
        return shipmentOrderService.getUniqueIdsByConfirmMoneyStatusAndYear(year,confirmMoneyStatus);
    }

    @Override
    public void updateOpenInvoiceAmountById(Integer id, Integer openInvoiceAmount, Integer invoiceApply) {
        // The invoice amount and the invoiceApply value are written in the same service call,
        // keyed by the order id.
        shipmentOrderService.updateOpenInvoiceAmountById(id, openInvoiceAmount, invoiceApply);
    }

    @Override
    public List<SmebShipmentOrder> findByIds(List<Integer> ids) {
        return shipmentOrderService.findByIds(ids);
    }

    @Override
    public void batchUpdate(List<SmebShipmentOrder> shipmentOrders) {
        // The list is passed whole to the service, so the service decides what a batch update
        // does.
        shipmentOrderService.batchUpdate(shipmentOrders);
    }
}
