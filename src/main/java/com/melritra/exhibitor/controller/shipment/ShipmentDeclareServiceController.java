/*
 * Handles the service lines of a declaration: batch adding validated lines, deleting one by id,
 * changing a line's sale or rental quantity, and listing lines by declaration unique id. Every
 * method delegates to ShipmentDeclareServiceService and returns R. The imported
 * ShipmentDeclareService is the bean from the bean package, not a service class.
 */
package com.melritra.exhibitor.controller.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareService;
import com.melritra.exhibitor.service.shipment.ShipmentDeclareServiceService;

import java.math.BigDecimal;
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
 * 申报服务(ShipmentDeclareService)表控制层
 */
@RestController
@RequestMapping("/shipment/declare/service")
public class ShipmentDeclareServiceController {
    /**
     * 服务对象
     */
    @Resource
    private ShipmentDeclareServiceService shipmentDeclareServiceService;

    /**
     * 批量添加申报服务
     */
    @PostMapping("/batchAdd")
    public R<Boolean> batchAdd(@RequestBody @Valid List<ShipmentDeclareService> shipmentDeclareServices) {
        // The whole list goes to the service in one call, and no per-item check is made here
        // beyond the @Valid annotation.
        shipmentDeclareServiceService.batchAddShipmentDeclareService(shipmentDeclareServices);
        return R.ok();
    }

    /**
     * 删除申报服务
     */
    @GetMapping("/delete")
    public R<Boolean> delete(@RequestParam Integer id) {
        shipmentDeclareServiceService.delete(id);
        return R.ok();
    }

    /**
     * 更新售卖/租赁数量
     */
    @GetMapping("/updateQuantity")
    public R<Boolean> updateQuantity(@RequestParam Integer id, @RequestParam BigDecimal quantity) {
        // quantity is bound as a BigDecimal query parameter and passed through unchanged, so zero
        // or negative values reach the service.
        shipmentDeclareServiceService.updateQuantity(id, quantity);
        return R.ok();
    }

    /**
     * 根据唯一标识查询申报服务列表
     */
    @GetMapping("/findDeclareServiceList")
    public R<List<ShipmentDeclareService>> findDeclareServiceList(@RequestParam String uniqueId) {
        return R.ok(shipmentDeclareServiceService.findByUniqueId(uniqueId));
    }

}
