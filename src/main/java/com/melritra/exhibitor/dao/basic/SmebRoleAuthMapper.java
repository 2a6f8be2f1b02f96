/*
 * MyBatis mapper for role-to-auth links. It offers the standard example- and key-based CRUD and
 * selectByModel, plus a batch insert.
 */
package com.melritra.exhibitor.dao.basic;

import com.melritra.exhibitor.bean.basic.SmebRoleAuth;
import com.melritra.exhibitor.bean.basic.SmebRoleAuthExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebRoleAuthMapper {
    int countByExample(SmebRoleAuthExample example);

    int deleteByExample(SmebRoleAuthExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebRoleAuth record);

    int insertSelective(SmebRoleAuth record);

    List<SmebRoleAuth> selectByExample(SmebRoleAuthExample example);

    SmebRoleAuth selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebRoleAuth record, @Param("example") SmebRoleAuthExample example);

    int updateByExample(@Param("record") SmebRoleAuth record, @Param("example") SmebRoleAuthExample example);

    int updateByPrimaryKeySelective(SmebRoleAuth record);

    int updateByPrimaryKey(SmebRoleAuth record);

    List<SmebRoleAuth> selectByModel(SmebRoleAuth smebRoleAuth);

    /**
     * The unannotated List is reachable in the statement as list; unlike insert, no row count is
     * returned, so a caller cannot check how many links were written.
     */
    void batchInsert(List<SmebRoleAuth> list);
}
