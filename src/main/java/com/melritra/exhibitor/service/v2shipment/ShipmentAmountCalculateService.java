package com.melritra.exhibitor.service.v2shipment;

import com.melritra.exhibitor.vo.shipment.v2.ShipmentAmountCalculateResult;

import java.util.List;

/**
 * 发货申报-金额计算
 */
public interface ShipmentAmountCalculateService {

    /**
     * 前台-计算展品品名、优惠、服务、待办
     * @return
     */
    ShipmentAmountCalculateResult calculatePreDeclareAmount(String uniqueId);

    /**
     * 发货申报-修正各项金额、订单提交
     * @param uniqueId
     * @return
     */
    ShipmentAmountCalculateResult calculateReviewAmount(String uniqueId);

    /**
     * 发货申报-修正各项金额、订单修改
     * @param uniqueId
     * @return
     */
    ShipmentAmountCalculateResult calculateReviewAmount(String uniqueId, List<Integer> id,boolean isUpdateMsg);
}
