/*
 * MyBatis access to SmebEpidemicPrevention rows. It takes the same SmebEpidemicPreventionQueryDTO
 * as the info mapper in this package, but its findByParam maps results onto
 * SmebEpidemicPreventionRespDTO.
 */
package com.melritra.exhibitor.dao.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPrevention;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionExample;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionQueryDTO;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionRespDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebEpidemicPreventionMapper {
    int countByExample(SmebEpidemicPreventionExample example);

    int deleteByExample(SmebEpidemicPreventionExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebEpidemicPrevention record);

    int insertSelective(SmebEpidemicPrevention record);

    List<SmebEpidemicPrevention> selectByExample(SmebEpidemicPreventionExample example);

    SmebEpidemicPrevention selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebEpidemicPrevention record, @Param("example") SmebEpidemicPreventionExample example);

    int updateByExample(@Param("record") SmebEpidemicPrevention record, @Param("example") SmebEpidemicPreventionExample example);

    int updateByPrimaryKeySelective(SmebEpidemicPrevention record);

    int updateByPrimaryKey(SmebEpidemicPrevention record);

    List<SmebEpidemicPrevention> selectByModel(SmebEpidemicPrevention record);

    /**
     * As the sole argument, the DTO's properties bind by bare name. The list return yields an
     * empty list, not null, when nothing matches.
     */
    List<SmebEpidemicPreventionRespDTO> findByParam(SmebEpidemicPreventionQueryDTO queryDTO);
}
