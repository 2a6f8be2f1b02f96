/*
 * Declares operations on SmebShipmentService records, looked up by primary key, by unique id, by
 * unique id and type, by a list of unique ids, or by unique ids within a string time range.
 * Service counts change by a BigDecimal amount through separate add and subtract calls keyed by
 * id.
 */
package com.melritra.exhibitor.service.v2shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentService;

import java.math.BigDecimal;
import java.util.List;

public interface SmebShipmentServiceService {

    boolean save(SmebShipmentService item);

    boolean delete(Integer id);

    PageInfo<SmebShipmentService> page(SmebShipmentService item);

    /**
     * 发货申报-服务 - 根据unique_id获取对应服务数据
     */
    List<SmebShipmentService> listByUniqueId(String uniqueId);

    /**
     * 发货申报-服务 - 前台点击提交时使用,里面控制了免费次数
     * @return
     */
    List<SmebShipmentService> preListByUniqueId(String uniqueId);

    /**
     * 发货申报-服务 - 批量save已选服务列表,前台用
     */
    void batchSave(List<SmebShipmentService> itemList);

    /**
     * 发货申报-服务 - 根据unique_id,逻辑删除有效的服务,前台用
     */
    void deleteByUniqueId(String uniqueId);

    /**
     * 发货申报-服务 - 更新
     */
    void update(SmebShipmentService item);

    /**
     * 根据unique_id,type更新
     * @return
     */
    int updateByTypeAndUniqueId(SmebShipmentService item);


    /**
     * 发货申报-服务 - 根据主键ID生成对应的发货申报-服务数据
     */
    SmebShipmentService findById(Integer id);

    /**
     * Returns one record for a unique id and type pair, the same pair that updateByTypeAndUniqueId
     * matches on.
     */
    SmebShipmentService findByUniqueIdAndType(String uniqueId, String type);

    List<SmebShipmentService> findByUniqueId(String uniqueId);

    List<SmebShipmentService> findByUniqueIdIn(List<String> uniqueIds);

    /**
     * 根据展商信息集合和时间段查询总服务信息
     * @param uniqueIds
     * @param startTime
     * @param endTime
     * @return
     */
    List<SmebShipmentService> findByUniqueIdInAndCreateTimeBetween(List<String> uniqueIds, String startTime, String endTime);

    /**
     * The count changes by a BigDecimal, so fractional amounts are allowed; subtractServiceCount
     * is the reverse call.
     */
    void addServiceCount(Integer id, BigDecimal count);

    void subtractServiceCount(Integer id, BigDecimal count);

    void addService(SmebShipmentService shipmentService);
}
