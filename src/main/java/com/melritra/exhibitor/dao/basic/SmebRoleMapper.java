/*
 * MyBatis data access for SmebRole rows. At runtime MyBatis implements each method with the mapped
 * statement of the same name under this interface, and the int results of inserts, updates and
 * deletes are affected-row counts.
 */
package com.melritra.exhibitor.dao.basic;

import com.melritra.exhibitor.bean.basic.SmebRole;
import com.melritra.exhibitor.bean.basic.SmebRoleExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebRoleMapper {
    int countByExample(SmebRoleExample example);

    int deleteByExample(SmebRoleExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebRole record);

    int insertSelective(SmebRole record);

    List<SmebRole> selectByExample(SmebRoleExample example);

    SmebRole selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebRole record, @Param("example") SmebRoleExample example);

    int updateByExample(@Param("record") SmebRole record, @Param("example") SmebRoleExample example);

    int updateByPrimaryKeySelective(SmebRole record);

    int updateByPrimaryKey(SmebRole record);

    /**
     * The record is the only argument, so the statement reads its properties by their bare names,
     * with no prefix.
     */
    List<SmebRole> selectByModel(SmebRole record);
}
