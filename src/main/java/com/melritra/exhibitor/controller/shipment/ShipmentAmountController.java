/*
 * Exposes two endpoints that compute shipment totals by passing a ShipmentAmountVO to a
 * calculation service and wrapping the outcome in R.ok. The declare endpoint builds the object
 * from a query parameter and relies on the service filling it in place. The review endpoint reads
 * a posted body and returns whatever the review service produces.
 */
package com.melritra.exhibitor.controller.shipment;

import com.melritra.exhibitor.service.shipment.DeclareAmountCalculateService;
import com.melritra.exhibitor.service.shipment.ReviewAmountCalculateService;
import com.melritra.exhibitor.vo.shipment.ShipmentAmountVO;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/shipment/amount")
public class ShipmentAmountController {

    @Resource
    private DeclareAmountCalculateService declareAmountCalculateService;

    @Resource
    private ReviewAmountCalculateService reviewAmountCalculateService;

    /**
     * 计算申报总金额
     *
     * @param uniqueId 申报单号
     * @return 申报总金额
     */
    @GetMapping("/calculateDeclareAmount")
    public R<ShipmentAmountVO> calculateDeclareAmount(@RequestParam String uniqueId) {
        ShipmentAmountVO shipmentAmountVO = new ShipmentAmountVO();
        shipmentAmountVO.setUniqueId(uniqueId);
        // The service's return value is ignored, and the response is the same object that was
        // passed in, so the amount appears only if the service writes it onto shipmentAmountVO.
        declareAmountCalculateService.calculateShipmentDeclareAmount(shipmentAmountVO);
        return R.ok(shipmentAmountVO);
    }

    /**
     * 计算审核总金额
     *
     * @param shipmentAmountVO 审核总金额计算参数
     */
    @PostMapping("/calculateReviewAmount")
    public R<ShipmentAmountVO> calculateReviewAmount(@RequestBody ShipmentAmountVO shipmentAmountVO) {
        // Only uniqueId and reviewDiscounts are read from the body, and every call passes true as
        // the third argument.
        return R.ok(reviewAmountCalculateService.calculateReviewAmount(shipmentAmountVO.getUniqueId(),
                shipmentAmountVO.getReviewDiscounts(), true));
    }
}
