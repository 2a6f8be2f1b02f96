/*
 * Exposes the review-stage shipment amount calculation over Dubbo, with a fixed third argument
 * passed to ReviewAmountCalculateService.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.service.shipment.ReviewAmountCalculateService;
import com.melritra.exhibitor.vo.shipment.ShipmentAmountVO;
import com.melritra.exhibitor.vo.shipment.ShipmentDiscountVO;

import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

/**
 * @description: 审核金额计算
 */
@Service
public class ReviewAmountCalculateDubboServiceImpl implements ReviewAmountCalculateDubboService {

    @Resource
    private ReviewAmountCalculateService reviewAmountCalculateService;

    @Override
    public ShipmentAmountVO calculateReviewAmount(String uniqueId, List<ShipmentDiscountVO> discountVOList) {
        // Always passes true as the third argument; callers of this endpoint cannot choose another
        // value.
        return reviewAmountCalculateService.calculateReviewAmount(uniqueId, discountVOList, true);
    }
}
