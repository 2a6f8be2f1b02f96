/*
 * Stores reviewed-service rows for a shipment and keeps the declared service's used quantity in
 * step with them. Every write path computes originTotalAmount from price and quantity and copies
 * it into totalAmount. Rows with a non-zero declareServiceId also move usage on the
 * declared-service mapper. Each write method runs in one transaction, so a thrown ServiceException
 * undoes the row change and any quantity change made before it. Lookups and the export list pass
 * straight through to the review mapper.
 */
package com.melritra.exhibitor.service.shipment.impl;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewService;
import com.melritra.exhibitor.dao.shipment.ShipmentDeclareServiceMapper;
import com.melritra.exhibitor.dao.shipment.ShipmentReviewServiceMapper;
import com.melritra.exhibitor.dto.shipment.ShipmentExcelDTO;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.service.shipment.ShipmentReviewServiceService;
import com.melritra.exhibitor.vo.shipment.ShipmentReviewServiceVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.example.common.exception.ServiceException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Reviewed services. A linked review consumes quantity from its declared service: add increases
 * the used quantity, and cancel gives it back.
 */
@Service
public class ShipmentReviewServiceServiceImpl implements ShipmentReviewServiceService {
    private final ShipmentReviewServiceMapper shipmentReviewServiceMapper;
    /**
     * Holds the declared service's used quantity; add, cancel and updateQuantity raise or lower it
     * by row quantities.
     */
    private final ShipmentDeclareServiceMapper shipmentDeclareServiceMapper;
    /**
     * Used only by add, for the checkSubmit call on the row's uniqueId.
     */
    private final ShipmentDeclareService shipmentDeclareService;


