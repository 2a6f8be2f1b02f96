/*
 * Creates, cancels and edits review exhibit records, and keeps the review flag on the linked
 * declare exhibit in step. Before add, batchAdd and modify write a record, they derive its volume
 * from length, width and height, zero the package volume for the no-wrapper package type, and hand
 * the record to ReviewAmountCalculateService. Add and batchAdd then set linked declare exhibits to
 * the normal-status constant, and cancel sets the no-status constant. These three are
 * transactional with rollback on any exception, so a failure in the flag update also undoes the
 * insert or delete.
 */
package com.melritra.exhibitor.service.shipment.impl;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibit;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.common.enums.PackageTypeEum;
import com.melritra.exhibitor.common.utils.SupplementBasicUtil;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareExhibitMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentReviewExhibitMapper;
import com.melritra.exhibitor.dto.shipment.ShipmentExcelDTO;
import com.melritra.exhibitor.service.shipment.ReviewAmountCalculateService;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.service.shipment.ShipmentReviewExhibitService;
import com.melritra.exhibitor.vo.shipment.ShipmentReviewExhibitVO;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class ShipmentReviewExhibitServiceImpl implements ShipmentReviewExhibitService {
    private final ShipmentReviewExhibitMapper shipmentReviewExhibitMapper;
    private final ShipmentDeclareExhibitMapper shipmentDeclareExhibitMapper;
    private final ReviewAmountCalculateService reviewAmountCalculateService;
    private final ShipmentDeclareService shipmentDeclareService;


    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(ShipmentReviewExhibit shipmentReviewExhibit) {

        // Volume is the plain product of the three dimensions; for example, 10 × 20 × 30 gives
        // 6000. If any dimension is null, unboxing throws a NullPointerException before anything
        // is written.
        Integer volume = shipmentReviewExhibit.getLen() * shipmentReviewExhibit.getWidth() * shipmentReviewExhibit.getHeight();
        shipmentReviewExhibit.setVolume(volume);

        Integer declareExhibitId = shipmentReviewExhibit.getDeclareExhibitId();
        // The submit check runs only for records linked to a declare exhibit. Any exception it
        // raises aborts the method and rolls back the transaction.
        if (Objects.nonNull(declareExhibitId)) {
            shipmentDeclareService.checkSubmit(shipmentReviewExhibit.getUniqueId());
        }
        // equals is called on the record's package type, so a null package type throws here.
        // Zeroing happens before the amount calculation, so the calculation receives the zeroed
        // package volume.
        if (shipmentReviewExhibit.getPackageType().equals(PackageTypeEum.NO_WRAPPER.getType())) {
            shipmentReviewExhibit.setPackageVolume(BigDecimal.ZERO);
        }
        // The amount calculation runs after volume and package volume are set, so it receives the
        // derived values rather than the caller's.
        reviewAmountCalculateService.calculateReviewExhibitAmount(shipmentReviewExhibit);
        // New records get their basic fields filled here, whereas modify only refreshes the
        // last-update fields.
        SupplementBasicUtil.supplementBasic(shipmentReviewExhibit);

        int inserted = shipmentReviewExhibitMapper.insertSelective(shipmentReviewExhibit);

        // The declare exhibit's review flag changes only when the insert reports at least one
        // affected row.
        if (inserted > 0) {
            shipmentDeclareExhibitMapper.updateReviewById(declareExhibitId, ExhibitorConstant.STATUS_NORMAL);
        }
    }


    @Transactional(rollbackFor = Exception.class)
    @Override
    public void cancel(Integer id) {

        ShipmentReviewExhibit shipmentReviewExhibit = shipmentReviewExhibitMapper.selectByPrimaryKey(id);
        // An unknown id is ignored silently, and no flag is changed.
        if (Objects.isNull(shipmentReviewExhibit)) {
            return;
        }
        int deleted = shipmentReviewExhibitMapper.deleteByPrimaryKey(id);

        if (deleted > 0) {
            // The declare exhibit id comes from the record read before the delete, because the row
            // no longer exists afterwards.
            shipmentDeclareExhibitMapper.updateReviewById(shipmentReviewExhibit.getDeclareExhibitId(), ExhibitorConstant.STATUS_NO);
        }
    }

    @Override
    public List<ShipmentReviewExhibit> findByUniqueId(String uniqueId) {

        return shipmentReviewExhibitMapper.selectByUniqueId(uniqueId);
    }

    @Override
    public List<ShipmentReviewExhibit> findByUniqueIdAndOrderId(String uniqueId, Integer orderId) {
        return shipmentReviewExhibitMapper.selectByUniqueIdAndOrderId(uniqueId, orderId);

    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void batchAdd(List<ShipmentReviewExhibit> shipmentReviewExhibits) {
        // A null or empty list does nothing.
        if (CollectionUtils.isEmpty(shipmentReviewExhibits)) {
            return;
        }
        shipmentReviewExhibits.forEach(shipmentReviewExhibit -> {
            Integer volume = shipmentReviewExhibit.getLen() * shipmentReviewExhibit.getWidth() * shipmentReviewExhibit.getHeight();
            shipmentReviewExhibit.setVolume(volume);
            if (shipmentReviewExhibit.getPackageType().equals(PackageTypeEum.NO_WRAPPER.getType())) {
                shipmentReviewExhibit.setPackageVolume(BigDecimal.ZERO);
            }
            reviewAmountCalculateService.calculateReviewExhibitAmount(shipmentReviewExhibit);
            SupplementBasicUtil.supplementBasic(shipmentReviewExhibit);
            // A missing link is stored as 0. This keeps the != 0 filter below from unboxing null,
            // and it marks the record as unlinked.
            if (shipmentReviewExhibit.getDeclareExhibitId() == null) {
                shipmentReviewExhibit.setDeclareExhibitId(0);
            }
        });
        shipmentReviewExhibitMapper.batchInsert(shipmentReviewExhibits);

        // Only records with a non-zero link are kept. For example, ids [5, 0, 8] give [5, 8], and
        // those get one bulk flag update.
        List<Integer> declareExhibitIds = shipmentReviewExhibits.stream().map(ShipmentReviewExhibit::getDeclareExhibitId).filter(declareExhibitId -> declareExhibitId != 0).collect(Collectors.toList());
        if (!declareExhibitIds.isEmpty()) {
            shipmentDeclareExhibitMapper.updateReviewByIds(declareExhibitIds, ExhibitorConstant.STATUS_NORMAL);

        }


    }

    @Override
    public void clearOrderId(Integer orderId) {
        shipmentReviewExhibitMapper.clearOrderId(orderId);

    }


    @Override
    public List<ShipmentReviewExhibit> findByOrderIds(List<Integer> orderIds) {
        // A null or empty order-id list returns an immutable empty list without querying.
        if (CollectionUtils.isEmpty(orderIds)) {
            return Collections.emptyList();
        }
        return shipmentReviewExhibitMapper.selectByOrderIds(orderIds);
    }

    @Override
    public void modify(ShipmentReviewExhibit shipmentReviewExhibit) {
        Integer volume = shipmentReviewExhibit.getLen() * shipmentReviewExhibit.getWidth() * shipmentReviewExhibit.getHeight();
        shipmentReviewExhibit.setVolume(volume);
        if (shipmentReviewExhibit.getPackageType().equals(PackageTypeEum.NO_WRAPPER.getType())) {
            shipmentReviewExhibit.setPackageVolume(BigDecimal.ZERO);
        }
        reviewAmountCalculateService.calculateReviewExhibitAmount(shipmentReviewExhibit);
        SupplementBasicUtil.supplementLastUpdate(shipmentReviewExhibit);
        shipmentReviewExhibitMapper.updateByPrimaryKeySelective(shipmentReviewExhibit);

    }

    @Override
    public List<ShipmentReviewExhibitVO> findExcelExportList(ShipmentExcelDTO shipmentExcelDTO) {
        return shipmentReviewExhibitMapper.selectExcelExportList(shipmentExcelDTO);
    }


    /**
     * This is the only constructor, so Spring injects all four collaborators through it.
     */
    public ShipmentReviewExhibitServiceImpl(final ShipmentReviewExhibitMapper shipmentReviewExhibitMapper, final ShipmentDeclareExhibitMapper shipmentDeclareExhibitMapper, final ReviewAmountCalculateService reviewAmountCalculateService, final ShipmentDeclareService shipmentDeclareService) {
        this.shipmentReviewExhibitMapper = shipmentReviewExhibitMapper;
        this.shipmentDeclareExhibitMapper = shipmentDeclareExhibitMapper;
        this.reviewAmountCalculateService = reviewAmountCalculateService;
        this.shipmentDeclareService = shipmentDeclareService;
    }
}
