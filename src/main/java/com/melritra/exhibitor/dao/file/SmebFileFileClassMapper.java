/*
 * Declares the MyBatis mapper for rows that link files to file classes, with one mapped statement
 * per method name. The int returned by the delete, insert and update methods is the row count
 * MyBatis reports. countByExample returns the counted value.
 */
package com.melritra.exhibitor.dao.file;

import com.melritra.exhibitor.bean.file.SmebFileFileClass;
import com.melritra.exhibitor.bean.file.SmebFileFileClassExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebFileFileClassMapper {
    int countByExample(SmebFileFileClassExample example);

    int deleteByExample(SmebFileFileClassExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebFileFileClass record);

    int insertSelective(SmebFileFileClass record);

    List<SmebFileFileClass> selectByExample(SmebFileFileClassExample example);

    SmebFileFileClass selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebFileFileClass record, @Param("example") SmebFileFileClassExample example);

    int updateByExample(@Param("record") SmebFileFileClass record, @Param("example") SmebFileFileClassExample example);

    int updateByPrimaryKeySelective(SmebFileFileClass record);

    int updateByPrimaryKey(SmebFileFileClass record);

    List<SmebFileFileClass> selectByModel(SmebFileFileClass record);

    void batchInsert(List<SmebFileFileClass> list);
}
