/*
 * A single calculation that yields a ShipmentAmountVO for a uniqueId from a list of
 * ShipmentDiscountVO entries.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.vo.shipment.ShipmentAmountVO;
import com.melritra.exhibitor.vo.shipment.ShipmentDiscountVO;

import java.util.List;

public interface ReviewAmountCalculateDubboService {

    public ShipmentAmountVO calculateReviewAmount(String uniqueId, List<ShipmentDiscountVO> discountList);

}
