package com.melritra.exhibitor.dubbo.shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.SmebShipmentServiceBase;
import com.melritra.exhibitor.vo.shipment.ShipmentServiceBaseVO;

import java.util.List;

/**
 * Service base data. save and update return the view object rather than a flag. updateStatus takes
 * a raw Integer, and this signature does not limit which values it accepts.
 */
public interface ShipmentServiceBaseDubboService {
    /**
     * 添加增值服务
     *
     * @param shipmentServiceBase 增值服务
     * @return com.melritra.exhibitor.vo.shipment.ShipmentServiceBaseVO
     */
    ShipmentServiceBaseVO save(SmebShipmentServiceBase shipmentServiceBase);

    /**
     * 修改增值服务
     *
     * @param shipmentServiceBase 增值服务
     * @return com.melritra.exhibitor.vo.shipment.ShipmentServiceBaseVO
     */
    ShipmentServiceBaseVO update(SmebShipmentServiceBase shipmentServiceBase);

    /**
     * 分页查询
     *
     * @param shipmentServiceBase 查询条件
     * @return com.github.pagehelper.PageInfo<com.melritra.exhibitor.vo.shipment.ShipmentServiceBaseVO>
     */
    PageInfo<ShipmentServiceBaseVO> findPage(SmebShipmentServiceBase shipmentServiceBase);

    /**
     * 删除服务基础数据
     * @param id
     */
    void delete(Integer id);

    /**
     * 根据id更新状态
     * 
     * @param id 服务id
     * @param status 更新状态
     */
    void updateStatus(Integer id, Integer status);
    /**
     * 查询全部服务基础数据
     *
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.SmebShipmentServiceBase>
     */
    List<SmebShipmentServiceBase> list();

}
