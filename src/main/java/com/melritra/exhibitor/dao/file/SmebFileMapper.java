/*
 * Declares the MyBatis mapper for file rows. Example-based filtering, primary-key access and the
 * model-based queries all run through mapped statements with the same names as the methods.
 */
package com.melritra.exhibitor.dao.file;

import com.melritra.exhibitor.bean.file.SmebFile;
import com.melritra.exhibitor.bean.file.SmebFileExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebFileMapper {
    int countByExample(SmebFileExample example);

    int deleteByExample(SmebFileExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebFile record);

    int insertSelective(SmebFile record);

    List<SmebFile> selectByExample(SmebFileExample example);

    SmebFile selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebFile record, @Param("example") SmebFileExample example);

    int updateByExample(@Param("record") SmebFile record, @Param("example") SmebFileExample example);

    int updateByPrimaryKeySelective(SmebFile record);

    int updateByPrimaryKey(SmebFile record);

    List<SmebFile> selectByModel(SmebFile record);

    /**
     * The only argument is a whole SmebFile, so the statement reads its filter values from that
     * object's properties by name.
     */
    List<SmebFile> fileAllByClassIds(SmebFile record);
}
