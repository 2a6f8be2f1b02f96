package com.melritra.exhibitor.service.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclare;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;
import com.melritra.exhibitor.dto.shipment.ShipmentDeclareAmountTrialDTO;
import com.melritra.exhibitor.vo.shipment.ShipmentAmountVO;

/**
 * (费用计算服务)
 */
public interface DeclareAmountCalculateService {

    /**
     * 计算申报展品费用
     * @param exhibit
     * @return void
     */
    void calculateDeclareExhibitAmount(ShipmentDeclareExhibit exhibit);

    /**
     * 申报确认时，计算物流申报金额
     *
     * @param shipmentAmountVO
     * @return void
     */
    void calculateShipmentDeclareAmount(ShipmentAmountVO shipmentAmountVO);



    /**
     * 申报时，计算物流金额与折扣金额
     * @param declare
     */
    public void calculateShipmentDeclareAmount(ShipmentDeclare declare);

    /**
     * 预计算各阶段金额，但不落地
     *
     * @param shipmentDeclareDTO
     * @return com.melritra.exhibitor.vo.shipment.ShipmentAmountVO
     */
    ShipmentAmountVO calculateShipmentDeclareAmount(ShipmentDeclareAmountTrialDTO shipmentDeclareDTO);




}
