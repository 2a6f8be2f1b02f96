/*
 * MyBatis mapper for HallAreaDivide records. It counts, deletes, inserts, selects and updates
 * either by primary key or by a HallAreaDivideExample criteria object, and selectByModel takes a
 * HallAreaDivide itself as the query argument. The int results of write methods are the
 * affected-row counts.
 */
package com.melritra.exhibitor.dao.basic;

import com.melritra.exhibitor.bean.basic.HallAreaDivide;
import com.melritra.exhibitor.bean.basic.HallAreaDivideExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface HallAreaDivideMapper {
    int countByExample(HallAreaDivideExample example);

    int deleteByExample(HallAreaDivideExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(HallAreaDivide record);

    int insertSelective(HallAreaDivide record);

    List<HallAreaDivide> selectByExample(HallAreaDivideExample example);

    HallAreaDivide selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") HallAreaDivide record, @Param("example") HallAreaDivideExample example);

    int updateByExample(@Param("record") HallAreaDivide record, @Param("example") HallAreaDivideExample example);

    int updateByPrimaryKeySelective(HallAreaDivide record);

    int updateByPrimaryKey(HallAreaDivide record);

    List<HallAreaDivide> selectByModel(HallAreaDivide hallAreaDivide);
}
