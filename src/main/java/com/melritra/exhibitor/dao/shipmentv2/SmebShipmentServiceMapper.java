/*
 * MyBatis mapper for shipment service records. It offers only the generated Example and
 * primary-key CRUD set and a select that filters by an entity instance. The two-argument updates
 * bind record and example by name.
 */
package com.melritra.exhibitor.dao.shipmentv2;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentService;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentServiceExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebShipmentServiceMapper {
    int countByExample(SmebShipmentServiceExample example);

    int deleteByExample(SmebShipmentServiceExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebShipmentService record);

    int insertSelective(SmebShipmentService record);

    List<SmebShipmentService> selectByExample(SmebShipmentServiceExample example);

    SmebShipmentService selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebShipmentService record, @Param("example") SmebShipmentServiceExample example);

    int updateByExample(@Param("record") SmebShipmentService record, @Param("example") SmebShipmentServiceExample example);

    int updateByPrimaryKeySelective(SmebShipmentService record);

    int updateByPrimaryKey(SmebShipmentService record);

    /**
     * Builds its filter from the fields of the given instance, not from an Example.
     */
    List<SmebShipmentService> selectByModel(SmebShipmentService smebShipmentService);

}
