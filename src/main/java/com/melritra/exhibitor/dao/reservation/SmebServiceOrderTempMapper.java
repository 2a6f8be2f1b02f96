/*
 * Declares the MyBatis mapper for temporary service-order rows. It has the generic example-based
 * and primary-key operations, a list query driven by a model object, and a status update keyed on
 * the service list.
 */
package com.melritra.exhibitor.dao.reservation;

import com.melritra.exhibitor.bean.reservation.SmebServiceOrderTemp;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrderTempExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebServiceOrderTempMapper {
    int countByExample(SmebServiceOrderTempExample example);

    int deleteByExample(SmebServiceOrderTempExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebServiceOrderTemp record);

    int insertSelective(SmebServiceOrderTemp record);

    List<SmebServiceOrderTemp> selectByExample(SmebServiceOrderTempExample example);

    SmebServiceOrderTemp selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebServiceOrderTemp record, @Param("example") SmebServiceOrderTempExample example);

    int updateByExample(@Param("record") SmebServiceOrderTemp record, @Param("example") SmebServiceOrderTempExample example);

    int updateByPrimaryKeySelective(SmebServiceOrderTemp record);

    int updateByPrimaryKey(SmebServiceOrderTemp record);


    List<SmebServiceOrderTemp> selectByModel(SmebServiceOrderTemp record);

    /**
     * The single SmebServiceOrderTemp argument lets the statement read its filter values from the
     * object's properties.
     */
    List<SmebServiceOrderTemp> findList(SmebServiceOrderTemp orderTemp);

    /**
     * The Java argument id is bound as serviceListId, so every row with that service list gets the
     * given status. The int result is the number of updated rows.
     */
    int updateStatusByServiceListId(@Param("status") Integer status, @Param("serviceListId") Integer id);
}
