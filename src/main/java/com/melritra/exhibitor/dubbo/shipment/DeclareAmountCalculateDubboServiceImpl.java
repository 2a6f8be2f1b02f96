/*
 * Runs a trial calculation of a shipment's declared amount. Exhibits parsed from an uploaded Excel
 * file are merged with any exhibits sent in the request, and then the whole DTO goes to
 * DeclareAmountCalculateService. The incoming DTO is changed in place before it is passed on.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;
import com.melritra.exhibitor.dto.shipment.ShipmentDeclareAmountTrialDTO;
import com.melritra.exhibitor.service.shipment.DeclareAmountCalculateService;
import com.melritra.exhibitor.service.shipment.ShipmentExcelService;
import com.melritra.exhibitor.vo.shipment.ShipmentAmountVO;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.util.CollectionUtils;

/**
 * @description: 申报金额计算
 */
@Service
public class DeclareAmountCalculateDubboServiceImpl implements DeclareAmountCalculateDubboService {

    @Resource
    private DeclareAmountCalculateService declareAmountCalculateService;

    @Resource
    private ShipmentExcelService shipmentExcelService;

    @Override
    public ShipmentAmountVO calculateDeclareAmount(ShipmentDeclareAmountTrialDTO shipmentDeclareAmountTrialDTO) throws Exception {
        // Exhibit rows are read from the Excel file at the given URL, and this list is later
        // extended with the request's exhibits.
        List<ShipmentDeclareExhibit> excelDeclareExhibitList = shipmentExcelService.getExhibitListByUrl(shipmentDeclareAmountTrialDTO.getExhibitExcelUrl());
        List<ShipmentDeclareExhibit> declareExhibits = shipmentDeclareAmountTrialDTO.getDeclareExhibits();
        if(!CollectionUtils.isEmpty(declareExhibits)) {
            // Excel rows come first and request exhibits are appended after them; for example, 3
            // Excel rows plus 2 request exhibits give 5 exhibits, in that order.
            excelDeclareExhibitList.addAll(declareExhibits);
        }
        if(CollectionUtils.isEmpty(shipmentDeclareAmountTrialDTO.getDeclareServices())) {
            // A missing or empty service list is replaced with an empty list, so the calculation
            // gets a list rather than null.
            shipmentDeclareAmountTrialDTO.setDeclareServices(Collections.emptyList());
        }
        // Overwrites the caller's exhibit list with the merged one, so the caller's DTO now holds
        // the Excel rows too.
        shipmentDeclareAmountTrialDTO.setDeclareExhibits(excelDeclareExhibitList);
        return declareAmountCalculateService.calculateShipmentDeclareAmount(shipmentDeclareAmountTrialDTO);
    }
}
