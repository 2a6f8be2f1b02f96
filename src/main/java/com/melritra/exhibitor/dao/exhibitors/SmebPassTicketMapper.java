/*
 * Declares the MyBatis mapper operations for SmebPassTicket rows. Besides count, delete, insert,
 * select and update by id or by SmebPassTicketExample, it counts rows by phone or by email
 * together with an id and a number. It also sets and reads a Long ticketId for a row id and
 * updates sit status and time keyed by ticketId and uniqueNo. Several year-filtered list queries
 * are included, one of which returns ExhibitorProgressExcelVO rows.
 */
package com.melritra.exhibitor.dao.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketExample;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebPassTicketMapper {
    int countByExample(SmebPassTicketExample example);

    int deleteByExample(SmebPassTicketExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebPassTicket record);

    int insertSelective(SmebPassTicket record);

    List<SmebPassTicket> selectByExample(SmebPassTicketExample example);

    SmebPassTicket selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebPassTicket record, @Param("example") SmebPassTicketExample example);

    int updateByExample(@Param("record") SmebPassTicket record, @Param("example") SmebPassTicketExample example);

    int updateByPrimaryKeySelective(SmebPassTicket record);

    int updateByPrimaryKey(SmebPassTicket record);

    List<SmebPassTicket> selectByModel(SmebPassTicket model);

    /**
     * The result is a boxed Integer, so unboxing it into an int throws NullPointerException if the
     * statement returns no row.
     */
    Integer countMobile(@Param("phone") String phone, @Param("id") Integer id, @Param("number") Integer number);

    Integer countEmail(@Param("email") String email, @Param("id") Integer id, @Param("number") Integer number);

    /**
     * Declared void, so the affected-row count is dropped and a caller cannot tell whether any row
     * had this id.
     */
    void updateTicketIdById(@Param("id") Integer id, @Param("ticketId") Long ticketId);

    /**
     * @description 查询ticketId 为空的展商通票
     */
    List<SmebPassTicket> findTicketIdIsNullList(@Param("year") Integer year);
    /**
     * @description 查询获取ticketId
     */
    Long selectTicketIdById(@Param("id") Integer id);
    /**
     * @description 更新签到状态
     */
    void updateSitStatusAndTime(@Param("ticketId") Long ticketId,@Param("uniqueNo") String uniqueNo,@Param("sitStatus") Integer sitStatus,@Param("sitTime") String sitTime);

    /**
     * 查询ticketId 不为空的展商通票
     * @param year 年份
     */
    List<SmebPassTicket> selectListByTicketIdIsNotNull(@Param("year") Integer year);

    /**
     * 查询展位通票未提交的展商
     * @param year 年份
     * @return 展位通票未提交的展商
     */
    List<ExhibitorProgressExcelVO> selectUnSubmitPassTicketExhibitorList(
            @Param("year") Integer year
    );
}
