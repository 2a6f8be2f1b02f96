/*
 * Manages the discounts on a shipment declaration over Dubbo. There are two kinds: declare
 * discounts, entered with the declaration, and review discounts, added during review. Most methods
 * delegate directly to ShipmentDiscountService. deleteDeclareDiscount is the exception: it checks
 * the discount's status, deletes it, and then recomputes the owning declaration through
 * ShipmentDeclareService, all in one transaction.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewDiscount;
import com.melritra.exhibitor.common.constant.ExhibitorConstant;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.service.shipment.ShipmentDiscountService;
import com.melritra.exhibitor.vo.shipment.ShipmentDiscountVO;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;
import org.example.common.exception.ServiceException;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description: 折扣
 */
@Service
public class ShipmentDiscountDubboServiceImpl implements ShipmentDiscountDubboService {

    @Resource
    private ShipmentDiscountService shipmentDiscountService;

    @Resource
    private ShipmentDeclareService shipmentDeclareService;

    @Override
    public List<ShipmentDeclareDiscount> findDeclareDiscountByUniqueId(String uniqueId) {
        return shipmentDiscountService.findDeclareDiscountByUniqueId(uniqueId);
    }

    @Override
    public void addDeclareDiscount(ShipmentDeclareDiscount shipmentDeclareDiscount) {
        shipmentDiscountService.addDeclareDiscount(shipmentDeclareDiscount);
    }

    /**
     * 新增审核折扣
     * @param shipmentReviewDiscount
     */
    @Override
    public void addReviewDiscount(ShipmentReviewDiscount shipmentReviewDiscount) {
        shipmentDiscountService.addReviewDiscount(shipmentReviewDiscount);
    }


    /**
     * 查询审核折扣
     * @param uniqueId
     * @return
     */
    @Override
    public List<ShipmentReviewDiscount> findReviewDiscountByUniqueId(String uniqueId) {
        return shipmentDiscountService.findReviewDiscountByUniqueId(uniqueId);
    }

    /**
     * 按来源查询审核折扣
     *
     * @param uniqueId
     * @param source
     * @return
     */
    @Override
    public List<ShipmentReviewDiscount> findReviewDiscountByUniqueIdAndSource(String uniqueId, Integer source) {
        // Narrows the review discounts of a declaration to one source value, which is passed
        // through as given.
        return shipmentDiscountService.findReviewDiscountByUniqueIdAndSource(uniqueId, source);
    }

    /**
     * 获取未审核折扣列表
     *
     * @param uniqueId uniqueId
     * @return list
     */
    @Override
    public List<ShipmentDiscountVO> findUnReviewDiscountList(String uniqueId) {
        return shipmentDiscountService.findUnReviewDiscountList(uniqueId);
    }

    /**
     * 删除审核折扣
     * @param id
     * @return
     */
    @Override
    public Boolean deleteReviewDiscount(Integer id) {
        // Review discounts are deleted without the status check and declaration refresh that
        // deleteDeclareDiscount performs.
        return shipmentDiscountService.deleteReviewDiscount(id);
    }

    /**
     * 删除申报折扣
     *
     * @param id id
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Boolean deleteDeclareDiscount(Integer id) {
        // Loaded before deleting because its uniqueId is needed afterwards to find the owning
        // declaration.
        ShipmentDeclareDiscount shipmentDeclareDiscount = shipmentDiscountService.findDeclareDiscountById(id);
        // A discount whose status equals STATUS_NORMAL is refused with a ServiceException, and
        // nothing is deleted.
        if (shipmentDeclareDiscount.getStatus().equals(ExhibitorConstant.STATUS_NORMAL)) {
            throw new ServiceException("\u8be5\u6298\u6263\u5df2\u88ab\u4f7f\u7528,\u4e0d\u80fd\u5220\u9664");
        }
        Boolean deleted = shipmentDiscountService.deleteDeclareDiscount(id);

        // 删除后，更新申报主单
        ShipmentDeclare shipmentDeclare = shipmentDeclareService.findByUniqueId(shipmentDeclareDiscount.getUniqueId());
        shipmentDeclareService.modify(shipmentDeclare);
        return deleted;
    }

    /**
     * 获取申报单主办审核折扣列表
     *
     * @param uniqueId
     * @return
     */
    @Override
    public List<ShipmentReviewDiscount> findSponsorReviewDiscountList(String uniqueId) {
        // Returns only the declaration's review discounts that the service classes as sponsor
        // discounts.
        return shipmentDiscountService.findSponsorReviewDiscountList(uniqueId);
    }
}
