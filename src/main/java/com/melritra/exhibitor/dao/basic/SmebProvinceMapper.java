/*
 * MyBatis mapper for SmebProvince rows. It provides CRUD keyed either by primary key or by a
 * SmebProvinceExample, plus selectByModel, which queries with a SmebProvince instance.
 */
package com.melritra.exhibitor.dao.basic;

import com.melritra.exhibitor.bean.basic.SmebProvince;
import com.melritra.exhibitor.bean.basic.SmebProvinceExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebProvinceMapper {
    int countByExample(SmebProvinceExample example);

    int deleteByExample(SmebProvinceExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebProvince record);

    int insertSelective(SmebProvince record);

    List<SmebProvince> selectByExample(SmebProvinceExample example);

    SmebProvince selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebProvince record, @Param("example") SmebProvinceExample example);

    int updateByExample(@Param("record") SmebProvince record, @Param("example") SmebProvinceExample example);

    int updateByPrimaryKeySelective(SmebProvince record);

    int updateByPrimaryKey(SmebProvince record);

    List<SmebProvince> selectByModel(SmebProvince province);
}
