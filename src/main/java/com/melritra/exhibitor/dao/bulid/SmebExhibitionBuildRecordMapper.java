/*
 * MyBatis access to SmebExhibitionBuildRecord rows. It covers lookups by Integer id or by a
 * SmebExhibitionBuildRecordExample, writes that return affected-row counts, and a query that takes
 * a sample record.
 */
package com.melritra.exhibitor.dao.bulid;

import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuildRecord;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuildRecordExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebExhibitionBuildRecordMapper {
    int countByExample(SmebExhibitionBuildRecordExample example);

    int deleteByExample(SmebExhibitionBuildRecordExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebExhibitionBuildRecord record);

    int insertSelective(SmebExhibitionBuildRecord record);

    List<SmebExhibitionBuildRecord> selectByExample(SmebExhibitionBuildRecordExample example);

    SmebExhibitionBuildRecord selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebExhibitionBuildRecord record, @Param("example") SmebExhibitionBuildRecordExample example);

    int updateByExample(@Param("record") SmebExhibitionBuildRecord record, @Param("example") SmebExhibitionBuildRecordExample example);

    int updateByPrimaryKeySelective(SmebExhibitionBuildRecord record);

    int updateByPrimaryKey(SmebExhibitionBuildRecord record);

    List<SmebExhibitionBuildRecord> selectByModel(SmebExhibitionBuildRecord record);
}
