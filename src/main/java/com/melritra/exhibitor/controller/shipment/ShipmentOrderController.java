/*
 * Creates shipment orders and reads them back. One endpoint creates an order from a validated DTO
 * under an idempotency key. Others list a declaration's orders, fetch one order's detail and set
 * its print status. All calls delegate to ShipmentOrderService.
 */
package com.melritra.exhibitor.controller.shipment;

import com.melritra.exhibitor.dto.shipment.ShipmentOrderDTO;
import com.melritra.exhibitor.service.shipment.ShipmentOrderService;
import com.melritra.exhibitor.vo.shipment.ShipmentOrderDetailVO;
import com.melritra.exhibitor.vo.shipment.ShipmentOrderVO;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.example.common.anno.Idempotent;
import org.example.common.domain.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 特装_运输_基础信息_订单(ShipmentOrder)表控制层
 *
 */
@RestController
@RequestMapping("/shipment/order")
public class ShipmentOrderController {
    /**
     * 服务对象
     */
    @Resource
    private ShipmentOrderService shipmentOrderService;

    /**
     * 创建订单
     */
    @PostMapping("/createOrder")
    @Idempotent(express = "#shipmentOrderDTO.uniqueId", key = "shipment:order:save")
    public R<Boolean> createOrder(@RequestBody @Valid ShipmentOrderDTO shipmentOrderDTO) {
        // calUnReviewDiscount is forced to false before creating, so any value the client posts
        // for it is ignored on this endpoint.
        shipmentOrderDTO.setCalUnReviewDiscount(false);
        // The Idempotent key uses the DTO's uniqueId, so order creations for the same declaration
        // share the key shipment:order:save.
        shipmentOrderService.createOrder(shipmentOrderDTO);
        return R.ok();
    }

    /**
     * 根据唯一标识查询所有的订单
     *
     * @param uniqueId 申报单唯一标识
     * @return 订单list
     */
    @GetMapping("/findByUniqueId")
    public R<List<ShipmentOrderVO>> findByUniqueId(@RequestParam String uniqueId) {
        return R.ok(shipmentOrderService.findByUniqueId(uniqueId));
    }

    /**
     * 订单详情
     *
     * @param id 订单id
     */
    @GetMapping("/findOrderDetailById")
    public R<ShipmentOrderDetailVO> findOrderDetailById(@RequestParam Integer id) {
        return R.ok(shipmentOrderService.findOrderDetailById(id));
    }

    /**
     * 更新打印状态
     */
    @GetMapping("/updatePrintStatus")
    public R<Boolean> updatePrintStatus(@RequestParam Integer id, @RequestParam Integer printStatus) {
        // printStatus is passed through as sent, and no range check is made here.
        shipmentOrderService.updatePrintStatus(id, printStatus);
        return R.ok();
    }

}
