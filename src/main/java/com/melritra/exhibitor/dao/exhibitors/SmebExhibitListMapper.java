/*
 * MyBatis access to SmebExhibitList rows, either filtered by a SmebExhibitListExample or keyed by
 * an Integer id. Each method runs its same-named mapped statement.
 */
package com.melritra.exhibitor.dao.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebExhibitList;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitListExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebExhibitListMapper {
    int countByExample(SmebExhibitListExample example);

    int deleteByExample(SmebExhibitListExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebExhibitList record);

    int insertSelective(SmebExhibitList record);

    List<SmebExhibitList> selectByExample(SmebExhibitListExample example);

    /**
     * The return is one object, so MyBatis gives null when no row comes back and throws if more
     * than one does.
     */
    SmebExhibitList selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebExhibitList record, @Param("example") SmebExhibitListExample example);

    int updateByExample(@Param("record") SmebExhibitList record, @Param("example") SmebExhibitListExample example);

    int updateByPrimaryKeySelective(SmebExhibitList record);

    int updateByPrimaryKey(SmebExhibitList record);

    /**
     * The model is the sole argument, so the statement reads its properties without a prefix.
     */
    List<SmebExhibitList> selectByModel(SmebExhibitList model);
}
