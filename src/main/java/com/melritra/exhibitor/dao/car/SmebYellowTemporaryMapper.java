/*
 * MyBatis access to SmebYellowTemporary rows. It matches SmebBlueTemporaryMapper method for
 * method, but uses its own entity and SmebYellowTemporaryExample types.
 */
package com.melritra.exhibitor.dao.car;

import com.melritra.exhibitor.bean.car.SmebYellowTemporary;
import com.melritra.exhibitor.bean.car.SmebYellowTemporaryExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebYellowTemporaryMapper {
    int countByExample(SmebYellowTemporaryExample example);

    int deleteByExample(SmebYellowTemporaryExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebYellowTemporary record);

    int insertSelective(SmebYellowTemporary record);

    /**
     * Gives an empty list, not null, when no row matches.
     */
    List<SmebYellowTemporary> selectByExample(SmebYellowTemporaryExample example);

    SmebYellowTemporary selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebYellowTemporary record, @Param("example") SmebYellowTemporaryExample example);

    int updateByExample(@Param("record") SmebYellowTemporary record, @Param("example") SmebYellowTemporaryExample example);

    int updateByPrimaryKeySelective(SmebYellowTemporary record);

    int updateByPrimaryKey(SmebYellowTemporary record);

    List<SmebYellowTemporary> selectByModel(SmebYellowTemporary record);
}
