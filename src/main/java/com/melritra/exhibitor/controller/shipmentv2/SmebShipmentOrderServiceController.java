/*
 * Records which declared services an exhibitor has had reviewed, and keeps each declared service's
 * used quantity in step with those records. Each reviewed entry (SmebShipmentOrderService) points
 * through its serviceId to a declared service (SmebShipmentService) matched by exhibitor uniqueId
 * and type. Reviewing, adding to, reducing and deleting an entry each move the declared service's
 * useQuantity by the same amount the entry changes, inside one transaction. An entry must first be
 * created through reviewService before the id-based endpoints can change it. Entries whose order
 * number is still null are listed as reviewed but not yet turned into a service order.
 */
package com.melritra.exhibitor.controller.shipmentv2;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentService;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentOrderServiceService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentServiceService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentOrderServiceVO;

import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.example.common.domain.R;
import org.example.common.enums.HttpCodeEnum;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/smeb/shipment/order/service")
public class SmebShipmentOrderServiceController extends BaseController {
    @Resource
    private SmebShipmentOrderServiceService shipmentOrderServiceService;
    @Resource
    private SmebShipmentServiceService shipmentServiceService;

    @GetMapping("/findPreOrderExhibit/{uniqueId}")
    @ApiOperation(value = "查看已复核待生成服务单的服务", httpMethod = "GET", notes = "查看已复核待生成服务单的服务")
    public R<List<ShipmentOrderServiceVO>> findPreOrderExhibit(@PathVariable("uniqueId")String uniqueId){
        // 查询该展商未生成服务单的服务
        List<SmebShipmentOrderService> orderServices = shipmentOrderServiceService.listOrderNoIsNullByUniqueId(uniqueId);
        // Each pending entry becomes one VO in the same order; an exhibitor with no pending
        // entries gets an empty list, not an error.
        List<ShipmentOrderServiceVO> orderServiceVos = new ArrayList<>();
        for (SmebShipmentOrderService orderService : orderServices){
            ShipmentOrderServiceVO vo = new ShipmentOrderServiceVO();
            vo.conversion(orderService);
            orderServiceVos.add(vo);
        }
        return R.ok(orderServiceVos);
    }
    @PostMapping("/batchReviewExhibit")
    @Transactional
    @ApiOperation(value = "复核服务-批量", httpMethod = "POST", notes = "复核服务-批量")
    public R<Boolean> batchReviewExhibit(@RequestBody List<SmebShipmentOrderService> orderServices){
        // Every entry is checked before any is saved, so a single entry missing a required field
        // rejects the whole batch with PARAM_ERROR and nothing is written.
        for (SmebShipmentOrderService orderService : orderServices){
            if (!ObjectUtils.allNotNull(orderService.getUniqueId(), orderService.getType(), orderService.getName(), orderService.getQuantity(), orderService.getPrice())){
                return R.result(HttpCodeEnum.PARAM_ERROR);
            }
        }
        for (SmebShipmentOrderService orderService : orderServices){
            // The saves run inside this method's transaction, so if any save throws, every entry
            // and quantity change in the batch is rolled back together.
            reviewService(orderService);
        }
        return R.ok();
    }

    @PostMapping("/reviewService")
    @Transactional
    @ApiOperation(value = "复核服务", httpMethod = "POST", notes = "复核服务")
    public R reviewService(@RequestBody SmebShipmentOrderService orderService){
        if (!ObjectUtils.allNotNull(orderService.getUniqueId(), orderService.getType(), orderService.getName(), orderService.getQuantity(), orderService.getPrice())){
            return R.result(HttpCodeEnum.PARAM_ERROR);
        }
        // When a declared service matches, its used quantity grows by the reviewed quantity
        // (useQuantity 3 plus quantity 2 gives 5). The entry's serviceId, name, price and type are
        // then overwritten from that service, so client values survive only when no service
        // matches and the entry is saved without a serviceId.
        SmebShipmentService service  = shipmentServiceService.findByUniqueIdAndType(orderService.getUniqueId(), orderService.getType());
        if (ObjectUtils.allNotNull(service)){
            service.setUseQuantity(service.getUseQuantity().add(orderService.getQuantity()));
            shipmentServiceService.update(service);
            orderService.setServiceId(service.getId());
            orderService.setPrice(service.getPrice());
            orderService.setName(service.getName());
            orderService.setPrice(service.getPrice());
            orderService.setType(service.getType());
        }
        shipmentOrderServiceService.save(orderService);
        return R.ok();
    }

