/*
 * Exposes as a Dubbo service the review amount for a shipment unique id. The calculation is
 * delegated to ShipmentAmountCalculateService, and its result is then turned into a
 * ShipmentAmountVO whose discount list is rebuilt item by item as ShipmentDiscountVO objects.
 */
package com.melritra.exhibitor.export;

import cn.hutool.extra.cglib.CglibUtil;

import com.melritra.common.utils.DateUtil;
import com.melritra.exhibitor.helper.ShipmentHelper;
import com.melritra.exhibitor.service.v2shipment.ShipmentAmountCalculateService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentDiscountService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentExhibitServiceService;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentOrderServiceService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentAmountCalculateResult;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentAmountVO;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentDiscountVO;

import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

@Service
public class SmebShipmentAmountServiceExportImpl implements SmebShipmentAmountServiceExport {
    @Resource
    private SmebShipmentExhibitService shipmentExhibitorService;

    @Resource
    private SmebShipmentDiscountService shipmentDiscountService;

    @Resource
    private SmebShipmentOrderServiceService shipmentOrderServiceService;

    @Resource
    private SmebShipmentExhibitServiceService shipmentExhibitServiceService;

    @Resource
    private ShipmentHelper shipmentHelper;

    @Resource
    private ShipmentAmountCalculateService shipmentAmountCalculateService;

    @Override
    public ShipmentAmountVO calculateReviewAmount(String uniqueId) {
        ShipmentAmountCalculateResult shipmentAmountCalculateResult = shipmentAmountCalculateService.calculateReviewAmount(uniqueId);
        // CglibUtil.copy creates a new ShipmentAmountVO and copies the same-named properties, so
        // any VO field with no match in the calculation result stays unset.
        ShipmentAmountVO shipmentAmountVO = CglibUtil.copy(shipmentAmountCalculateResult, ShipmentAmountVO.class);
        // The discounts list must be non-null for the stream; an empty list yields an empty
        // discountVos list, and the calculation's order is kept.
        shipmentAmountVO.setDiscountVos(shipmentAmountCalculateResult.getDiscounts().stream().map(o -> {
            ShipmentDiscountVO copy = CglibUtil.copy(o, ShipmentDiscountVO.class);
            // createTime is set explicitly through DateUtil.toDate so the VO receives a Date value
            // instead of depending on the property copy for that field.
            copy.setCreateTime(DateUtil.toDate(o.getCreateTime()));
            return copy;
        }).collect(Collectors.toList()));
        return shipmentAmountVO;
    }
}
