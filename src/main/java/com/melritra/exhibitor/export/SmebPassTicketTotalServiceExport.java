/*
 * Maintains and reports on SmebPassTicketTotal rows. The methods cover a one-off setup, per-booth
 * refreshes, counts by booth or sign time, paged details and sign-in data, and updates to
 * receiver, usage and status fields.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketTotal;
import com.melritra.exhibitor.dto.exhibitor.SmebPassTicketCountInfoDTO;
import com.melritra.exhibitor.dto.exhibitor.SmebPassTicketDetailsDTO;

import java.util.List;

public interface SmebPassTicketTotalServiceExport {

    //根据passticket表中的数据初始化SmebPassTicketTotal表
    void initializePassTicketTotal();

    //更新每个展台
    void refreshPassTicketTotal(String boothNo);

    /**
     * Takes a booth id, whereas refreshPassTicketTotal takes a boothNo string.
     */
    void refreshSingle(Integer boothId);

    List<SmebPassTicketTotal> listCountByBoothId();

    List<SmebPassTicketTotal> listCountBySignTime();

    /**
     * operationType is an Integer selector passed alongside the bean criteria.
     */
    PageInfo<SmebPassTicketTotal> getDetailByBoothId(SmebPassTicketTotal smebPassTicketTotal, Integer operationType);

    List<SmebPassTicketCountInfoDTO> countByBoothId();

    /**
     * findSignInInfo and findSignInInfoList take the same DTO; the first returns a PageInfo page,
     * the second the full list.
     */
    PageInfo<SmebPassTicketDetailsDTO> findSignInInfo(SmebPassTicketDetailsDTO dto);

    List<SmebPassTicketDetailsDTO> findSignInInfoList(SmebPassTicketDetailsDTO dto);

    boolean updateReceivePerson(Integer assistantType, String receivePerson, String receivePhone, String certPath);

    PageInfo<SmebPassTicketTotal> passTicketTotalPage(SmebPassTicketTotal smebPassTicketTotal);

    /**
     * Returns a boolean success flag for the given boothId, ownNum and number string.
     */
    boolean costNumber(Integer boothId, Integer ownNum, String number);

    void updateStatus(String boothNo, Integer personalAssistantNum, Integer totalPassTicketNum);

    void update(SmebPassTicketTotal smebPassTicketTotal);
}
