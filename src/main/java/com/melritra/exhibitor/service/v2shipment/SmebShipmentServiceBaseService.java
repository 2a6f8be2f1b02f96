/*
 * Declares CRUD for SmebShipmentServiceBase records. They can be looked up by one service type or
 * by a list of types, read as a full list or a PageHelper page, and given a new status by id.
 */
package com.melritra.exhibitor.service.v2shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentServiceBase;

import java.util.List;

public interface SmebShipmentServiceBaseService {

    boolean save(SmebShipmentServiceBase item);

    boolean delete(Integer id);

    List<SmebShipmentServiceBase> list();

    /**
     * 根据服务类型查询服务
     */
    SmebShipmentServiceBase findByType(String serviceType);

    void update(SmebShipmentServiceBase item);

    PageInfo<SmebShipmentServiceBase> findPag(SmebShipmentServiceBase item);

    List<SmebShipmentServiceBase> findAllByTypeIn(List<String> type);

    /**
     * 更新底库
     * deleteFlag
     */
    void updateStatus(Integer id, Integer status);
}
