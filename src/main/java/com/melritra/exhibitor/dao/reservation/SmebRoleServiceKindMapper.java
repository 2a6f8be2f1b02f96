/*
 * Declares the MyBatis mapper for rows that link roles to service kinds. It has the generic
 * example-based and primary-key operations plus a bulk insert. Each method maps to the statement
 * with its name, and the record or example objects carry the values and filters.
 */
package com.melritra.exhibitor.dao.reservation;

import com.melritra.exhibitor.bean.reservation.SmebRoleServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebRoleServiceKindExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebRoleServiceKindMapper {
    int countByExample(SmebRoleServiceKindExample example);

    int deleteByExample(SmebRoleServiceKindExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebRoleServiceKind record);

    int insertSelective(SmebRoleServiceKind record);

    List<SmebRoleServiceKind> selectByExample(SmebRoleServiceKindExample example);

    SmebRoleServiceKind selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebRoleServiceKind record, @Param("example") SmebRoleServiceKindExample example);

    int updateByExample(@Param("record") SmebRoleServiceKind record, @Param("example") SmebRoleServiceKindExample example);

    int updateByPrimaryKeySelective(SmebRoleServiceKind record);

    int updateByPrimaryKey(SmebRoleServiceKind record);

    List<SmebRoleServiceKind> selectByModel(SmebRoleServiceKind record);

    void batchInsert(List<SmebRoleServiceKind> list);
}
