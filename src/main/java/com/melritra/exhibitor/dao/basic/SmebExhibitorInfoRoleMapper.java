/*
 * MyBatis mapper for links between exhibitors and roles. It offers the standard example- and
 * key-based CRUD, a batch insert, and a lookup of role ids by exhibitor info id.
 */
package com.melritra.exhibitor.dao.basic;

import com.melritra.exhibitor.bean.basic.SmebExhibitorInfoRole;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfoRoleExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebExhibitorInfoRoleMapper {
    int countByExample(SmebExhibitorInfoRoleExample example);

    int deleteByExample(SmebExhibitorInfoRoleExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebExhibitorInfoRole record);

    int insertSelective(SmebExhibitorInfoRole record);

    List<SmebExhibitorInfoRole> selectByExample(SmebExhibitorInfoRoleExample example);

    SmebExhibitorInfoRole selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebExhibitorInfoRole record, @Param("example") SmebExhibitorInfoRoleExample example);

    int updateByExample(@Param("record") SmebExhibitorInfoRole record, @Param("example") SmebExhibitorInfoRoleExample example);

    int updateByPrimaryKeySelective(SmebExhibitorInfoRole record);

    int updateByPrimaryKey(SmebExhibitorInfoRole record);

    List<SmebExhibitorInfoRole> selectByModel(SmebExhibitorInfoRole role);

    /**
     * With one unannotated List argument, MyBatis exposes it to the statement under the name list.
     */
    void batchInsert(List<SmebExhibitorInfoRole> list);

    /**
     * Returns bare Integer ids, the element type that selectAuthByIds in SmebAuthMapper accepts as
     * its roleIds list.
     */
    List<Integer> selectRoleIdByExhibitorInfoId(@Param("exhibitorInfoId") Integer exhibitorInfoId);
}
