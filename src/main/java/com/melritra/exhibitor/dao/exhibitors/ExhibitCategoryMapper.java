/*
 * MyBatis access to ExhibitCategory rows. Besides the criteria and key operations, it inserts many
 * categories in one call and fetches categories given either a list of ids or a single exhibitId.
 * Each method runs the mapped statement of the same name.
 */
package com.melritra.exhibitor.dao.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.ExhibitCategory;
import com.melritra.exhibitor.bean.exhibitors.ExhibitCategoryExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ExhibitCategoryMapper {
    int countByExample(ExhibitCategoryExample example);

    int deleteByExample(ExhibitCategoryExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(ExhibitCategory record);

    int insertSelective(ExhibitCategory record);

    List<ExhibitCategory> selectByExample(ExhibitCategoryExample example);

    ExhibitCategory selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") ExhibitCategory record, @Param("example") ExhibitCategoryExample example);

    int updateByExample(@Param("record") ExhibitCategory record, @Param("example") ExhibitCategoryExample example);

    int updateByPrimaryKeySelective(ExhibitCategory record);

    int updateByPrimaryKey(ExhibitCategory record);

    List<ExhibitCategory> selectByModel(ExhibitCategory record);

    /**
     * The statement reads the list under the name exhibitCategories. Because the return is void,
     * callers get no count of the rows inserted.
     */
    void batchInsert(@Param("exhibitCategories") List<ExhibitCategory> exhibitCategories);

    List<ExhibitCategory> selectByIds(@Param("ids") List<Integer> ids);

    /**
     * The statement reads the single id as exhibitId and returns an empty list when nothing
     * matches.
     */
    List<ExhibitCategory> selectByExhibitId(@Param("exhibitId") Integer exhibitId);
}
