/*
 * Handles two discount kinds for a shipment declaration, declare discounts and review discounts,
 * each stored as its own bean type. Each kind has add and list-by-uniqueId endpoints. There is
 * also a list of unreviewed discounts and a shared delete. All work is delegated to
 * ShipmentDiscountService.
 */
package com.melritra.exhibitor.controller.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareDiscount;
import com.melritra.exhibitor.bean.shipment.ShipmentReviewDiscount;
import com.melritra.exhibitor.service.shipment.ShipmentDiscountService;
import com.melritra.exhibitor.vo.shipment.ShipmentDiscountVO;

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
 * 折扣优惠表(ShipmentDiscount)表控制层
 *
 */
@RestController
@RequestMapping("/shipment/discount")
public class ShipmentDiscountController {
    /**
     * 服务对象
     */
    @Resource
    private ShipmentDiscountService shipmentDiscountService;

    /**
     * 根据唯一标识查询申报优惠
     */
    @GetMapping("/findDeclareDiscountByUniqueId")
    public R<List<ShipmentDeclareDiscount>> findDeclareDiscountByUniqueId(@RequestParam String uniqueId) {
        // Lists declare discounts by the declaration's uniqueId, the counterpart of
        // findReviewDiscountByUniqueId below.
        return R.ok(shipmentDiscountService.findDeclareDiscountByUniqueId(uniqueId));
    }

    /**
     * 添加申报优惠
     */
    @PostMapping("/addDeclareDiscount")
    public R<Boolean> addDeclareDiscount(@RequestBody @Valid ShipmentDeclareDiscount shipmentDeclareDiscount) {
        // The add endpoints return only success, and the saved discount is not sent back.
        shipmentDiscountService.addDeclareDiscount(shipmentDeclareDiscount);
        return R.ok();
    }

    /**
     * 添加审核优惠
     */
    @PostMapping("/addReviewDiscount")
    public R<Boolean> addReviewDiscount(@RequestBody @Valid ShipmentReviewDiscount shipmentReviewDiscount) {
        shipmentDiscountService.addReviewDiscount(shipmentReviewDiscount);
        return R.ok();
    }

    /**
     * 根据唯一标识查询审核优惠
     */
    @GetMapping("/findReviewDiscountByUniqueId")
    public R<List<ShipmentReviewDiscount>> findReviewDiscountByUniqueId(@RequestParam String uniqueId) {
        List<ShipmentReviewDiscount> shipmentReviewDiscounts = shipmentDiscountService.findReviewDiscountByUniqueId(uniqueId);
        return R.ok(shipmentReviewDiscounts);
    }

    /**
     * 根据唯一标识查询未审核优惠列表
     */
    @GetMapping("/findUnReviewDiscountList")
    public R<List<ShipmentDiscountVO>> findUnReviewDiscountList(@RequestParam String uniqueId) {
        // Unlike the other lists here, this one returns ShipmentDiscountVO instead of a stored
        // bean type.
        return R.ok(shipmentDiscountService.findUnReviewDiscountList(uniqueId));
    }

    /**
     * 根据优惠id删除优惠
     */
    @GetMapping("/delete")
    public R<Boolean> delete(@RequestParam Integer id, @RequestParam Integer declareType) {
        // Both id and declareType are required parameters and go to the service together. Unlike
        // the other write endpoints here, the service's return value is sent back as the response
        // data.
        return R.ok(shipmentDiscountService.delete(id, declareType));
    }

}
