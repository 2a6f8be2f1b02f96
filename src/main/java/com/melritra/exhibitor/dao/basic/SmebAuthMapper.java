/*
 * MyBatis mapper for auth records. Beside the standard example- and key-based CRUD and
 * selectByModel, it has menuAllWithButton, which takes no arguments, and selectAuthByIds, which
 * takes a list of ids.
 */
package com.melritra.exhibitor.dao.basic;

import com.melritra.exhibitor.bean.basic.SmebAuth;
import com.melritra.exhibitor.bean.basic.SmebAuthExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebAuthMapper {
    int countByExample(SmebAuthExample example);

    int deleteByExample(SmebAuthExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebAuth record);

    int insertSelective(SmebAuth record);

    List<SmebAuth> selectByExample(SmebAuthExample example);

    SmebAuth selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebAuth record, @Param("example") SmebAuthExample example);

    int updateByExample(@Param("record") SmebAuth record, @Param("example") SmebAuthExample example);

    int updateByPrimaryKeySelective(SmebAuth record);

    int updateByPrimaryKey(SmebAuth record);

    List<SmebAuth> selectByModel(SmebAuth auth);

    List<SmebAuth> menuAllWithButton();

    List<SmebAuth> selectAuthByIds(@Param("roleIds") List<Integer> ids);
}
