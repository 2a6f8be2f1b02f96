/*
 * MyBatis access to SmebBlueCarDownloadLog rows. Each method runs the mapped statement of the same
 * name, and the int results of writes are JDBC affected-row counts.
 */
package com.melritra.exhibitor.dao.car;

import com.melritra.exhibitor.bean.car.SmebBlueCarDownloadLog;
import com.melritra.exhibitor.bean.car.SmebBlueCarDownloadLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebBlueCarDownloadLogMapper {
    int countByExample(SmebBlueCarDownloadLogExample example);

    int deleteByExample(SmebBlueCarDownloadLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebBlueCarDownloadLog record);

    int insertSelective(SmebBlueCarDownloadLog record);

    /**
     * A list return means MyBatis hands back an empty list, not null, when nothing matches.
     */
    List<SmebBlueCarDownloadLog> selectByExample(SmebBlueCarDownloadLogExample example);

    SmebBlueCarDownloadLog selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebBlueCarDownloadLog record, @Param("example") SmebBlueCarDownloadLogExample example);

    int updateByExample(@Param("record") SmebBlueCarDownloadLog record, @Param("example") SmebBlueCarDownloadLogExample example);

    /**
     * A result of 0 means no row was changed; MyBatis raises no exception for that case.
     */
    int updateByPrimaryKeySelective(SmebBlueCarDownloadLog record);

    int updateByPrimaryKey(SmebBlueCarDownloadLog record);

    List<SmebBlueCarDownloadLog> selectByModel(SmebBlueCarDownloadLog record);
}
