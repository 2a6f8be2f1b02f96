/*
 * MyBatis access to ExhibitCategoryRelation rows. It offers the usual example and key operations
 * plus a batch insert that writes many relations in one call.
 */
package com.melritra.exhibitor.dao.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.ExhibitCategoryRelation;
import com.melritra.exhibitor.bean.exhibitors.ExhibitCategoryRelationExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ExhibitCategoryRelationMapper {
    int countByExample(ExhibitCategoryRelationExample example);

    int deleteByExample(ExhibitCategoryRelationExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ExhibitCategoryRelation record);

    int insertSelective(ExhibitCategoryRelation record);

    List<ExhibitCategoryRelation> selectByExample(ExhibitCategoryRelationExample example);

    ExhibitCategoryRelation selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ExhibitCategoryRelation record, @Param("example") ExhibitCategoryRelationExample example);

    int updateByExample(@Param("record") ExhibitCategoryRelation record, @Param("example") ExhibitCategoryRelationExample example);

    int updateByPrimaryKeySelective(ExhibitCategoryRelation record);

    int updateByPrimaryKey(ExhibitCategoryRelation record);

    /**
     * A sample relation is the only argument, so its properties are bound by their bare names.
     */
    List<ExhibitCategoryRelation> selectByModel(ExhibitCategoryRelation record);

    /**
     * The statement reads the argument under the name list. Because the return is void, no
     * inserted-row count reaches the caller.
     */
    void batchInsert(@Param("list") List<ExhibitCategoryRelation> list);
}
