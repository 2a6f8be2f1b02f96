/*
 * Exposes Excel data extraction for shipments over Dubbo. The review-stage and declare-stage
 * requests go to two different ShipmentExcelService methods, and the same DTO type is used for
 * both.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.dto.shipment.ShipmentExcelDTO;
import com.melritra.exhibitor.service.shipment.ShipmentExcelService;
import com.melritra.exhibitor.vo.shipment.ShipmentExcelVO;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Service;

/**
 * @description: 货件excel处理
 */
@Service
public class ShipmentExcelDubboServiceImpl implements ShipmentExcelDubboService {

    @Resource
    private ShipmentExcelService shipmentExcelService;

    @Override
    public ShipmentExcelVO getReviewExcelData(ShipmentExcelDTO shipmentExcelDTO) {
        // Review data comes from getWorkData, not from a method named after review.
        return shipmentExcelService.getWorkData(shipmentExcelDTO);
    }

    @Override
    public ShipmentExcelVO getDeclareExcelData(ShipmentExcelDTO shipmentExcelDTO) {
        return shipmentExcelService.getDeclareData(shipmentExcelDTO);
    }
}
