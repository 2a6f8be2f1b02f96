/*
 * Handles services under review for a shipment: adding one or a batch, listing those of a
 * declaration, cancelling one by id, and changing a sale or rental quantity. Each call goes to
 * ShipmentReviewServiceService and is wrapped in R.
 */
package com.melritra.exhibitor.controller.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewService;
import com.melritra.exhibitor.service.shipment.ShipmentReviewServiceService;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 特装_运输_审核_服务(ShipmentReviewService)表控制层
 *
 */
@RestController
@RequestMapping("/shipment/review/service")
public class ShipmentReviewServiceController {
    /**
     * 服务对象
     */
    @Resource
    private ShipmentReviewServiceService shipmentReviewServiceService;

    /**
     * 新增服务
     */
    @PostMapping("/add")
    public R<Boolean> add(@RequestBody ShipmentReviewService shipmentReviewService) {
        // Neither add nor batchAdd carries @Valid, so posted beans reach the service without bean
        // validation here.
        shipmentReviewServiceService.add(shipmentReviewService);
        return R.ok();
    }

    /**
     * 批量新增服务
     */
    @PostMapping("/batchAdd")
    public R<Boolean> batchAdd(@RequestBody List<ShipmentReviewService> shipmentReviewServices) {
        // The list is handed over in one call, and an empty list is not rejected here.
        shipmentReviewServiceService.batchAdd(shipmentReviewServices);
        return R.ok();
    }

    /**
     * 根据唯一标识查询审核服务列表
     */
    @GetMapping("/findByReviewServiceList")
    public R<List<ShipmentReviewService>> findByReviewServiceList(@RequestParam String uniqueId) {
        // Order id 0 selects only review services stored with that order id, matching the review
        // exhibit list.
        return R.ok(shipmentReviewServiceService.findByUniqueIdAndOrderId(uniqueId, 0));
    }

    /**
     * 取消审核服务
     */
    @GetMapping("/cancel")
    public R<Boolean> cancel(@RequestParam Integer id) {
        shipmentReviewServiceService.cancel(id);
        return R.ok();
    }

    /**
     * 更新售卖/租赁数量
     */
    @GetMapping("/updateQuantity")
    public R<Boolean> updateQuantity(@RequestParam Integer id, @RequestParam BigDecimal quantity) {
        // quantity is a BigDecimal query parameter passed through without a range check, so zero
        // or negative values reach the service.
        shipmentReviewServiceService.updateQuantity(id, quantity);
        return R.ok();
    }
}
