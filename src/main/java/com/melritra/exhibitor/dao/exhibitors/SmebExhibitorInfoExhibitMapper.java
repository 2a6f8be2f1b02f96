/*
 * MyBatis access to SmebExhibitorInfoExhibit rows. Besides the entity operations,
 * selectExhibitPage takes an ExhibitorInfoExhibitorDto and returns ExhibitorInfoExhibitVO objects.
 * That query's columns therefore map onto the view type rather than the entity.
 */
package com.melritra.exhibitor.dao.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibitExample;
import com.melritra.exhibitor.dto.exhibitor.ExhibitorInfoExhibitorDto;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorInfoExhibitVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebExhibitorInfoExhibitMapper {
    int countByExample(SmebExhibitorInfoExhibitExample example);

    int deleteByExample(SmebExhibitorInfoExhibitExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebExhibitorInfoExhibit record);

    int insertSelective(SmebExhibitorInfoExhibit record);

    List<SmebExhibitorInfoExhibit> selectByExample(SmebExhibitorInfoExhibitExample example);

    /**
     * Returns null when no row has the id.
     */
    SmebExhibitorInfoExhibit selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebExhibitorInfoExhibit record, @Param("example") SmebExhibitorInfoExhibitExample example);

    int updateByExample(@Param("record") SmebExhibitorInfoExhibit record, @Param("example") SmebExhibitorInfoExhibitExample example);

    int updateByPrimaryKeySelective(SmebExhibitorInfoExhibit record);

    int updateByPrimaryKey(SmebExhibitorInfoExhibit record);

    List<SmebExhibitorInfoExhibit> selectByModel(SmebExhibitorInfoExhibit record);

    /**
     * The DTO is the only argument, so its properties are bound by bare name. The method returns a
     * plain List, so callers get no total count alongside the rows.
     */
    List<ExhibitorInfoExhibitVO> selectExhibitPage(ExhibitorInfoExhibitorDto exhibitorInfoDto);
}
