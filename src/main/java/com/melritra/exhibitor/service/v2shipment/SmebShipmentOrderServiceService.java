/*
 * Declares operations on SmebShipmentOrderService records, which are linked to orders through an
 * order number. Besides save, delete and paging, records can be listed or removed by unique id, by
 * unique id and type, or by order number. Their order number can be set for a given list or for
 * every record of a unique id, and findByExample accepts a SmebShipmentOrderServiceExample
 * criteria object.
 */
package com.melritra.exhibitor.service.v2shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderServiceExample;

import java.util.List;

public interface SmebShipmentOrderServiceService {

    boolean save(SmebShipmentOrderService item);

    boolean delete(Integer id);

    PageInfo<SmebShipmentOrderService> page(SmebShipmentOrderService item);

    /**
     * 发货申报-服务 - 根据unique_id获取对应服务数据
     */
    List<SmebShipmentOrderService> listByUniqueId(String uniqueId);

    /**
     * 发货申报-服务 - 批量保存服务
     */
    void batchSave(List<SmebShipmentOrderService> itemList);

    /**
     * 发货申报-服务 - 根据unique_id删除有效的服务
     */
    void deleteByUniqueId(String uniqueId);

    /**
     * 更新
     * 赋值order_no
     */
    void update(SmebShipmentOrderService item);

    /**
     * 根据展商id查询订单编号为空的服务
     */
    List<SmebShipmentOrderService> listOrderNoIsNullByUniqueId(String uniqueId);

    /**
     * 根据展商id和服务类型删除服务
     */
    void deleteByUniqueIdAndType(String uniqueId,String type);

    /**
     * Order-number lookups come in single and list forms, and deleteByOrderNo removes records by
     * the same key.
     */
    void deleteByOrderNo(String orderNo);

    List<SmebShipmentOrderService> findByOrderNo(String orderNo);

    List<SmebShipmentOrderService> findByOrderNoIn(List<String> orderNos);

    SmebShipmentOrderService findbyId(Integer id);

    void batchUpdateOrderNo(List<SmebShipmentOrderService> orderServices,String updateOrderNo);

    /**
     * 展商id退费标为有效
     */
    void chargeback(String uniqueId);

    /**
     * 根据example查询检查是否会员参加
     * @param example
     * @return
     */
    List<SmebShipmentOrderService> findByExample(SmebShipmentOrderServiceExample example);

    /**
     * 根据展商id批量更新orderNo
     * @param uniqueId
     * @param updateOrderNo
     */
    void updateOrderNoByUniqueId(String uniqueId, String updateOrderNo);
}
