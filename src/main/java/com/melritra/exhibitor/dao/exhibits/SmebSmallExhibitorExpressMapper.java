/*
 * Declares the MyBatis mapper operations for SmebSmallExhibitorExpress rows, addressed by Integer
 * id or by a SmebSmallExhibitorExpressExample, plus a select filtered by an entity instance.
 */
package com.melritra.exhibitor.dao.exhibits;

import com.melritra.exhibitor.bean.exhibits.SmebSmallExhibitorExpress;
import com.melritra.exhibitor.bean.exhibits.SmebSmallExhibitorExpressExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebSmallExhibitorExpressMapper {
    int countByExample(SmebSmallExhibitorExpressExample example);

    int deleteByExample(SmebSmallExhibitorExpressExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebSmallExhibitorExpress record);

    int insertSelective(SmebSmallExhibitorExpress record);

    List<SmebSmallExhibitorExpress> selectByExample(SmebSmallExhibitorExpressExample example);

    /**
     * Null when no row has this id.
     */
    SmebSmallExhibitorExpress selectByPrimaryKey(Integer id);

    /**
     * Returns the updated row count. The record and example are bound under those names, so the
     * SQL must use record.* and example.* to reach them.
     */
    int updateByExampleSelective(@Param("record") SmebSmallExhibitorExpress record, @Param("example") SmebSmallExhibitorExpressExample example);

    int updateByExample(@Param("record") SmebSmallExhibitorExpress record, @Param("example") SmebSmallExhibitorExpressExample example);

    int updateByPrimaryKeySelective(SmebSmallExhibitorExpress record);

    int updateByPrimaryKey(SmebSmallExhibitorExpress record);

    List<SmebSmallExhibitorExpress> selectByModel(SmebSmallExhibitorExpress model);
}
