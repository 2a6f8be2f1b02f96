package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitService;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentExhibitServiceVO;

import java.util.List;

/**
 * 展品服务
 */
public interface SmebShipmentExhibitServiceExport {

    /**
     * 保存展品服务
     *
     * @param exhibitService
     * @return
     */
    ShipmentExhibitServiceVO save(SmebShipmentExhibitService exhibitService);

    /**
     * 修改展品服务
     *
     * @param exhibitService
     * @return
     */
    ShipmentExhibitServiceVO update(SmebShipmentExhibitService exhibitService);

    /**
     * 展品服务列表
     *
     * @return
     */
    List<ShipmentExhibitServiceVO> findList();

    /**
     * 删除展品服务
     *
     * @param id
     */
    void delete(Integer id);

}
