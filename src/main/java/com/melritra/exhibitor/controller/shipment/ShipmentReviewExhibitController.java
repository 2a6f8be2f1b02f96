/*
 * Manages exhibits under review for a shipment: adding one or a batch, modifying, cancelling by
 * id, and listing those of a declaration. Each call goes to ShipmentReviewExhibitService and
 * returns R.
 */
package com.melritra.exhibitor.controller.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentReviewExhibit;
import com.melritra.exhibitor.service.shipment.ShipmentReviewExhibitService;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 特装_运输展品审核(ShipmentReviewExhibit)表控制层
 *
 */
@RestController
@RequestMapping("/shipment/review/exhibit")
public class ShipmentReviewExhibitController {
    /**
     * 服务对象
     */
    @Resource
    private ShipmentReviewExhibitService shipmentReviewExhibitService;

    /**
     * 新增审核展品
     */
    @PostMapping("/add")
    public R<Boolean> add(@RequestBody @Valid ShipmentReviewExhibit shipmentReviewExhibit) {
        // add and batchAdd both return an empty success, and the stored rows are not sent back.
        shipmentReviewExhibitService.add(shipmentReviewExhibit);
        return R.ok();
    }

    /**
     * 修改审核展品
     */
    @PostMapping("/modify")
    public R<Boolean> modify(@RequestBody @Valid ShipmentReviewExhibit shipmentReviewExhibit) {
        // Modify passes the validated bean straight through, so any id requirement is left to the
        // service.
        shipmentReviewExhibitService.modify(shipmentReviewExhibit);
        return R.ok();
    }

    /**
     * 批量添加审核展品
     */
    @PostMapping("/batchAdd")
    public R<Boolean> batchAdd(@RequestBody @Valid List<ShipmentReviewExhibit> shipmentReviewExhibits) {
        // The whole list goes to the service in one call after @Valid binding.
        shipmentReviewExhibitService.batchAdd(shipmentReviewExhibits);
        return R.ok();
    }

    /**
     * 取消审核展品
     */
    @GetMapping("/cancel")
    public R<Boolean> cancel(@RequestParam Integer id) {
        shipmentReviewExhibitService.cancel(id);
        return R.ok();
    }

    /**
     * 根据唯一标识查询审核展品列表
     */
    @GetMapping("/findReviewExhibitList")
    public R<List<ShipmentReviewExhibit>> findReviewExhibitList(@RequestParam String uniqueId) {
        // Passes 0 as the order id, so the list holds only review exhibits stored with order id 0
        // and none from other orders. The review service list uses the same 0.
        List<ShipmentReviewExhibit> shipmentReviewExhibits = shipmentReviewExhibitService.findByUniqueIdAndOrderId(uniqueId, 0);
        return R.ok(shipmentReviewExhibits);
    }
}
