/*
 * Declares the MyBatis mapper operations for SmebForklift rows, addressed by Integer id or by a
 * SmebForkliftExample, plus a select filtered by an entity instance.
 */
package com.melritra.exhibitor.dao.exhibits;

import com.melritra.exhibitor.bean.exhibits.SmebForklift;
import com.melritra.exhibitor.bean.exhibits.SmebForkliftExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis backs each method with the mapped statement of the same name.
 */
public interface SmebForkliftMapper {
    int countByExample(SmebForkliftExample example);

    /**
     * Returns the number of rows removed, so 0 means the example matched nothing.
     */
    int deleteByExample(SmebForkliftExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebForklift record);

    int insertSelective(SmebForklift record);

    List<SmebForklift> selectByExample(SmebForkliftExample example);

    SmebForklift selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebForklift record, @Param("example") SmebForkliftExample example);

    int updateByExample(@Param("record") SmebForklift record, @Param("example") SmebForkliftExample example);

    int updateByPrimaryKeySelective(SmebForklift record);

    int updateByPrimaryKey(SmebForklift record);

    List<SmebForklift> selectByModel(SmebForklift model);
}
