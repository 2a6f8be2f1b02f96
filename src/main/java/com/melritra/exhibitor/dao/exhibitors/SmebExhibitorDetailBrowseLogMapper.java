/*
 * MyBatis access to SmebExhibitorDetailBrowseLog rows. It adds selectCountByUniqueIds, which takes
 * a list of string ids and returns rows in the log entity type rather than a separate result type.
 */
package com.melritra.exhibitor.dao.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorDetailBrowseLog;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorDetailBrowseLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebExhibitorDetailBrowseLogMapper {
    int countByExample(SmebExhibitorDetailBrowseLogExample example);

    int deleteByExample(SmebExhibitorDetailBrowseLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebExhibitorDetailBrowseLog record);

    int insertSelective(SmebExhibitorDetailBrowseLog record);

    List<SmebExhibitorDetailBrowseLog> selectByExample(SmebExhibitorDetailBrowseLogExample example);

    SmebExhibitorDetailBrowseLog selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebExhibitorDetailBrowseLog record, @Param("example") SmebExhibitorDetailBrowseLogExample example);

    int updateByExample(@Param("record") SmebExhibitorDetailBrowseLog record, @Param("example") SmebExhibitorDetailBrowseLogExample example);

    int updateByPrimaryKeySelective(SmebExhibitorDetailBrowseLog record);

    /**
     * Returns 0 when no row was updated.
     */
    int updateByPrimaryKey(SmebExhibitorDetailBrowseLog record);

    List<SmebExhibitorDetailBrowseLog> selectByModel(SmebExhibitorDetailBrowseLog record);

    /**
     * The statement reads the ids as exhibitorUniqueIds. Because the return type is the log
     * entity, whatever the query computes for each id must land in that entity's properties.
     */
    List<SmebExhibitorDetailBrowseLog> selectCountByUniqueIds(@Param("exhibitorUniqueIds") List<String> exhibitorUniqueIds);
}
