package com.melritra.exhibitor.service.shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipment.ShipmentContactLog;

import java.util.List;

/**
 * @Description (ShipmentContactLog接口)
 */
public interface ShipmentContactLogService {

    /**
     * 保存联系记录
     *
     * @param shipmentContactLog
     * @return boolean
     */
    boolean save(ShipmentContactLog shipmentContactLog);

    /**
     * 删除联系记录
     *
     * @param id
     * @return boolean
     */
    boolean delete(Integer id);

    /**
     * 查询联系记录分页
     *
     * @param shipmentContactLog
     * @return com.github.pagehelper.PageInfo<com.melritra.exhibitor.bean.shipment.ShipmentContactLog>
     */
    PageInfo<ShipmentContactLog> page(ShipmentContactLog shipmentContactLog);


    /**
     * @param uniqueId 参数uniqueId
     * @return
     */
    List<ShipmentContactLog> findByUniqueId(String uniqueId);

    /**
     * @param uniqueId string 参数uniqueId
     */
    void deleteByUniqueId(String uniqueId);

    /**
     * @param id int 参数id
     * @return
     */
    ShipmentContactLog findById(Integer id);

    /**
     * @param uniqueIds list 参数uniqueId
     */
    List<ShipmentContactLog> findByUniqueIds(List<String> uniqueIds);
}
