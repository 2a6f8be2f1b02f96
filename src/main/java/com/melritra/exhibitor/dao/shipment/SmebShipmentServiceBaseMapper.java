/*
 * MyBatis mapper for SmebShipmentServiceBase records. It offers the same example-based and
 * id-based count, insert, select, update and delete calls as the exhibit-service mapper, plus
 * selectByModel, which looks rows up from a partly filled SmebShipmentServiceBase.
 */
package com.melritra.exhibitor.dao.shipment;

import com.melritra.exhibitor.bean.shipment.SmebShipmentServiceBase;
import com.melritra.exhibitor.bean.shipment.SmebShipmentServiceBaseExample;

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

    /**
     * The int returned by this and the other write methods is the number of rows MyBatis reports
     * as affected, so zero means the example matched nothing.
     */
    int updateByExampleSelective(@Param("record") SmebShipmentServiceBase record, @Param("example") SmebShipmentServiceBaseExample example);

    int updateByExample(@Param("record") SmebShipmentServiceBase record, @Param("example") SmebShipmentServiceBaseExample example);

    int updateByPrimaryKeySelective(SmebShipmentServiceBase record);

    int updateByPrimaryKey(SmebShipmentServiceBase record);

    List<SmebShipmentServiceBase> selectByModel(SmebShipmentServiceBase baseService);
}
