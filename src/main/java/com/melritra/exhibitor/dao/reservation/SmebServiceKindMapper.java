/*
 * Declares the MyBatis mapper for service-kind rows. It has the generic example-based and
 * primary-key access plus one extra query, serviceKindAllByRole, which filters by role.
 */
package com.melritra.exhibitor.dao.reservation;

import com.melritra.exhibitor.bean.reservation.SmebServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebServiceKindExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebServiceKindMapper {
    int countByExample(SmebServiceKindExample example);

    int deleteByExample(SmebServiceKindExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebServiceKind record);

    int insertSelective(SmebServiceKind record);

    List<SmebServiceKind> selectByExample(SmebServiceKindExample example);

    SmebServiceKind selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebServiceKind record, @Param("example") SmebServiceKindExample example);

    int updateByExample(@Param("record") SmebServiceKind record, @Param("example") SmebServiceKindExample example);

    int updateByPrimaryKeySelective(SmebServiceKind record);

    int updateByPrimaryKey(SmebServiceKind record);

    List<SmebServiceKind> selectByModel(SmebServiceKind record);

    /**
     * The whole SmebServiceKind is the only argument, so the statement takes its role and other
     * filter values from that object's properties.
     */
    List<SmebServiceKind> serviceKindAllByRole(SmebServiceKind serviceKind);
}
