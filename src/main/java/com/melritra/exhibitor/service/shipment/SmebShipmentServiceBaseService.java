package com.melritra.exhibitor.service.shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.SmebShipmentServiceBase;

import java.util.List;

/**
 * @Description (SmebShipmentServiceBase接口)
 */
public interface SmebShipmentServiceBaseService {

    /**
     * 新增
     *
     * @param serviceBase
     * @return boolean
     */
    boolean save(SmebShipmentServiceBase serviceBase);

    /**
     * 删除单条
     *
     * @param id
     * @return boolean
     */
    boolean delete(Integer id);

    /**
     * 查询所有
     *
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.SmebShipmentServiceBase>
     */
    List<SmebShipmentServiceBase> list();

    /**
     * 根据type查询
     *
     * @param type
     * @return com.melritra.exhibitor.bean.shipment.SmebShipmentServiceBase
     */
    SmebShipmentServiceBase findByType(String type);

    /**
     * 修改
     *
     * @param serviceBase
     * @return void
     */
    void update(SmebShipmentServiceBase serviceBase);

    /**
     * 修改状态
     *
     * @param id
     * @param status
     * @return void
     */
    void updateStatus(Integer id, Integer status);

    /**
     * 分页查询
     *
     * @param serviceBase
     * @return com.github.pagehelper.PageInfo<com.melritra.exhibitor.bean.shipment.SmebShipmentServiceBase>
     */
    PageInfo<SmebShipmentServiceBase> findPag(SmebShipmentServiceBase serviceBase);

    /**
     * 批量查询
     *
     * @param types
     * @return java.util.List<com.melritra.exhibitor.bean.shipment.SmebShipmentServiceBase>
     */
    List<SmebShipmentServiceBase> findAllByTypeIn(List<String> types);
}
