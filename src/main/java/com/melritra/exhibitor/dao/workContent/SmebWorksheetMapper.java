/*
 * MyBatis mapper for SmebWorksheet records, combining the example-based and id-based CRUD calls
 * with two custom queries. findAllByUserId binds its argument under the name userId, and
 * listWithIsNoticeAndToDay takes no argument, so any filtering it does must come from its mapped
 * SQL alone.
 */
package com.melritra.exhibitor.dao.workContent;

import com.melritra.exhibitor.bean.workContent.SmebWorksheet;
import com.melritra.exhibitor.bean.workContent.SmebWorksheetExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebWorksheetMapper {
    int countByExample(SmebWorksheetExample example);

    int deleteByExample(SmebWorksheetExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebWorksheet record);

    int insertSelective(SmebWorksheet record);

    List<SmebWorksheet> selectByExample(SmebWorksheetExample example);

    SmebWorksheet selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebWorksheet record, @Param("example") SmebWorksheetExample example);

    int updateByExample(@Param("record") SmebWorksheet record, @Param("example") SmebWorksheetExample example);

    int updateByPrimaryKeySelective(SmebWorksheet record);

    int updateByPrimaryKey(SmebWorksheet record);

    /**
     * The parameter is a SmebWorksheet record, not a SmebWorksheetExample, despite its name.
     */
    List<SmebWorksheet> selectByModel(SmebWorksheet example);

    List<SmebWorksheet> findAllByUserId(@Param("userId")Integer userId);

    List<SmebWorksheet> listWithIsNoticeAndToDay();
}
