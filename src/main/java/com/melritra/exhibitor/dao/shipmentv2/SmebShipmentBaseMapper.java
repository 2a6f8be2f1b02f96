/*
 * MyBatis mapper for shipment base records. It pairs the generated Example and primary-key CRUD
 * statements with statements keyed by a uniqueId string that add to, subtract from, overwrite or
 * read back the order, declared and total amount counters. Multi-argument methods name each
 * argument with @Param, so the mapped SQL refers to it by that name rather than by position.
 */
package com.melritra.exhibitor.dao.shipmentv2;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentBase;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentBaseExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebShipmentBaseMapper {
    int countByExample(SmebShipmentBaseExample example);

    int deleteByExample(SmebShipmentBaseExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebShipmentBase record);

    int insertSelective(SmebShipmentBase record);

    List<SmebShipmentBase> selectByExample(SmebShipmentBaseExample example);

    SmebShipmentBase selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebShipmentBase record, @Param("example") SmebShipmentBaseExample example);

    int updateByExample(@Param("record") SmebShipmentBase record, @Param("example") SmebShipmentBaseExample example);

    int updateByPrimaryKeySelective(SmebShipmentBase record);

    int updateByPrimaryKey(SmebShipmentBase record);

    /**
     * Filters by the fields of an entity instance instead of a built Example object.
     */
    List<SmebShipmentBase> selectByModel(SmebShipmentBase smebShipmentBase);

    /**
     *  订单商品总数
     * @param uniqueId
     * @param orderAmount
     */
    void addOrderAmount(@Param("uniqueId") String uniqueId, @Param("orderAmount") Integer orderAmount);

    /**
     *  申报商品总数
     * @param uniqueId
     * @param actualAmount
     */
    void addActualAmount(@Param("uniqueId") String uniqueId, @Param("actualAmount") Integer actualAmount);

    /**
     * Takes the list under the name "uniqueIds"; the boxed Integer return means a query that
     * yields no value comes back as null, not zero.
     */
    Integer totalAmount(@Param("uniqueIds") List<String> uniqueIdList);

    /**
     *  订单商品总数
     * @param uniqueId
     * @param orderAmount
     */
    void subtractOrderAmount(@Param("uniqueId") String uniqueId, @Param("orderAmount") Integer orderAmount);

    /**
     *  申报商品总数
     * @param uniqueId
     * @param actualAmount
     */
    void subtractActualAmount(@Param("uniqueId") String uniqueId, @Param("actualAmount") Integer actualAmount);

    /**
     * Like totalAmount, the boxed return can be null, so callers adding it to other counters must
     * guard against that before unboxing.
     */
    Integer sumOrderAmountByUniqueIds(@Param("uniqueIds") List<String> uniqueIds);

    Integer sumActualAmountByUniqueIds(@Param("uniqueIds") List<String> uniqueIds);

    /**
     * Returns void, so a caller cannot tell from the result whether any row with this uniqueId was
     * changed.
     */
    void subtractTotalAmount(@Param("uniqueId") String uniqueId,@Param("amount") Integer amount);

    void addTotalAmount(@Param("uniqueId") String uniqueId, @Param("amount") Integer amount);

    SmebShipmentBase findByUniqueId(@Param("uniqueId") String uniqueId);

    /**
     * The argument order is total first and uniqueId second, the reverse of the add and subtract
     * methods, so positional callers must not swap them.
     */
    void updateTotalAmountByUniqueId(@Param("totalAmount") Integer totalAmount,@Param("uniqueId") String uniqueId);

    void clearDeclarationUrlByUniqueId(@Param("uniqueId") String uniqueId);
}
