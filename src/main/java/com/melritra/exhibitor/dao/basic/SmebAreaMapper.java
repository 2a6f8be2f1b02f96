/*
 * MyBatis mapper for SmebArea rows. It provides example-based and primary-key CRUD, and
 * selectByModel, which queries with a SmebArea instance as its argument.
 */
package com.melritra.exhibitor.dao.basic;

import com.melritra.exhibitor.bean.basic.SmebArea;
import com.melritra.exhibitor.bean.basic.SmebAreaExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebAreaMapper {
    int countByExample(SmebAreaExample example);

    int deleteByExample(SmebAreaExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebArea record);

    int insertSelective(SmebArea record);

    List<SmebArea> selectByExample(SmebAreaExample example);

    /**
     * Returns a single object, so no matching row gives null, and more than one matching row makes
     * MyBatis throw.
     */
    SmebArea selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebArea record, @Param("example") SmebAreaExample example);

    int updateByExample(@Param("record") SmebArea record, @Param("example") SmebAreaExample example);

    int updateByPrimaryKeySelective(SmebArea record);

    int updateByPrimaryKey(SmebArea record);

    List<SmebArea> selectByModel(SmebArea smebArea);
}
