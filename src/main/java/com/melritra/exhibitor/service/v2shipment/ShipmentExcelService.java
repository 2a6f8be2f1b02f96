/*
 * Declares the Excel side of shipment declarations, all driven by a ShipmentExcelDTO: two exports
 * that write to an HttpServletResponse, and one call that returns the work data as a
 * ShipmentExcelVO.
 */
package com.melritra.exhibitor.service.v2shipment;

import com.melritra.exhibitor.dto.shipment.ShipmentExcelDTO;
import com.melritra.exhibitor.vo.shipment.ShipmentExcelVO;

import javax.servlet.http.HttpServletResponse;

public interface ShipmentExcelService {
    void exportWorkData(ShipmentExcelDTO excelExportDTO, HttpServletResponse response);

    void exportDeclarationData(ShipmentExcelDTO excelExportDTO, HttpServletResponse response);

    ShipmentExcelVO getWorkData(ShipmentExcelDTO excelExportDTO);
}
