/*
 * Exposes the pre-declaration and review amount calculations for a shipment over HTTP. Each
 * handler resolves a uniqueId and asks ShipmentAmountCalculateService for a result. It then copies
 * that result into a ShipmentAmountVO and wraps it in R.ok. The parameterless handler takes the
 * uniqueId from the current session and then reuses the per-uniqueId handler.
 */
package com.melritra.exhibitor.controller.shipmentv2;

import cn.hutool.extra.cglib.CglibUtil;

import com.joneying.common.web.annotation.GetMapping;
import com.melritra.exhibitor.controller.BaseController;
import com.melritra.exhibitor.service.v2shipment.ShipmentAmountCalculateService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentAmountCalculateResult;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentAmountVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.example.common.domain.R;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * 承运承建-金额计算
 */
@RestController
@Api(tags = "承运承建-金额计算")
public class SmebShipmentAmountController extends BaseController {

    @Resource
    private ShipmentAmountCalculateService shipmentAmountCalculateService;

    @GetMapping
    @ApiOperation(value = "计算预申报金额", httpMethod = "GET", notes = "计算预申报金额")
    public R<ShipmentAmountVO> calculateAmount() {
        // The uniqueId comes from the logged-in session, so the caller does not supply one.
        String uniqueId = getSession().getUniqueId();
        return calculateAmountByUniqueId(uniqueId);
    }


    @GetMapping
    @ApiOperation(value = "计算预申报金额", httpMethod = "GET", notes = "计算预申报金额")
    public R<ShipmentAmountVO> calculateAmountByUniqueId(@PathVariable("uniqueId") String uniqueId) {
        ShipmentAmountCalculateResult shipmentAmountCalculateResult = shipmentAmountCalculateService.calculatePreDeclareAmount(uniqueId);
        // CglibUtil.copy builds a new ShipmentAmountVO from the matching properties of the service
        // result, so the service type is not returned directly.
        return R.ok(CglibUtil.copy(shipmentAmountCalculateResult, ShipmentAmountVO.class));
    }


    @GetMapping
    @ApiOperation(value = "计算复核展品的金额", httpMethod = "GET", notes = "计算复核展品的金额")
    public R<ShipmentAmountVO> calculateReviewAmount(@PathVariable("uniqueId") String uniqueId) {
        // Same flow as the pre-declaration handler, but it calls the review calculation.
        ShipmentAmountCalculateResult shipmentAmountCalculateResult = shipmentAmountCalculateService.calculateReviewAmount(uniqueId);
        return R.ok(CglibUtil.copy(shipmentAmountCalculateResult, ShipmentAmountVO.class));
    }


}
