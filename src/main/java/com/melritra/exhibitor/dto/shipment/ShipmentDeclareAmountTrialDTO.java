package com.melritra.exhibitor.dto.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentDeclareExhibit;
import com.melritra.exhibitor.bean.shipment.ShipmentDeclareService;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName ShipmentDeclareAmountTrialDTO
 * @Description 报关发货金额试算DTO
 */
@Data
public class ShipmentDeclareAmountTrialDTO implements Serializable {
    /**
     * 批量设置上传表格地址
     */
    private String exhibitExcelUrl;
    /**
     * 试算参与报关展品
     */
    private List<ShipmentDeclareExhibit> declareExhibits;
    /**
     * 试算参与报关服务项目
     */
    private List<ShipmentDeclareService> declareServices;
}
