/*
 * MyBatis mapper for SmebFeedback rows. It provides CRUD keyed either by primary key or by a
 * SmebFeedbackExample, plus selectByModel, which queries with a SmebFeedback instance.
 */
package com.melritra.exhibitor.dao.basic;

import com.melritra.exhibitor.bean.basic.SmebFeedback;
import com.melritra.exhibitor.bean.basic.SmebFeedbackExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebFeedbackMapper {
    int countByExample(SmebFeedbackExample example);

    int deleteByExample(SmebFeedbackExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebFeedback record);

    int insertSelective(SmebFeedback record);

    List<SmebFeedback> selectByExample(SmebFeedbackExample example);

    /**
     * Returns null when no row has the id, and MyBatis throws if more than one does.
     */
    SmebFeedback selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebFeedback record, @Param("example") SmebFeedbackExample example);

    int updateByExample(@Param("record") SmebFeedback record, @Param("example") SmebFeedbackExample example);

    int updateByPrimaryKeySelective(SmebFeedback record);

    int updateByPrimaryKey(SmebFeedback record);

    List<SmebFeedback> selectByModel(SmebFeedback smebFeedback);
}
