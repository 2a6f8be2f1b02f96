/*
 * MyBatis access to SmebBlueTemporary rows, with each method running the mapped statement of its
 * name. Criteria come from a SmebBlueTemporaryExample and keys are Integer ids.
 */
package com.melritra.exhibitor.dao.car;

import com.melritra.exhibitor.bean.car.SmebBlueTemporary;
import com.melritra.exhibitor.bean.car.SmebBlueTemporaryExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebBlueTemporaryMapper {
    int countByExample(SmebBlueTemporaryExample example);

    int deleteByExample(SmebBlueTemporaryExample example);

    /**
     * Returns the affected-row count, so 0 tells the caller that no row was removed.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(SmebBlueTemporary record);

    int insertSelective(SmebBlueTemporary record);

    List<SmebBlueTemporary> selectByExample(SmebBlueTemporaryExample example);

    SmebBlueTemporary selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebBlueTemporary record, @Param("example") SmebBlueTemporaryExample example);

    int updateByExample(@Param("record") SmebBlueTemporary record, @Param("example") SmebBlueTemporaryExample example);

    int updateByPrimaryKeySelective(SmebBlueTemporary record);

    int updateByPrimaryKey(SmebBlueTemporary record);

    List<SmebBlueTemporary> selectByModel(SmebBlueTemporary record);
}
