/*
 * Declares the MyBatis mapper operations for SmebExhibitApplicationIndustry rows by Integer id or
 * by example. It also has a model-filtered select and a batch select by a list of ids.
 */
package com.melritra.exhibitor.dao.exhibits;

import com.melritra.exhibitor.bean.exhibits.SmebExhibitApplicationIndustry;
import com.melritra.exhibitor.bean.exhibits.SmebExhibitApplicationIndustryExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebExhibitApplicationIndustryMapper {
    int countByExample(SmebExhibitApplicationIndustryExample example);

    int deleteByExample(SmebExhibitApplicationIndustryExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebExhibitApplicationIndustry record);

    int insertSelective(SmebExhibitApplicationIndustry record);

    List<SmebExhibitApplicationIndustry> selectByExample(SmebExhibitApplicationIndustryExample example);

    /**
     * MyBatis returns null for an id with no row, and throws TooManyResultsException if more than
     * one row comes back.
     */
    SmebExhibitApplicationIndustry selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebExhibitApplicationIndustry record, @Param("example") SmebExhibitApplicationIndustryExample example);

    int updateByExample(@Param("record") SmebExhibitApplicationIndustry record, @Param("example") SmebExhibitApplicationIndustryExample example);

    int updateByPrimaryKeySelective(SmebExhibitApplicationIndustry record);

    int updateByPrimaryKey(SmebExhibitApplicationIndustry record);

    List<SmebExhibitApplicationIndustry> selectByModel(SmebExhibitApplicationIndustry model);

    /**
     * The list is bound under the name ids for the SQL to iterate, and the result is an empty
     * list, never null, when no row matches.
     */
    List<SmebExhibitApplicationIndustry> selectByIds(@Param("ids") List<Integer> ids);
}
