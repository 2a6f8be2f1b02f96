/*
 * Declares the MyBatis mapper operations for SmebExhibitorInfoInvitation rows. They count, delete,
 * insert, select and update rows either by Integer id or by a SmebExhibitorInfoInvitationExample,
 * and add a lookup that takes an entity instance as its filter.
 */
package com.melritra.exhibitor.dao.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitation;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitationExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebExhibitorInfoInvitationMapper {
    int countByExample(SmebExhibitorInfoInvitationExample example);

    int deleteByExample(SmebExhibitorInfoInvitationExample example);

    /**
     * Returns the number of rows deleted, so 0 means no row had this id.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(SmebExhibitorInfoInvitation record);

    int insertSelective(SmebExhibitorInfoInvitation record);

    List<SmebExhibitorInfoInvitation> selectByExample(SmebExhibitorInfoInvitationExample example);

    SmebExhibitorInfoInvitation selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebExhibitorInfoInvitation record, @Param("example") SmebExhibitorInfoInvitationExample example);

    int updateByExample(@Param("record") SmebExhibitorInfoInvitation record, @Param("example") SmebExhibitorInfoInvitationExample example);

    int updateByPrimaryKeySelective(SmebExhibitorInfoInvitation record);

    int updateByPrimaryKey(SmebExhibitorInfoInvitation record);

    List<SmebExhibitorInfoInvitation> selectByModel(SmebExhibitorInfoInvitation model);
}
