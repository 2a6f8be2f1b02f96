/*
 * MyBatis operations on SmebCarpet rows, either filtered by a SmebCarpetExample or keyed by an
 * Integer id; each call runs the mapped statement with the method's name.
 */
package com.melritra.exhibitor.dao.bulid;

import com.melritra.exhibitor.bean.bulid.SmebCarpet;
import com.melritra.exhibitor.bean.bulid.SmebCarpetExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebCarpetMapper {
    int countByExample(SmebCarpetExample example);

    int deleteByExample(SmebCarpetExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebCarpet record);

    int insertSelective(SmebCarpet record);

    List<SmebCarpet> selectByExample(SmebCarpetExample example);

    /**
     * The return is a single object, so MyBatis yields null when no row comes back and throws when
     * more than one does.
     */
    SmebCarpet selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebCarpet record, @Param("example") SmebCarpetExample example);

    int updateByExample(@Param("record") SmebCarpet record, @Param("example") SmebCarpetExample example);

    int updateByPrimaryKeySelective(SmebCarpet record);

    int updateByPrimaryKey(SmebCarpet record);

    List<SmebCarpet> selectByModel(SmebCarpet model);
}
