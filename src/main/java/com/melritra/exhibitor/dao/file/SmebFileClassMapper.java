/*
 * Declares the MyBatis mapper for file-class rows. MyBatis builds the implementation at runtime,
 * and each method runs the mapped statement with the same name. Example objects carry the filter
 * for the ByExample methods, and record objects carry the column values.
 */
package com.melritra.exhibitor.dao.file;

import com.melritra.exhibitor.bean.file.SmebFileClass;
import com.melritra.exhibitor.bean.file.SmebFileClassExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebFileClassMapper {
    int countByExample(SmebFileClassExample example);

    int deleteByExample(SmebFileClassExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebFileClass record);

    int insertSelective(SmebFileClass record);

    List<SmebFileClass> selectByExample(SmebFileClassExample example);

    SmebFileClass selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebFileClass record, @Param("example") SmebFileClassExample example);

    int updateByExample(@Param("record") SmebFileClass record, @Param("example") SmebFileClassExample example);

    int updateByPrimaryKeySelective(SmebFileClass record);

    int updateByPrimaryKey(SmebFileClass record);

    List<SmebFileClass> selectByModel(SmebFileClass record);

    List<SmebFileClass> listByFileId(@Param("fileId") Integer fileId); //根据档案Id查询分类Id
}
