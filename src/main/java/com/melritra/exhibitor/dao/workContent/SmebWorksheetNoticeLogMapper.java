/*
 * MyBatis mapper for SmebWorksheetNoticeLog records, exposing the example-based and id-based
 * count, insert, select, update and delete calls plus selectByModel, which filters by a filled-in
 * log record.
 */
package com.melritra.exhibitor.dao.workContent;

import com.melritra.exhibitor.bean.workContent.SmebWorksheetNoticeLog;
import com.melritra.exhibitor.bean.workContent.SmebWorksheetNoticeLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebWorksheetNoticeLogMapper {
    int countByExample(SmebWorksheetNoticeLogExample example);

    int deleteByExample(SmebWorksheetNoticeLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebWorksheetNoticeLog record);

    int insertSelective(SmebWorksheetNoticeLog record);

    List<SmebWorksheetNoticeLog> selectByExample(SmebWorksheetNoticeLogExample example);

    /**
     * Looks up one log by its Integer id; because the return type is a single object, MyBatis
     * yields null when no row matches.
     */
    SmebWorksheetNoticeLog selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebWorksheetNoticeLog record, @Param("example") SmebWorksheetNoticeLogExample example);

    int updateByExample(@Param("record") SmebWorksheetNoticeLog record, @Param("example") SmebWorksheetNoticeLogExample example);

    int updateByPrimaryKeySelective(SmebWorksheetNoticeLog record);

    int updateByPrimaryKey(SmebWorksheetNoticeLog record);

    List<SmebWorksheetNoticeLog> selectByModel(SmebWorksheetNoticeLog smebWorksheetNoticeLog);
}
