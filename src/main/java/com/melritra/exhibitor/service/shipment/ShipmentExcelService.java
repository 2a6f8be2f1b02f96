package com.melritra.exhibitor.service.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;
import com.melritra.exhibitor.dto.shipment.ShipmentExcelDTO;
import com.melritra.exhibitor.vo.shipment.ShipmentExcelVO;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * Each export writes to the servlet response and returns nothing. Each has a get method taking the
 * same ShipmentExcelDTO that returns the data as ShipmentExcelVO instead.
 */
public interface ShipmentExcelService {

    /**
     * 导出申报信息 现场详细导出
     * @param shipmentExcelDTO
     * @param response
     */
    void exportDeclarationData(ShipmentExcelDTO shipmentExcelDTO, HttpServletResponse response) ;

    /**
     * 申报信息
     * @param shipmentExcelDTO
     * @return ShipmentExcelVO
     */
    ShipmentExcelVO getDeclareData(ShipmentExcelDTO shipmentExcelDTO);

    /**
     * 工作端导出
     * @param shipmentExcelDTO
     * @param response
     */
    void exportWorkData(ShipmentExcelDTO shipmentExcelDTO , HttpServletResponse response);

    /**
     * 工作端列表
     * @param shipmentExcelDTO
     * @return ShipmentExcelVO
     */
    ShipmentExcelVO getWorkData(ShipmentExcelDTO shipmentExcelDTO);

    /**
     * 上传展品批量导入
     *
     * @param file
     * @throws IOException
     * @return java.lang.String
     */
    String uploadExhibit(MultipartFile file) throws IOException;

    /**
     * 解析导入展品excel
     *
     * @param url
     * @throws Exception
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit>
     */
    List<ShipmentDeclareExhibit> getExhibitListByUrl(String url) throws Exception;
}
