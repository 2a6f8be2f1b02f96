package com.melritra.exhibitor.export;

import com.melritra.exhibitor.vo.shipment.v2.ShipmentAmountVO;

import org.springframework.web.bind.annotation.PathVariable;

/**
 * 核对金额service
 */
public interface SmebShipmentAmountServiceExport {

    /**
     * 计算核对金额
     * @param uniqueId
     * @return
     */
    ShipmentAmountVO calculateReviewAmount(@PathVariable("uniqueId") String uniqueId);
}
