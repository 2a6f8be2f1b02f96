/*
 * Declares the operations on SmebShipmentDiscount records, which can be looked up by primary key,
 * by unique id, by order number, or by a unique id plus a description type. Discounts are tied to
 * orders through their order number, which can be set for a given list, for all records of one
 * unique id, or for a list of ids.
 */
package com.melritra.exhibitor.service.v2shipment;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentDiscount;

import java.util.List;

public interface SmebShipmentDiscountService {

    boolean save(SmebShipmentDiscount item);

    SmebShipmentDiscount findById(Integer id);

    boolean delete(Integer id);

    /**
     * 发货申报-优惠 - 根据unique_id获取对应优惠数据
     */
    List<SmebShipmentDiscount> listByUniqueId(String uniqueId);

    /**
     * 发货申报-优惠 - 根据unique_id获取对应优惠数据,排除掉订单已经支付的优惠
     * @param uniqueId
     * @param flag true 表示排除订单已经支付的优惠
     * @return
     */
    List<SmebShipmentDiscount> listByUniqueId(String uniqueId, boolean flag);


    /**
     * 发货申报 - 批量save优惠,前台用
     */
    void batchSave(List<SmebShipmentDiscount> itemList);

    /**
     * 发货申报 - 根据unique_id 批量将有效优惠设置为无效优惠
     */
    void expireByUniqueId(String uniqueId);
    /**
     * 发货申报 - 根据主键id 批量查询优惠
     */
    List<SmebShipmentDiscount> findByIds(List<Integer> idList);

    /**
     * 发货申报 - 更新
     */
    void update(SmebShipmentDiscount item);

    /**
     * 根据订单号查询优惠
     */
    List<SmebShipmentDiscount> findByOrderNo(String orderNo);

    /**
     * 根据unique_id,desc_type查询优惠数据
     */
    SmebShipmentDiscount findByUniqueIdAndDesc(String uniqueId,String descType);

    /**
     * Deletes by the same unique id and description type pair that findByUniqueIdAndDesc uses,
     * where that lookup returns a single record for the pair.
     */
    void deleteByUniqueIdAndDesc(String uniqueId,String descType);

    /**
     * 批量修改订单编号
     */
    void batchUpdateOrderNo(List<SmebShipmentDiscount> shipmentDiscountList,String orderNo);


    /**
     * 根据展商id,将这条展商的所有订单的退费优惠标记为有效
     */
    void chargeback(String uniqueId);

    /**
     * addDiscount takes a whole record, while deleteDiscount takes only its Integer primary key.
     */
    void addDiscount(SmebShipmentDiscount smebShipmentDiscount);

    void deleteDiscount(Integer smebShipmentDiscountId);

    /**
     * 根据展商id批量更新orderNo
     * @param uniqueId
     * @param updateOrderNo
     */
    void updateOrderNoByUniqueId(String uniqueId, String updateOrderNo);

    /**
     * 根据主键id集合批量更新orderNo
     * @param ids
     * @param updateOrderNo
     */
    void updateOrderNoByIds(List<Integer> ids, String updateOrderNo);
}
