/*
 * Discount operations on two record kinds: declare and review discounts each get add, delete by id
 * and lookup by uniqueId, review discounts can also be filtered by a source value or fetched as a
 * sponsor list, and unreviewed discounts come back as ShipmentDiscountVO views.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewDiscount;
import com.melritra.exhibitor.vo.shipment.ShipmentDiscountVO;

import java.util.List;

public interface ShipmentDiscountDubboService {
    List<ShipmentDeclareDiscount> findDeclareDiscountByUniqueId(String uniqueId);

    void addDeclareDiscount(ShipmentDeclareDiscount shipmentDeclareDiscount);

    void addReviewDiscount(ShipmentReviewDiscount shipmentReviewDiscount);

    List<ShipmentReviewDiscount> findReviewDiscountByUniqueIdAndSource(String uniqueId, Integer source);

    List<ShipmentReviewDiscount> findReviewDiscountByUniqueId(String unqueId);

    /**
     * Result type matches the discountList parameter of
     * ReviewAmountCalculateDubboService.calculateReviewAmount.
     */
    List<ShipmentDiscountVO> findUnReviewDiscountList(String unqueId);

    Boolean deleteReviewDiscount(Integer id);

    Boolean deleteDeclareDiscount(Integer id);

    List<ShipmentReviewDiscount> findSponsorReviewDiscountList(String uniqueId);

}
