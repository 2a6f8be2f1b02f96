/*
 * MyBatis access to SmebEpidemicPreventionInfo rows. Alongside the entity operations,
 * findInfoByParam takes a SmebEpidemicPreventionQueryDTO and returns
 * SmebEpidemicPreventionInfoRespDTO objects. Its statement therefore maps result columns onto the
 * response type instead of the entity.
 */
package com.melritra.exhibitor.dao.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionInfoExample;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionInfoRespDTO;
import com.melritra.exhibitor.bean.exhibitors.SmebEpidemicPreventionQueryDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebEpidemicPreventionInfoMapper {
    int countByExample(SmebEpidemicPreventionInfoExample example);

    int deleteByExample(SmebEpidemicPreventionInfoExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebEpidemicPreventionInfo record);

    int insertSelective(SmebEpidemicPreventionInfo record);

    List<SmebEpidemicPreventionInfo> selectByExample(SmebEpidemicPreventionInfoExample example);

    /**
     * Returns null when no row comes back for the id.
     */
    SmebEpidemicPreventionInfo selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebEpidemicPreventionInfo record, @Param("example") SmebEpidemicPreventionInfoExample example);

    int updateByExample(@Param("record") SmebEpidemicPreventionInfo record, @Param("example") SmebEpidemicPreventionInfoExample example);

    int updateByPrimaryKeySelective(SmebEpidemicPreventionInfo record);

    int updateByPrimaryKey(SmebEpidemicPreventionInfo record);

    List<SmebEpidemicPreventionInfo> selectByModel(SmebEpidemicPreventionInfo record);

    /**
     * The query DTO is the only argument, so its properties reach the statement by bare name. An
     * empty list, not null, comes back when nothing matches.
     */
    List<SmebEpidemicPreventionInfoRespDTO> findInfoByParam(SmebEpidemicPreventionQueryDTO queryDTO);
}
