/*
 * Declares the MyBatis mapper operations for SmebElectricboxImg rows by Integer id or by
 * SmebElectricboxImgExample. It also has a model-filtered select and a year-filtered query that
 * returns ExhibitorProgressExcelVO rows instead of the entity.
 */
package com.melritra.exhibitor.dao.exhibits;

import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImgExample;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebElectricboxImgMapper {
    int countByExample(SmebElectricboxImgExample example);

    int deleteByExample(SmebElectricboxImgExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebElectricboxImg record);

    int insertSelective(SmebElectricboxImg record);

    List<SmebElectricboxImg> selectByExample(SmebElectricboxImgExample example);

    /**
     * Yields null when no row has this id, so callers must check before using the result.
     */
    SmebElectricboxImg selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebElectricboxImg record, @Param("example") SmebElectricboxImgExample example);

    int updateByExample(@Param("record") SmebElectricboxImg record, @Param("example") SmebElectricboxImgExample example);

    int updateByPrimaryKeySelective(SmebElectricboxImg record);

    /**
     * Returns how many rows the update touched, so 0 tells the caller that no row matched.
     */
    int updateByPrimaryKey(SmebElectricboxImg record);

    List<SmebElectricboxImg> selectByModel(SmebElectricboxImg model);

    /**
     * 查询漏保未提交的展商
     * @param year 年份
     * @return 漏保未提交的展商
     */
    List<ExhibitorProgressExcelVO> selectUnSubmitElectricboxImgExhibitorList(
            @Param("year") Integer year
    );
}
