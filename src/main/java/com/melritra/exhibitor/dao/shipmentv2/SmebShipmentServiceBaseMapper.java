/*
 * MyBatis mapper for service base records. It offers the generated Example and primary-key CRUD
 * set and a select that filters by an entity instance, with no custom statements. The Selective
 * and non-Selective variants map to separate statements, so callers choose one by name.
 */
package com.melritra.exhibitor.dao.shipmentv2;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentServiceBase;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentServiceBaseExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebShipmentServiceBaseMapper {
    int countByExample(SmebShipmentServiceBaseExample example);

    int deleteByExample(SmebShipmentServiceBaseExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebShipmentServiceBase record);

    int insertSelective(SmebShipmentServiceBase record);

    List<SmebShipmentServiceBase> selectByExample(SmebShipmentServiceBaseExample example);

    SmebShipmentServiceBase selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebShipmentServiceBase record, @Param("example") SmebShipmentServiceBaseExample example);

    int updateByExample(@Param("record") SmebShipmentServiceBase record, @Param("example") SmebShipmentServiceBaseExample example);

    int updateByPrimaryKeySelective(SmebShipmentServiceBase record);

    int updateByPrimaryKey(SmebShipmentServiceBase record);

    /**
     * Uses the fields of the given instance as the filter, instead of an Example.
     */
    List<SmebShipmentServiceBase> selectByModel(SmebShipmentServiceBase smebShipmentServiceBase);

}
