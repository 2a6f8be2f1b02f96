/*
 * Declares pass ticket totals keyed by unique id: batch insert or insert-or-update, counts grouped
 * by booth id or sign time, paged detail and total views, and updates of status, the receiving
 * person and a cost number with a channel.
 */
package com.melritra.exhibitor.service.exhibitors;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketTotal;
import com.melritra.exhibitor.dto.exhibitor.SmebPassTicketCountInfoDTO;
import com.melritra.exhibitor.dto.exhibitor.SmebPassTicketDetailsDTO;

import java.util.List;

public interface SmebPassTicketTotalService {

    List<SmebPassTicketTotal> listAll();

    void batchInsert(List<SmebPassTicketTotal> smebPassTicketTotals);

    void batchInsertOrUpdate(List<SmebPassTicketTotal> smebPassTicketTotals);

    List<SmebPassTicketTotal> listCountByBoothId();

    List<SmebPassTicketTotal> listCountBySignTime();

    PageInfo<SmebPassTicketTotal> getDetailByBoothId(SmebPassTicketTotal smebPassTicketTotal, Integer type);

    SmebPassTicketTotal getByUniqueId(String uniqueId);

    void update(SmebPassTicketTotal model);

    boolean updateReceivePerson(Integer id, String taker, String mobile, String email);

    PageInfo<SmebPassTicketTotal> passTicketTotalPage(SmebPassTicketTotal smebPassTicketTotal);

    /**
     * Records a cost and a channel against the total with the given id and returns whether the
     * call succeeded.
     */
    boolean costNumber(Integer id, Integer cost, String channel);

    void updateStatus(String uniqueId, Integer status, Integer verify);

    SmebPassTicketTotal selectById(Integer id);

    /**
     * Returns count DTOs for one booth id, unlike the no-argument listCountByBoothId.
     */
    List<SmebPassTicketCountInfoDTO> countByBoothId(Integer boothId);

    List<SmebPassTicketDetailsDTO> findSignInInfo(SmebPassTicketDetailsDTO ticketDetailsDTO);
}
