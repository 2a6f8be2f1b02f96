/*
 * Maintains the extra service lines attached to a shipment declaration. The amount of a line is
 * price times quantity, stored as an int, and totalAmount always starts equal to
 * originTotalAmount. Add, delete and quantity changes first pass checkPreDeclareEndTime, while
 * reads go straight to the mapper.
 */
package com.melritra.exhibitor.service.shipment.impl;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareServiceMapper;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareServiceService;
import com.melritra.exhibitor.service.shipment.ShipmentTimeValidateService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class ShipmentDeclareServiceServiceImpl implements ShipmentDeclareServiceService {

    private final ShipmentDeclareServiceMapper shipmentDeclareServiceMapper;

    private final ShipmentTimeValidateService shipmentTimeValidateService;

    /**
     * Each line is stamped, priced and marked unreviewed before a single batch insert. The price
     * is truncated to an int before multiplying and the product is truncated again: price 12.7 and
     * quantity 2.5 give 12 × 2.5 = 30.0, stored as 30.
     */
    @Override
    public void batchAddShipmentDeclareService(List<ShipmentDeclareService> shipmentDeclareServices) {
        shipmentTimeValidateService.checkPreDeclareEndTime();
        shipmentDeclareServices.forEach(shipmentDeclareService -> {
            shipmentDeclareService.setCreateTime(new Date());
            shipmentDeclareService.setLastUpdateTime(new Date());
            shipmentDeclareService.setOriginTotalAmount(BigDecimal.valueOf(shipmentDeclareService.getPrice().intValue()).multiply(shipmentDeclareService.getQuantity()).intValue());
            shipmentDeclareService.setTotalAmount(shipmentDeclareService.getOriginTotalAmount());
            shipmentDeclareService.setReview(false);
        });
        shipmentDeclareServiceMapper.batchInsert(shipmentDeclareServices);
    }

    /**
     * The row is deleted whatever its review flag holds.
     */
    @Override
    public void delete(Integer id) {
        shipmentTimeValidateService.checkPreDeclareEndTime();
        shipmentDeclareServiceMapper.deleteByPrimaryKey(id);
    }

    /**
     * Reloads the row and recomputes it with the same truncating formula. Any earlier value of
     * totalAmount is replaced by the new origin amount, and the review flag is left unchanged.
     */
    @Override
    public void updateQuantity(Integer id, BigDecimal quantity) {
        shipmentTimeValidateService.checkPreDeclareEndTime();
        ShipmentDeclareService shipmentDeclareService = shipmentDeclareServiceMapper.selectByPrimaryKey(id);
        shipmentDeclareService.setQuantity(quantity);
        shipmentDeclareService.setOriginTotalAmount(BigDecimal.valueOf(shipmentDeclareService.getPrice().intValue()).multiply(quantity).intValue());
        shipmentDeclareService.setTotalAmount(shipmentDeclareService.getOriginTotalAmount());
        shipmentDeclareServiceMapper.updateByPrimaryKeySelective(shipmentDeclareService);
    }

    @Override
    public List<ShipmentDeclareService> findByUniqueId(String uniqueId) {
        return shipmentDeclareServiceMapper.selectByUniqueId(uniqueId);
    }

    @Override
    public List<ShipmentDeclareService> findByUniqueIdInAndCreateTimeBetween(List<String> uniqueIdList, String startDate, String endDate) {
        return shipmentDeclareServiceMapper.selectByUniqueIdInAndCreateTimeBetween(uniqueIdList, startDate, endDate);
    }

    @Override
    public ShipmentDeclareService findById(Integer id) {
        return shipmentDeclareServiceMapper.selectByPrimaryKey(id);
    }
}
