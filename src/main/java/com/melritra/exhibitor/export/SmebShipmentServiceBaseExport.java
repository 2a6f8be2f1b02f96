package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentServiceBase;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentServiceBaseVO;

/**
 * 托运服务
 */
public interface SmebShipmentServiceBaseExport {

    /**
     * 保存服务
     * @param serviceBase
     * @return
     */
    ShipmentServiceBaseVO save(SmebShipmentServiceBase serviceBase);

    /**
     * 修改服务
     * @param serviceBase
     * @return
     */
    ShipmentServiceBaseVO update(SmebShipmentServiceBase serviceBase);

    /**
     * 服务分页列表
     * @param serviceBase
     * @return
     */
    PageInfo<ShipmentServiceBaseVO> findPage(SmebShipmentServiceBase serviceBase);

    /**
     * 删除服务
     * @param id
     */
    void delete(Integer id);

    /**
     * 修改服务状态
     * @param id
     * @param status
     */
    void updateStatus(Integer id, Integer status);

}
