/*
 * MyBatis mapper for SmebCity rows. It provides CRUD keyed either by primary key or by a
 * SmebCityExample, plus selectByModel, which queries with a SmebCity instance.
 */
package com.melritra.exhibitor.dao.basic;

import com.melritra.exhibitor.bean.basic.SmebCity;
import com.melritra.exhibitor.bean.basic.SmebCityExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebCityMapper {
    int countByExample(SmebCityExample example);

    int deleteByExample(SmebCityExample example);

    /**
     * The returned count is 0 when no row has the given id.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(SmebCity record);

    int insertSelective(SmebCity record);

    List<SmebCity> selectByExample(SmebCityExample example);

    SmebCity selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebCity record, @Param("example") SmebCityExample example);

    int updateByExample(@Param("record") SmebCity record, @Param("example") SmebCityExample example);

    int updateByPrimaryKeySelective(SmebCity record);

    int updateByPrimaryKey(SmebCity record);

    List<SmebCity> selectByModel(SmebCity city);
}
