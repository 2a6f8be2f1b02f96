/*
 * Declares the MyBatis mapper operations for SmebPassTicketTotal rows, covering the usual id- and
 * example-based count, delete, insert, select and update calls. It adds two argument-free listings
 * and one model-filtered listing, plus a count by number and sign-in status that returns
 * SmebPassTicketCountInfoDTO rows. A final query uses SmebPassTicketDetailsDTO as both its filter
 * and its result type.
 */
package com.melritra.exhibitor.dao.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketTotal;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketTotalExample;
import com.melritra.exhibitor.dto.exhibitor.SmebPassTicketCountInfoDTO;
import com.melritra.exhibitor.dto.exhibitor.SmebPassTicketDetailsDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebPassTicketTotalMapper {
    int countByExample(SmebPassTicketTotalExample example);

    int deleteByExample(SmebPassTicketTotalExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebPassTicketTotal record);

    int insertSelective(SmebPassTicketTotal record);

    List<SmebPassTicketTotal> selectByExample(SmebPassTicketTotalExample example);

    SmebPassTicketTotal selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebPassTicketTotal record, @Param("example") SmebPassTicketTotalExample example);

    int updateByExample(@Param("record") SmebPassTicketTotal record, @Param("example") SmebPassTicketTotalExample example);

    int updateByPrimaryKeySelective(SmebPassTicketTotal record);

    int updateByPrimaryKey(SmebPassTicketTotal record);

    List<SmebPassTicketTotal> selectByModel(SmebPassTicketTotal model);

    /**
     * Takes no arguments, so the caller cannot narrow the result, and any filtering lives in the
     * mapped SQL.
     */
    List<SmebPassTicketTotal> listCountByBoothId();

    List<SmebPassTicketTotal> listCountBySignTime();

    List<SmebPassTicketTotal> passTicketTotalPage(SmebPassTicketTotal model);

    /**
     * Returns one SmebPassTicketCountInfoDTO per result row. MyBatis gives an empty list, not
     * null, when nothing matches.
     */
    List<SmebPassTicketCountInfoDTO> countByBoothId(@Param("number") Integer number, @Param("signInStatus") Integer signInStatus);

    /**
     * 根据条件，获取展商通票详细信息
     *
     * @param smebPassTicketDetailsDTO 查询条件
     * @return 对应的结果
     */
    List<SmebPassTicketDetailsDTO> findSignInInfo(SmebPassTicketDetailsDTO smebPassTicketDetailsDTO);
}
