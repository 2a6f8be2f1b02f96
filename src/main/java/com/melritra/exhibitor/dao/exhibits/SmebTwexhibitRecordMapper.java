/*
 * Declares the MyBatis mapper operations for SmebTwexhibitRecord rows, addressed by Integer id or
 * by a SmebTwexhibitRecordExample, plus a select filtered by an entity instance.
 */
package com.melritra.exhibitor.dao.exhibits;

import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecord;
import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecordExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebTwexhibitRecordMapper {
    int countByExample(SmebTwexhibitRecordExample example);

    /**
     * Returns the number of rows deleted, or 0 when nothing matched.
     */
    int deleteByExample(SmebTwexhibitRecordExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebTwexhibitRecord record);

    int insertSelective(SmebTwexhibitRecord record);

    List<SmebTwexhibitRecord> selectByExample(SmebTwexhibitRecordExample example);

    SmebTwexhibitRecord selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebTwexhibitRecord record, @Param("example") SmebTwexhibitRecordExample example);

    int updateByExample(@Param("record") SmebTwexhibitRecord record, @Param("example") SmebTwexhibitRecordExample example);

    int updateByPrimaryKeySelective(SmebTwexhibitRecord record);

    /**
     * Returns the updated row count, or 0 if no row matched.
     */
    int updateByPrimaryKey(SmebTwexhibitRecord record);

    List<SmebTwexhibitRecord> selectByModel(SmebTwexhibitRecord model);
}
