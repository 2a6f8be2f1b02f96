/*
 * Declares the MyBatis mapper operations for SmebInvitationTemplate rows: count, delete, insert,
 * select and update by Integer id or by a SmebInvitationTemplateExample, plus a select that takes
 * an entity instance.
 */
package com.melritra.exhibitor.dao.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebInvitationTemplate;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitationTemplateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebInvitationTemplateMapper {
    int countByExample(SmebInvitationTemplateExample example);

    int deleteByExample(SmebInvitationTemplateExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebInvitationTemplate record);

    int insertSelective(SmebInvitationTemplate record);

    List<SmebInvitationTemplate> selectByExample(SmebInvitationTemplateExample example);

    SmebInvitationTemplate selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebInvitationTemplate record, @Param("example") SmebInvitationTemplateExample example);

    int updateByExample(@Param("record") SmebInvitationTemplate record, @Param("example") SmebInvitationTemplateExample example);

    int updateByPrimaryKeySelective(SmebInvitationTemplate record);

    int updateByPrimaryKey(SmebInvitationTemplate record);

    /**
     * With this single unannotated bean parameter, the mapped SQL reads the model's properties
     * directly by property name instead of through a parameter prefix.
     */
    List<SmebInvitationTemplate> selectByModel(SmebInvitationTemplate model);
}
