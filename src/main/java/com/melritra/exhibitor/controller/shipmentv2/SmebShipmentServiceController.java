/*
 * Manages the services an exhibitor declares: adding one or many, updating, raising or lowering a
 * declared quantity, listing and deleting. Every endpoint hands the work to
 * SmebShipmentServiceService; this controller only checks arguments and converts results to VOs.
 * Listing for the logged-in exhibitor reads the uniqueId from the session and then follows the
 * same path as listing by an explicit uniqueId.
 */
package com.melritra.exhibitor.controller.shipmentv2;

import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentService;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentServiceService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentServiceVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.example.common.domain.R;
import org.example.common.enums.HttpCodeEnum;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "承运承建-申报服务管理")
public class SmebShipmentServiceController extends BaseController {
    @Resource
    private SmebShipmentServiceService shipmentServiceService;

    @PostMapping
    @ApiOperation(value = "批量添加服务", httpMethod = "POST", notes = "批量添加服务")
    public R<ShipmentServiceVO> batchAddService(@RequestBody List<SmebShipmentService> services){
        // Each entry goes straight to the service layer's addService, one call per entry, with no
        // field checks here.
        for (SmebShipmentService service : services){
            shipmentServiceService.addService(service);
        }
        return R.ok();
    }


    @PostMapping
    @ApiOperation(value = "添加服务", httpMethod = "POST", notes = "添加服务")
    public R<ShipmentServiceVO> addService(@RequestBody SmebShipmentService service){
        // uniqueId, type, name and quantity are required; a missing one returns PARAM_ERROR before
        // anything is stored.
        if (!ObjectUtils.allNotNull(service, service.getUniqueId(), service.getType(), service.getName(), service.getQuantity())){
            return R.result(HttpCodeEnum.PARAM_ERROR);
        }

        shipmentServiceService.addService(service);
        return R.ok();
    }

    @PostMapping
    @ApiOperation(value = "修改服务", httpMethod = "POST", notes = "修改服务")
    public R<ShipmentServiceVO> updateService(@RequestBody SmebShipmentService service){
        // id is required as well, so the update targets an existing row; the VO returned is built
        // from the submitted object, not reloaded after saving.
        if (!ObjectUtils.allNotNull(service, service.getId(), service, service.getUniqueId(), service.getType(), service.getName(), service.getQuantity())){
            return R.result(HttpCodeEnum.PARAM_ERROR);
        }

        shipmentServiceService.update(service);
        ShipmentServiceVO vo = new ShipmentServiceVO();
        vo.conversion(service);
        return R.ok(vo);
    }
    @GetMapping
    @Transactional
    @ApiOperation(value = "申报服务-加数量", httpMethod = "GET", notes = "申报服务-加数量")
    public R<ShipmentServiceVO> plusService(@PathVariable("id") Integer id, @PathVariable("quantity") BigDecimal quantity){
        // Only negative amounts are refused here, so a quantity of zero passes, unlike
        // reduceService, which refuses zero as well.
        if (quantity.compareTo(BigDecimal.ZERO) < 0){
            return R.fail("参数不合法");
        }
        shipmentServiceService.addServiceCount(id, quantity);
        return R.ok();
    }
    @GetMapping
    @Transactional
    @ApiOperation(value = "申报服务-减数量", httpMethod = "POST", notes = "申报服务-减数量")
    public R<Boolean> reduceService(@PathVariable("id") Integer id, @PathVariable("quantity") BigDecimal quantity){ // 必须大于0
        if (quantity.compareTo(BigDecimal.ZERO) <= 0){
            return R.fail("参数不合法");
        }
        shipmentServiceService.subtractServiceCount(id, quantity);
        return R.ok();
    }

    @GetMapping
    @ApiOperation(value = "查询服务集合-展商", httpMethod = "GET", notes = "查询服务集合-展商")
    public R<List<ShipmentServiceVO>> findList(){
        // The exhibitor is taken from the session rather than the request, so a caller can list
        // only their own declared services through this endpoint.
        String uniqueId = getSession().getUniqueId();
        return findListByUniqueId(uniqueId);
    }

    @GetMapping
    @ApiOperation(value = "查询服务集合", httpMethod = "GET", notes = "查询服务集合")
    public R<List<ShipmentServiceVO>> findListByUniqueId(@PathVariable("uniqueId") String uniqueId){ // 根据展商编号展开服务列表
        // Each declared service becomes one VO in the order returned; an exhibitor with none gets
        // an empty list.
        List<SmebShipmentService> services = shipmentServiceService.findByUniqueId(uniqueId);
        List<ShipmentServiceVO> serviceVos = new ArrayList<>();
        for (SmebShipmentService service : services){
            ShipmentServiceVO vo = new ShipmentServiceVO();
            vo.conversion(service);
            serviceVos.add(vo);
        }
        return R.ok(serviceVos);
    }

    @GetMapping
    @ApiOperation(value = "删除服务-展期该接口禁用", httpMethod = "GET", notes = "删除服务-展期该接口禁用")
    public R<Boolean> delete(@PathVariable("id") Integer id){
        shipmentServiceService.delete(id);
        return R.ok();
    }
}
