/*
 * MyBatis mapper for SmebWorksheetNoticeTask records, with the example-based and id-based CRUD
 * calls plus three custom ones. selectByModel looks rows up by a filled-in record, batchInsert
 * writes a list of tasks in one call, and listToDay is a parameterless query.
 */
package com.melritra.exhibitor.dao.workContent;

import com.melritra.exhibitor.bean.workContent.SmebWorksheetNoticeTask;
import com.melritra.exhibitor.bean.workContent.SmebWorksheetNoticeTaskExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebWorksheetNoticeTaskMapper {
    int countByExample(SmebWorksheetNoticeTaskExample example);

    int deleteByExample(SmebWorksheetNoticeTaskExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebWorksheetNoticeTask record);

    int insertSelective(SmebWorksheetNoticeTask record);

    List<SmebWorksheetNoticeTask> selectByExample(SmebWorksheetNoticeTaskExample example);

    SmebWorksheetNoticeTask selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebWorksheetNoticeTask record, @Param("example") SmebWorksheetNoticeTaskExample example);

    int updateByExample(@Param("record") SmebWorksheetNoticeTask record, @Param("example") SmebWorksheetNoticeTaskExample example);

    int updateByPrimaryKeySelective(SmebWorksheetNoticeTask record);

    int updateByPrimaryKey(SmebWorksheetNoticeTask record);

    List<SmebWorksheetNoticeTask> selectByModel(SmebWorksheetNoticeTask smebWorksheetNoticeTask);

    /**
     * The list is the sole parameter and no row count is returned, so a caller cannot tell from
     * this call how many tasks were written.
     */
    void batchInsert(List<SmebWorksheetNoticeTask> noticeList);

    List<SmebWorksheetNoticeTask> listToDay();
}
