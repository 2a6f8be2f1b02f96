/*
 * Declares MyBatis mapper operations for SmebSiteActivity rows. It has no primary-key methods, so
 * rows are found, changed and removed only through a SmebSiteActivityExample or the model-based
 * select.
 */
package com.melritra.exhibitor.dao.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebSiteActivity;
import com.melritra.exhibitor.bean.exhibitors.SmebSiteActivityExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebSiteActivityMapper {
    int countByExample(SmebSiteActivityExample example);

    int deleteByExample(SmebSiteActivityExample example);

    /**
     * Returns the inserted row count, normally 1.
     */
    int insert(SmebSiteActivity record);

    int insertSelective(SmebSiteActivity record);

    List<SmebSiteActivity> selectByExample(SmebSiteActivityExample example);

    int updateByExampleSelective(@Param("record") SmebSiteActivity record, @Param("example") SmebSiteActivityExample example);

    int updateByExample(@Param("record") SmebSiteActivity record, @Param("example") SmebSiteActivityExample example);

    List<SmebSiteActivity> selectByModel(SmebSiteActivity model);
}
