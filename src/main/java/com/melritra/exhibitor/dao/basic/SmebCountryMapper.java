/*
 * MyBatis mapper for SmebCountry rows. It provides CRUD keyed either by primary key or by a
 * SmebCountryExample, plus selectByModel, which queries with a SmebCountry instance.
 */
package com.melritra.exhibitor.dao.basic;

import com.melritra.exhibitor.bean.basic.SmebCountry;
import com.melritra.exhibitor.bean.basic.SmebCountryExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebCountryMapper {
    int countByExample(SmebCountryExample example);

    int deleteByExample(SmebCountryExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebCountry record);

    int insertSelective(SmebCountry record);

    List<SmebCountry> selectByExample(SmebCountryExample example);

    SmebCountry selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebCountry record, @Param("example") SmebCountryExample example);

    int updateByExample(@Param("record") SmebCountry record, @Param("example") SmebCountryExample example);

    int updateByPrimaryKeySelective(SmebCountry record);

    int updateByPrimaryKey(SmebCountry record);

    List<SmebCountry> selectByModel(SmebCountry country);
}
