/*
 * MyBatis mapper for exhibit-service records. It offers only the generated Example and primary-key
 * CRUD set plus a select that filters by an entity instance, with no custom statements. The int
 * returns from insert, update and delete report the count that MyBatis gives back for the
 * statement.
 */
package com.melritra.exhibitor.dao.shipmentv2;

import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitService;
import com.melritra.exhibitor.bean.shipmentv2.SmebShipmentExhibitServiceExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebShipmentExhibitServiceMapper {
    int countByExample(SmebShipmentExhibitServiceExample example);

    int deleteByExample(SmebShipmentExhibitServiceExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebShipmentExhibitService record);

    int insertSelective(SmebShipmentExhibitService record);

    List<SmebShipmentExhibitService> selectByExample(SmebShipmentExhibitServiceExample example);

    SmebShipmentExhibitService selectByPrimaryKey(Integer id);

    /**
     * The record and example are bound by name, so the SQL reaches them as record.<field> and
     * example.<criteria>.
     */
    int updateByExampleSelective(@Param("record") SmebShipmentExhibitService record, @Param("example") SmebShipmentExhibitServiceExample example);

    int updateByExample(@Param("record") SmebShipmentExhibitService record, @Param("example") SmebShipmentExhibitServiceExample example);

    int updateByPrimaryKeySelective(SmebShipmentExhibitService record);

    int updateByPrimaryKey(SmebShipmentExhibitService record);

    /**
     * Uses the fields of an entity instance as the filter, instead of an Example.
     */
    List<SmebShipmentExhibitService> selectByModel(SmebShipmentExhibitService smebShipmentExhibitService);


}
