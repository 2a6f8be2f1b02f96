/*
 * Declares the MyBatis mapper for ShipmentContactLog rows, and MyBatis supplies its implementation
 * at runtime by binding each method name to a mapped SQL statement. Example-based methods filter
 * through a ShipmentContactLogExample, and primary-key methods take the Integer id.
 */
package com.melritra.exhibitor.dao.shipment;

import com.melritra.exhibitor.bean.shipment.ShipmentContactLog;
import com.melritra.exhibitor.bean.shipment.ShipmentContactLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ShipmentContactLogMapper {
    int countByExample(ShipmentContactLogExample example);

    int deleteByExample(ShipmentContactLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ShipmentContactLog record);

    int insertSelective(ShipmentContactLog record);

    List<ShipmentContactLog> selectByExample(ShipmentContactLogExample example);

    ShipmentContactLog selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ShipmentContactLog record, @Param("example") ShipmentContactLogExample example);

    int updateByExample(@Param("record") ShipmentContactLog record, @Param("example") ShipmentContactLogExample example);

    int updateByPrimaryKeySelective(ShipmentContactLog record);

    int updateByPrimaryKey(ShipmentContactLog record);

    List<ShipmentContactLog> selectByModel(ShipmentContactLog record);
}
