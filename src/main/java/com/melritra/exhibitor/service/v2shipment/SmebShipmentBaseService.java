/*
 * Declares the operations on SmebShipmentBase records, the shipment declaration rows found either
 * by an Integer primary key or by a unique id string. Besides save, update, delete and paging, it
 * adjusts the order, actual and total amount counters of one unique id through separate add and
 * subtract calls, each of which also takes an Integer region. Aggregate queries over a list of
 * unique ids sum those counters or map each unique id to a Date.
 */
package com.melritra.exhibitor.service.v2shipment;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentBase;
import com.melritra.exhibitor.vo.shipment.v2.ShipmentBaseVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface SmebShipmentBaseService {

    boolean save(SmebShipmentBase item);

    /**
     * Updates selectively by primary key, whereas updateByUniqueId matches rows on the unique id
     * column instead.
     */
    boolean updateByPrimaryKeySelective(SmebShipmentBase item);


    /**
     * 展商申报表 - 根据unique_id对应的字段更新数据
     */
    boolean updateByUniqueId(SmebShipmentBase item);

    boolean delete(Integer id);

    /**
     * page and findItemByPage both take a SmebShipmentBase as the query argument and return a
     * PageHelper PageInfo, so the fields set on that item drive the search.
     */
    PageInfo<SmebShipmentBase> page(SmebShipmentBase item);

    PageInfo<SmebShipmentBase> findItemByPage(SmebShipmentBase item);

    /**
     * 根据展商id集合查询申报数据
     */
    List<SmebShipmentBase> listByUniqueIds(List<String> uniqueIds);

    /**
     * 发货申报表 - 根据unique_id获取对应的运输申报数据
     */
    SmebShipmentBase findByUniqueId(String uniqueId);

    /**
     * 发货申报表 - 根据unique_id删除对应的运输申报数据
     */
    void deleteByUniqueId(String uniqueId);

    /**
     * 发货申报表 - 根据主键ID获取对应发货申报表数据
     */
    SmebShipmentBase findById(Integer id);

    /**
     * 发货申报 - 根据主键ID集合批量获取发货申报数据
     */
    List<SmebShipmentBase> findByIds(List<Integer> idList);

    /**
     * 发货申报 - 更新
     * 根据表内数据填充
     */
    void update(SmebShipmentBase shipmentBase);

    /**
     * 展位号变更后修正
     */
    void updateBooth(String uniqueId, String sourceBooth, String targetBooth);

    /**
     * 发货申报 - count_actual_amount字段修正
     * 解锁补录、变更类型为新增
     */
    void addActualAmount(String uniqueId,Integer region);

    /**
     * 发货申报 - count_actual_amount字段修正
     * 变更类型为删除
     */
    void subtractActualAmount(String uniqueId,Integer region);

    /**
     * 发货申报 - count_order_amount字段修正
     * 变更类型为新增
     */
    void addOrderAmount(String uniqueId,Integer region);

    /**
     * 解锁补录后的修正:
     * count_order_amount字段
     * 变更日期赋值
     */
    void declarationUnlock(String uniqueId);

    /**
     * 根据展商id范围查询某字段的总值
     * @param uniqueIds
     * @return
     */
    Integer totalAmount(List<String> uniqueIds);

    /**
     * 发货申报 - count_order_amount字段修正
     * 变更类型为删除
     */
    void subtractOrderAmount(String uniqueId,Integer region);

    /**
     * 根据展商id范围查询 count_order_amount
     * @param uniqueIds
     * @return
     */
    Integer sumOrderAmountByUniqueIds(List<String> uniqueIds);

    /**
     * 根据展商id范围查询 count_actual_amount
     * @param uniqueIds
     * @return
     */
    Integer sumActualAmountByUniqueIds(List<String> uniqueIds);

    /**
     * 根据展商id范围查询已经补录过的数据
     * @param uniqueIds
     * @return
     */
    List<SmebShipmentBase> listByUniqueIdsAndDeclarationTimeIsNotNull(List<String> uniqueIds);

    /**
     * 发货申报 - count_total_amount字段修正
     * 变更类型为删除
     */
    void subtractTotalAmount(String uniqueId,Integer region);

    /**
     * 发货申报 - count_total_amount字段修正
     * 变更类型为新增
     */
    void addTotalAmount(String uniqueId,Integer region);

    /**
     * 新增或更新基表
     */
    ShipmentBaseVO saveOrUpdate(SmebShipmentBase record);

    /**
     * 查询展商补录的时间
     */
    Map<String, Date> findDeclarationTimeByUniqueIdsGroupByUniqueId(List<String> uniqueIds);

    /**
     * Counterpart of findDeclarationTimeByUniqueIdsGroupByUniqueId that maps each unique id to a
     * work date rather than a declaration time.
     */
    Map<String,Date> findWorkDateByUniqueIdsGroupByUniqueId(List<String> uniqueIds);

    /**
     * 根据展商id范围查询基表
     * @param uniqueIds
     * @return
     */
    List<SmebShipmentBase> findByUniqueIds(List<String> uniqueIds);
}