    @GetMapping("/plusReviewService/{id}/{quantity:.+}")
    @Transactional
    @ApiOperation(value = "复核服务-加数量", httpMethod = "GET", notes = "复核服务-加数量")
    public R plusReviewService(@PathVariable("id") Integer id, @PathVariable("quantity") BigDecimal quantity){
        // Zero and negative amounts are refused. The {quantity:.+} pattern keeps a decimal such as
        // 1.5 whole in the path variable.
        if (quantity.compareTo(BigDecimal.ZERO) <= 0){
            return R.fail("参数不合法");
        }
        SmebShipmentOrderService orderService = shipmentOrderServiceService.findbyId(id);
        // 展商总服务-使用数量增加
        SmebShipmentService service = shipmentServiceService.findById(orderService.getServiceId());
        // If the entry has no linked declared service, only the entry's own quantity changes.
        if (ObjectUtils.allNotNull(service)){
            service.setUseQuantity(service.getUseQuantity().add(quantity));
            shipmentServiceService.update(service);
        }
        // The entry grows by the same amount as the declared service, e.g. 2 plus 1.5 gives 3.5.
        orderService.setQuantity(orderService.getQuantity().add(quantity));
        shipmentOrderServiceService.update(orderService);
        return R.ok();
    }


    @GetMapping("/reduceReviewService/{id}/{quantity:.+}")
    @Transactional
    @ApiOperation(value = "复核服务-减数量", httpMethod = "POST", notes = "复核服务-减数量")
    public R<Boolean> reduceReviewService(@PathVariable("id") Integer id, @PathVariable("quantity") BigDecimal quantity){
        if (quantity.compareTo(BigDecimal.ZERO) <= 0){
            return R.fail("参数不合法");
        }
        // 复核服务减少数量
        SmebShipmentOrderService orderService = shipmentOrderServiceService.findbyId(id);
        BigDecimal orderServiceQuantity = orderService.getQuantity();
        // count is what the entry would keep: 3 minus 5 gives -2 and is refused before anything is
        // written, while 3 minus 3 gives 0 and removes the entry below.
        BigDecimal count = orderServiceQuantity.subtract(quantity);
        if (count.compareTo(BigDecimal.ZERO) < 0){
            return R.fail("参数不合法");
        }
        // 展商总服务-使用数量减少
        SmebShipmentService service = shipmentServiceService.findById(orderService.getServiceId());
        if (ObjectUtils.allNotNull(service)){
            // The declared service releases exactly the amount taken off the entry.
            service.setUseQuantity(service.getUseQuantity().subtract(quantity));
            shipmentServiceService.update(service);
        }
        // A remaining quantity of exactly zero deletes the entry instead of keeping a
        // zero-quantity row.
        if(count.compareTo(BigDecimal.ZERO)==0){
            shipmentOrderServiceService.delete(id);
        }else{
            orderService.setQuantity(count);
            shipmentOrderServiceService.update(orderService);
        }
        return R.ok();
    }

    @GetMapping("/deleteReviewService/{id}")
    @Transactional
    @ApiOperation(value = "删除已复核服务", httpMethod = "POST", notes = "删除已复核服务")
    public R deleteReviewService(@PathVariable("id") Integer id){
        SmebShipmentOrderService orderService = shipmentOrderServiceService.findbyId(id);
        // 展商总服务-使用数量减少
        SmebShipmentService service = shipmentServiceService.findById(orderService.getServiceId());
        if (ObjectUtils.allNotNull(service)){
            // The entry's whole quantity is released from the declared service before the entry is
            // removed, e.g. used 5 with an entry of 2 leaves 3.
            service.setUseQuantity(service.getUseQuantity().subtract(orderService.getQuantity()));
            shipmentServiceService.update(service);
        }
        shipmentOrderServiceService.delete(id);
        return R.ok();
    }
}