    @Transactional(rollbackFor = Exception.class)
    @Override
    public void batchAdd(List<ShipmentReviewService> shipmentReviewServices) {
        // Spring's CollectionUtils.isEmpty is true for both null and an empty list, so neither
        // reaches batchInsert.
        if (CollectionUtils.isEmpty(shipmentReviewServices)) {
            return;
        }
        shipmentReviewServices.forEach(shipmentReviewService -> {
            // Batch rows are unlinked and unordered (0 ids). They consume no declared quantity,
            // and cancel skips the subtraction for them.
            shipmentReviewService.setDeclareServiceId(0);
            shipmentReviewService.setOrderId(0);
            shipmentReviewService.setCreateTime(new Date());
            shipmentReviewService.setLastUpdateTime(new Date());
            // price × quantity, truncated toward zero by intValue. For example, 150 × 2.5 = 375,
            // and 150 × 0.333 = 49.95 → 49. totalAmount starts equal to originTotalAmount.
            shipmentReviewService.setOriginTotalAmount(BigDecimal.valueOf(shipmentReviewService.getPrice()).multiply(shipmentReviewService.getQuantity()).intValue());
            shipmentReviewService.setTotalAmount(shipmentReviewService.getOriginTotalAmount());
        });
        // All rows are stamped first and then written in a single mapper call, so each row goes in
        // with its ids, times and amounts set.
        shipmentReviewServiceMapper.batchInsert(shipmentReviewServices);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void cancel(Integer id) {
        ShipmentReviewService shipmentReviewService = shipmentReviewServiceMapper.selectByPrimaryKey(id);
        // An unknown id does nothing, so a repeated cancel neither deletes nor gives back quantity
        // a second time.
        if (Objects.isNull(shipmentReviewService)) {
            return;
        }
        // 0 marks an unlinked review. Only linked ones return their quantity before the row is
        // deleted.
        if (shipmentReviewService.getDeclareServiceId() != 0) {
            shipmentDeclareServiceMapper.subtractUseQuantityById(shipmentReviewService.getQuantity(), shipmentReviewService.getDeclareServiceId());

        }
        // The delete runs after the give-back in the same transaction, so if it fails the
        // subtraction is rolled back too.
        shipmentReviewServiceMapper.deleteByPrimaryKey(id);
    }

    @Override
    public List<ShipmentReviewService> findByUniqueId(String uniqueId) {
        return shipmentReviewServiceMapper.selectByUniqueId(uniqueId);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(ShipmentReviewService shipmentReviewService) {

        Integer declareServiceId = shipmentReviewService.getDeclareServiceId();
        // add always needs a declared service, unlike batchAdd.
        if (Objects.isNull(declareServiceId)) {
            throw new ServiceException("申报服务ID不能为空");
        }
        // Runs before any field is set or row written, so if it throws, nothing is inserted and no
        // quantity is used.
        shipmentDeclareService.checkSubmit(shipmentReviewService.getUniqueId());
        shipmentReviewService.setCreateTime(new Date());
        shipmentReviewService.setLastUpdateTime(new Date());

        shipmentReviewService.setOriginTotalAmount(BigDecimal.valueOf(shipmentReviewService.getPrice()).multiply(shipmentReviewService.getQuantity()).intValue());
        shipmentReviewService.setTotalAmount(shipmentReviewService.getOriginTotalAmount());
        // The row is written before usage is raised; the addUseQuantityById result below decides
        // whether both stay.
        shipmentReviewServiceMapper.insertSelective(shipmentReviewService);
        // Zero affected rows is treated as the quantity exceeding the declared quantity. The
        // exception rolls back the insert above.
        int added = shipmentDeclareServiceMapper.addUseQuantityById(shipmentReviewService.getQuantity(), declareServiceId);
        if (added <= 0) {
            throw new ServiceException("复核数量不能大于申报数量");
        }
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void updateQuantity(Integer id, BigDecimal quantity) {
        // The id must exist, or setQuantity throws NullPointerException. The amount is recomputed
        // with the same truncation as add.
        ShipmentReviewService shipmentReviewService = shipmentReviewServiceMapper.selectByPrimaryKey(id);
        // Captured before setQuantity overwrites it, because the declared usage must be lowered by
        // what this row held before.
        BigDecimal oldQuantity = shipmentReviewService.getQuantity();
        shipmentReviewService.setQuantity(quantity);
        shipmentReviewService.setOriginTotalAmount(BigDecimal.valueOf(shipmentReviewService.getPrice()).multiply(shipmentReviewService.getQuantity()).intValue());
        shipmentReviewService.setTotalAmount(shipmentReviewService.getOriginTotalAmount());

        shipmentReviewService.setLastUpdateTime(new Date());
        // The row is saved before the quantity check; if the check fails, this update is rolled
        // back with everything else.
        shipmentReviewServiceMapper.updateByPrimaryKeySelective(shipmentReviewService);
        if (shipmentReviewService.getDeclareServiceId() != 0) {
            // Subtracting first means the add below is checked against usage without this row. For
            // example, if the row held 3 and the new quantity is 5, usage moves by a net 2 rather
            // than gaining 5 on top of the old 3.
            shipmentDeclareServiceMapper.subtractUseQuantityById(oldQuantity, shipmentReviewService.getDeclareServiceId());
            int added = shipmentDeclareServiceMapper.addUseQuantityById(quantity, shipmentReviewService.getDeclareServiceId());
            // Throwing here undoes the row update and the subtraction above, leaving the previous
            // quantity and usage as they were.
            if (added <= 0) {
                throw new ServiceException("复核数量不能大于申报数量");
            }
        }
    }

    @Override
    public void clearOrderId(Integer orderId) {
        // Passes orderId to the mapper unchanged; which rows it clears is decided by the mapper.
        shipmentReviewServiceMapper.clearOrderId(orderId);
    }

    @Override
    public List<ShipmentReviewService> findByUniqueIdAndOrderId(String uniqueId, Integer orderId) {

        // Read-only; both filters go to the mapper as given.
        return shipmentReviewServiceMapper.selectByUniqueIdAndOrderId(uniqueId, orderId);

    }

    @Override
    public List<ShipmentReviewService> findByOrderIds(List<Integer> orderIds) {
        // The id list is passed through as is; how an empty or null list is handled is left to the
        // mapper.
        return shipmentReviewServiceMapper.selectByOrderIds(orderIds);
    }

    @Override
    public List<ShipmentReviewServiceVO> findExcelExportList(ShipmentExcelDTO shipmentExcelDTO) {

        // The DTO's filters go to the mapper unchanged, and rows come back as view objects for the
        // export.
        return shipmentReviewServiceMapper.selectExcelExportList(shipmentExcelDTO);
    }


    public ShipmentReviewServiceServiceImpl(final ShipmentReviewServiceMapper shipmentReviewServiceMapper, final ShipmentDeclareServiceMapper shipmentDeclareServiceMapper, final ShipmentDeclareService shipmentDeclareService) {
        this.shipmentReviewServiceMapper = shipmentReviewServiceMapper;
        this.shipmentDeclareServiceMapper = shipmentDeclareServiceMapper;
        this.shipmentDeclareService = shipmentDeclareService;
    }
}
