/*
 * Declares the review-stage amount calculations. One fills in amounts for a single reviewed
 * exhibit. The other totals an exhibitor's review amount from a unique id, review discounts and an
 * includeCurrent flag.
 */
package com.melritra.exhibitor.service.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibit;
import com.melritra.exhibitor.vo.shipment.ShipmentAmountVO;
import com.melritra.exhibitor.vo.shipment.ShipmentDiscountVO;

import java.util.List;

public interface ReviewAmountCalculateService {
    /**
     * 计算审核展品信息金额
     *
     * @param reviewExhibit
     * @return void
     */
    void calculateReviewExhibitAmount(ShipmentReviewExhibit reviewExhibit);

    /**
     * 计算审核金额
     *
     * @param uniqueId
     * @param reviewDiscountList
     * @param includeCurrent
     */
    ShipmentAmountVO calculateReviewAmount(String uniqueId, List<ShipmentDiscountVO> reviewDiscountList, boolean includeCurrent);
}
