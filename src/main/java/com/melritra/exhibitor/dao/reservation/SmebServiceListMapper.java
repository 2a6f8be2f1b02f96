/*
 * Declares the MyBatis mapper for service-list rows. It offers only the generic operations: count,
 * delete, insert, select and update by example or by primary key, plus a model-driven select.
 */
package com.melritra.exhibitor.dao.reservation;

import com.melritra.exhibitor.bean.reservation.SmebServiceList;
import com.melritra.exhibitor.bean.reservation.SmebServiceListExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebServiceListMapper {
    int countByExample(SmebServiceListExample example);

    int deleteByExample(SmebServiceListExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebServiceList record);

    int insertSelective(SmebServiceList record);

    List<SmebServiceList> selectByExample(SmebServiceListExample example);

    SmebServiceList selectByPrimaryKey(Integer id);

    /**
     * The statement reads values through record and the filter through example. Without these
     * names, MyBatis would offer the two arguments only as param1 and param2.
     */
    int updateByExampleSelective(@Param("record") SmebServiceList record, @Param("example") SmebServiceListExample example);

    int updateByExample(@Param("record") SmebServiceList record, @Param("example") SmebServiceListExample example);

    int updateByPrimaryKeySelective(SmebServiceList record);

    int updateByPrimaryKey(SmebServiceList record);

    List<SmebServiceList> selectByModel(SmebServiceList record);
}
