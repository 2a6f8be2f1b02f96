/*
 * MyBatis mapper for SmebShipmentExhibitService records. Count, delete, select and update are
 * driven either by a SmebShipmentExhibitServiceExample filter or by the Integer id, and
 * selectByModel filters by a filled-in record instead.
 */
package com.melritra.exhibitor.dao.shipment;

import com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitService;
import com.melritra.exhibitor.bean.shipment.SmebShipmentExhibitServiceExample;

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

    int updateByExampleSelective(@Param("record") SmebShipmentExhibitService record, @Param("example") SmebShipmentExhibitServiceExample example);

    int updateByExample(@Param("record") SmebShipmentExhibitService record, @Param("example") SmebShipmentExhibitServiceExample example);

    int updateByPrimaryKeySelective(SmebShipmentExhibitService record);

    int updateByPrimaryKey(SmebShipmentExhibitService record);

    List<SmebShipmentExhibitService> selectByModel(SmebShipmentExhibitService exhibitService);
}
