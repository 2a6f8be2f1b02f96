/*
 * Contract for a trial calculation that turns declared shipment details into a computed amount
 * view. Callers must handle the checked exception it may throw.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.dto.shipment.ShipmentDeclareAmountTrialDTO;
import com.melritra.exhibitor.vo.shipment.ShipmentAmountVO;

public interface DeclareAmountCalculateDubboService {

    /**
     * 计算接口
     *
     * @param trialDTO 试算信息
     * @return com.melritra.exhibitor.vo.shipment.ShipmentAmountVO
     */
    ShipmentAmountVO calculateDeclareAmount(ShipmentDeclareAmountTrialDTO trialDTO) throws Exception;

}
