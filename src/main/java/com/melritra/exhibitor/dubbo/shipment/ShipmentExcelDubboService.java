/*
 * Two builders of ShipmentExcelVO export data, one for review and one for declare records, each
 * taking a ShipmentExcelDTO.
 */
package com.melritra.exhibitor.dubbo.shipment;

import com.melritra.exhibitor.dto.shipment.ShipmentExcelDTO;
import com.melritra.exhibitor.vo.shipment.ShipmentExcelVO;

public interface ShipmentExcelDubboService {
    ShipmentExcelVO getReviewExcelData(ShipmentExcelDTO shipmentExcelDTO);

    ShipmentExcelVO getDeclareExcelData(ShipmentExcelDTO shipmentExcelDTO);

}
