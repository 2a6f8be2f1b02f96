/*
 * Exposes add and delete endpoints for shipment discounts, delegating storage to
 * SmebShipmentDiscountService and wrapping every result in R.
 */
package com.melritra.exhibitor.controller.shipmentv2;

import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentDiscount;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentDiscountService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentDiscountVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.example.common.domain.R;
import org.example.common.enums.HttpCodeEnum;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "承运承建-优惠券管理")
public class SmebShipmentDiscountController extends BaseController {

    @Resource
    private SmebShipmentDiscountService shipmentDiscountService;

    /**
     * Adds a discount only when the body, uniqueId, discountAmount and type are all present;
     * otherwise it returns PARAM_ERROR and never calls the service.
     */
    @PostMapping
    @ApiOperation(value = "添加优惠", httpMethod = "POST", notes = "添加优惠")
    public R<ShipmentDiscountVO> addDiscount(@RequestBody SmebShipmentDiscount discount){
        if(!ObjectUtils.allNotNull(discount, discount.getUniqueId(), discount.getDiscountAmount(), discount.getType())){
            return R.result(HttpCodeEnum.PARAM_ERROR);
        }
        shipmentDiscountService.addDiscount(discount);
        // The VO is filled from the same discount object after addDiscount has returned.
        ShipmentDiscountVO vo = new ShipmentDiscountVO();
        vo.conversion(discount);
        return R.ok(vo);
    }

    /**
     * Deletes by id and returns an empty success result once deleteDiscount returns without
     * throwing.
     */
    @GetMapping
    @ApiOperation(value = "删除优惠",httpMethod = "GET", notes = "删除优惠")
    public R<Boolean> delete(@PathVariable("id") Integer id){
        shipmentDiscountService.deleteDiscount(id);
        return R.ok();
    }

}
