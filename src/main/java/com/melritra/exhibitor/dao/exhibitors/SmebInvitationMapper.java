/*
 * Declares the MyBatis mapper operations for SmebInvitation rows, addressed either by Integer id
 * or by a SmebInvitationExample, with an extra lookup filtered by an entity instance.
 */
package com.melritra.exhibitor.dao.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebInvitation;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitationExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebInvitationMapper {
    int countByExample(SmebInvitationExample example);

    int deleteByExample(SmebInvitationExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebInvitation record);

    int insertSelective(SmebInvitation record);

    List<SmebInvitation> selectByExample(SmebInvitationExample example);

    /**
     * MyBatis returns null when no row has this id, and throws if the statement yields more than
     * one row.
     */
    SmebInvitation selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebInvitation record, @Param("example") SmebInvitationExample example);

    int updateByExample(@Param("record") SmebInvitation record, @Param("example") SmebInvitationExample example);

    int updateByPrimaryKeySelective(SmebInvitation record);

    int updateByPrimaryKey(SmebInvitation record);

    List<SmebInvitation> selectByModel(SmebInvitation model);
}
