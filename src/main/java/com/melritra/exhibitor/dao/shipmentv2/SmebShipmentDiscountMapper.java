/*
 * MyBatis mapper for shipment discount records. It offers the generated Example and primary-key
 * CRUD set, a select that filters by an entity instance, and one statement keyed by an order
 * number. The int-returning statements report a count to the caller, while emptyOrderNo returns
 * nothing.
 */
package com.melritra.exhibitor.dao.shipmentv2;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentDiscount;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentDiscountExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebShipmentDiscountMapper {
    int countByExample(SmebShipmentDiscountExample example);

    int deleteByExample(SmebShipmentDiscountExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebShipmentDiscount record);

    int insertSelective(SmebShipmentDiscount record);

    List<SmebShipmentDiscount> selectByExample(SmebShipmentDiscountExample example);

    SmebShipmentDiscount selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebShipmentDiscount record, @Param("example") SmebShipmentDiscountExample example);

    int updateByExample(@Param("record") SmebShipmentDiscount record, @Param("example") SmebShipmentDiscountExample example);

    int updateByPrimaryKeySelective(SmebShipmentDiscount record);

    int updateByPrimaryKey(SmebShipmentDiscount record);

    /**
     * Uses the fields set on the given discount instance as the filter, instead of an Example.
     */
    List<SmebShipmentDiscount> selectByModel(SmebShipmentDiscount smebShipmentDiscount);

    /**
     * The order number is bound under the name "orderNo"; the void return gives no count of the
     * rows touched.
     */
    void emptyOrderNo(@Param("orderNo") String orderNo);
}
