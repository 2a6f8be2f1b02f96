/*
 * Reads and writes SmebExhibitionBuild rows through MyBatis, with each method running its
 * same-named mapped statement. Besides the entity operations, it offers a lookup by a sample build
 * and a year-based query whose rows come back as ExhibitorProgressExcelVO instead of the entity.
 */
package com.melritra.exhibitor.dao.bulid;

import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuild;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuildExample;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebExhibitionBuildMapper {
    int countByExample(SmebExhibitionBuildExample example);

    int deleteByExample(SmebExhibitionBuildExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebExhibitionBuild record);

    int insertSelective(SmebExhibitionBuild record);

    List<SmebExhibitionBuild> selectByExample(SmebExhibitionBuildExample example);

    SmebExhibitionBuild selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebExhibitionBuild record, @Param("example") SmebExhibitionBuildExample example);

    int updateByExample(@Param("record") SmebExhibitionBuild record, @Param("example") SmebExhibitionBuildExample example);

    int updateByPrimaryKeySelective(SmebExhibitionBuild record);

    int updateByPrimaryKey(SmebExhibitionBuild record);

    List<SmebExhibitionBuild> selectByModel(SmebExhibitionBuild record);

    List<SmebExhibitionBuild> findExhibitionBuild(SmebExhibitionBuild smebExhibitionBuild);

    List<ExhibitorProgressExcelVO> selectUnSubmitBuildExhibitorList(@Param("year") Integer year);

}
