/*
 * Exposes shipment discount operations as a Dubbo service: listing the discounts for a unique id
 * as view objects, adding a discount after a required-field check, and removing one by id. Each
 * operation delegates storage to SmebShipmentDiscountService.
 */
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentDiscount;
import com.melritra.exhibitor.service.v2shipment.SmebShipmentDiscountService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentDiscountVO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.dubbo.config.annotation.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmebShipmentDiscountServiceExportImpl implements SmebShipmentDiscountServiceExport {

    @Resource
    private SmebShipmentDiscountService shipmentDiscountService;

    @Override
    public List<ShipmentDiscountVO> findDiscountByUniqueId(String uniqueId) {
        List<SmebShipmentDiscount> discounts = shipmentDiscountService.listByUniqueId(uniqueId);
        List<ShipmentDiscountVO> discountVos = null;
        // When the service returns null or an empty list, discountVos stays null, so callers get
        // null rather than an empty list.
        if (!CollectionUtils.isEmpty(discounts)) {
            int discount = discounts.stream().mapToInt(SmebShipmentDiscount::getDiscountAmount).sum();
            discountVos = new ArrayList<>();
            for (SmebShipmentDiscount temp : discounts) {
                ShipmentDiscountVO vo = new ShipmentDiscountVO();
                // Each VO fills itself from its entity through conversion, and the list keeps the
                // service's order.
                vo.conversion(temp);
                discountVos.add(vo);
            }

        }
        return discountVos;
    }

    @Override
    public SmebShipmentDiscount addDiscount(SmebShipmentDiscount discount) {
        // Returns null without saving when the discount or any of uniqueId, discountAmount or type
        // is null; otherwise the same object passed in is returned after the add.
        if (discount == null || !ObjectUtils.allNotNull(discount, discount.getUniqueId(), discount.getDiscountAmount(), discount.getType())) {
            return null;
        }
        shipmentDiscountService.addDiscount(discount);
        return discount;
    }

    @Override
    public void removeDiscount(Integer discountId) {
        shipmentDiscountService.deleteDiscount(discountId);
    }
}
