/*
 * MyBatis mapper for order-service records. It offers the generated Example and primary-key CRUD
 * set, a select that filters by an entity instance, and one statement keyed by order number. The
 * two-argument update methods bind record and example by name for the mapped SQL.
 */
package com.melritra.exhibitor.dao.shipmentv2;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderService;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentOrderServiceExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebShipmentOrderServiceMapper {
    int countByExample(SmebShipmentOrderServiceExample example);

    int deleteByExample(SmebShipmentOrderServiceExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebShipmentOrderService record);

    int insertSelective(SmebShipmentOrderService record);

    List<SmebShipmentOrderService> selectByExample(SmebShipmentOrderServiceExample example);

    SmebShipmentOrderService selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebShipmentOrderService record, @Param("example") SmebShipmentOrderServiceExample example);

    int updateByExample(@Param("record") SmebShipmentOrderService record, @Param("example") SmebShipmentOrderServiceExample example);

    int updateByPrimaryKeySelective(SmebShipmentOrderService record);

    int updateByPrimaryKey(SmebShipmentOrderService record);

    /**
     * Builds its filter from the fields of the given instance, not from an Example.
     */
    List<SmebShipmentOrderService> selectByModel(SmebShipmentOrderService smebShipmentOrderService);

    /**
     * The order number is bound as "orderNo"; because the method returns void, callers get no
     * count of the affected rows.
     */
    void emptyOrderNo(@Param("orderNo") String orderNo);

}
