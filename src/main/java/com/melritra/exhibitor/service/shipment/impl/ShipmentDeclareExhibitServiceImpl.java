/*
 * Manages the exhibits listed on a shipment declaration. Every single-row and batch write first
 * calls checkPreDeclareEndTime, so anything that check throws stops the write before the database
 * is touched. Add and modify derive the volume from the three dimensions and then pass the exhibit
 * to the amount calculator, so the calculator receives an object that already carries the volume.
 * Deletion is refused for exhibits whose review flag is set. The uniqueId-wide operations and
 * batchInsert go straight to the mapper without the time check.
 */
package com.melritra.exhibitor.service.shipment.impl;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibitExample;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareExhibitMapper;
import com.melritra.exhibitor.service.shipment.DeclareAmountCalculateService;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareExhibitService;
import com.melritra.exhibitor.service.shipment.ShipmentTimeValidateService;

import java.util.List;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.example.common.exception.ServiceException;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@AllArgsConstructor
public class ShipmentDeclareExhibitServiceImpl implements ShipmentDeclareExhibitService {

    private final ShipmentDeclareExhibitMapper shipmentDeclareExhibitMapper;

    private final DeclareAmountCalculateService declareAmountCalculateService;

    private final ShipmentTimeValidateService shipmentTimeValidateService;

    /**
     * Volume uses the intValue of each dimension, so fractions are dropped before multiplying: 1.9
     * × 2 × 3 gives 1 × 2 × 3 = 6. A null dimension throws before anything is saved. The product
     * uses int arithmetic.
     */
    @Override
    public void addShipmentDeclareExhibit(ShipmentDeclareExhibit shipmentDeclareExhibit) {
        shipmentTimeValidateService.checkPreDeclareEndTime();
        Integer volume = shipmentDeclareExhibit.getLen().intValue() * shipmentDeclareExhibit.getWidth().intValue() * shipmentDeclareExhibit.getHeight().intValue();
        shipmentDeclareExhibit.setVolume(volume);
        declareAmountCalculateService.calculateDeclareExhibitAmount(shipmentDeclareExhibit);
        // supplementBasic runs after the amount calculation and right before the insert, so the
        // row is written with the computed volume, amounts and basic fields together.
        SupplementBasicUtil.supplementBasic(shipmentDeclareExhibit);
        shipmentDeclareExhibitMapper.insertSelective(shipmentDeclareExhibit);
    }

    /**
     * Uses the same volume and amount steps as add, but refreshes only the last-update fields. The
     * update is selective by primary key, so the incoming exhibit must carry its id.
     */
    @Override
    public void modifyShipmentDeclareExhibit(ShipmentDeclareExhibit shipmentDeclareExhibit) {
        shipmentTimeValidateService.checkPreDeclareEndTime();
        Integer volume = shipmentDeclareExhibit.getLen().intValue() * shipmentDeclareExhibit.getWidth().intValue() * shipmentDeclareExhibit.getHeight().intValue();
        shipmentDeclareExhibit.setVolume(volume);
        declareAmountCalculateService.calculateDeclareExhibitAmount(shipmentDeclareExhibit);
        SupplementBasicUtil.supplementLastUpdate(shipmentDeclareExhibit);
        shipmentDeclareExhibitMapper.updateByPrimaryKeySelective(shipmentDeclareExhibit);
    }

    /**
     * An id with no row returns silently. A reviewed exhibit is rejected with a ServiceException,
     * and nothing is deleted.
     */
    @Override
    public void deleteShipmentDeclareExhibit(Integer id) {
        shipmentTimeValidateService.checkPreDeclareEndTime();
        ShipmentDeclareExhibit shipmentDeclareExhibit = shipmentDeclareExhibitMapper.selectByPrimaryKey(id);
        if (Objects.isNull(shipmentDeclareExhibit)) {
            return;
        }
        //已复核,不能删除
        if (shipmentDeclareExhibit.getReview()) {
            throw new ServiceException("该展品已复核,不能删除");
        }
        shipmentDeclareExhibitMapper.deleteByPrimaryKey(id);
    }

    /**
     * Every id is checked before any delete runs, so a single reviewed exhibit aborts the whole
     * batch and nothing is removed. Ids with no row are skipped, and a null review flag counts as
     * not reviewed.
     */
    @Override
    public void batchDelete(List<Integer> ids) {
        shipmentTimeValidateService.checkPreDeclareEndTime();
        for (Integer id : ids) {
            ShipmentDeclareExhibit exhibit = shipmentDeclareExhibitMapper.selectByPrimaryKey(id);
            //已复核,不能删除
            if (Objects.nonNull(exhibit) && Boolean.TRUE.equals(exhibit.getReview())) {
                throw new ServiceException("该展品已复核,不能删除");
            }
        }
        ShipmentDeclareExhibitExample example = new ShipmentDeclareExhibitExample();
        example.createCriteria()
                .andIdIn(ids);
        shipmentDeclareExhibitMapper.deleteByExample(example);
    }

    /**
     * Clears the exhibits for the uniqueId through the mapper. This path has no time check and no
     * review check.
     */
    @Override
    public void deleteByUniqueId(String uniqueId) {
        shipmentDeclareExhibitMapper.clearExhibit(uniqueId);
    }

    @Override
    public List<ShipmentDeclareExhibit> findByUniqueId(String uniqueId) {
        return shipmentDeclareExhibitMapper.selectByUniqueId(uniqueId);
    }

    @Override
    public List<ShipmentDeclareExhibit> findUnReviewExhibitList(String uniqueId) {
        return shipmentDeclareExhibitMapper.findUnReviewExhibitList(uniqueId);
    }

    @Override
    public List<ShipmentDeclareExhibit> findByUniqueIdInAndCreateTimeBetween(List<String> uniqueIdList, String startDate, String endDate) {
        return shipmentDeclareExhibitMapper.selectByUniqueIdInAndCreateTimeBetween(uniqueIdList, startDate, endDate);
    }

    @Override
    public ShipmentDeclareExhibit findById(Integer id) {
        return shipmentDeclareExhibitMapper.selectByPrimaryKey(id);
    }

    /**
     * Stores the exhibits as given. No time check runs, and volume, amounts and basic fields are
     * not derived here.
     */
    @Override
    public void batchInsert(List<ShipmentDeclareExhibit> exhibits) {
        shipmentDeclareExhibitMapper.batchInsert(exhibits);
    }

    @Override
    public int countByUniqueId(String uniqueId) {
        return shipmentDeclareExhibitMapper.countByUniqueId(uniqueId);
    }
}
