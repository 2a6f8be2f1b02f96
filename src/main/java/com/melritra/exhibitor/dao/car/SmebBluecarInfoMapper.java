/*
 * MyBatis access to SmebBluecarInfo rows. MyBatis implements the interface at runtime and maps
 * each method to the statement of the same name.
 */
package com.melritra.exhibitor.dao.car;

import com.melritra.exhibitor.bean.car.SmebBluecarInfo;
import com.melritra.exhibitor.bean.car.SmebBluecarInfoExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebBluecarInfoMapper {
    int countByExample(SmebBluecarInfoExample example);

    int deleteByExample(SmebBluecarInfoExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebBluecarInfo record);

    int insertSelective(SmebBluecarInfo record);

    List<SmebBluecarInfo> selectByExample(SmebBluecarInfoExample example);

    /**
     * Because the return is one object, MyBatis returns null when no row is found and throws if
     * the statement yields several.
     */
    SmebBluecarInfo selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebBluecarInfo record, @Param("example") SmebBluecarInfoExample example);

    int updateByExample(@Param("record") SmebBluecarInfo record, @Param("example") SmebBluecarInfoExample example);

    int updateByPrimaryKeySelective(SmebBluecarInfo record);

    int updateByPrimaryKey(SmebBluecarInfo record);

    /**
     * The record is the only argument, so its properties are bound by their bare names.
     */
    List<SmebBluecarInfo> selectByModel(SmebBluecarInfo record);
}
