/*
 * Contract for pass tickets. It covers queries by example and queries filtered by exhibitor unique
 * ids and item ids, manual opening and closing, sign-and-receive, and plain save, update, lookup
 * and removal.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;

import java.util.List;

public interface SmebPassTicketServiceExport {

    /**
     * 分页查询
     *
     * @param passTicket 通行证信息
     * @return
     */
    PageInfo<SmebPassTicket> findItemByPage(SmebPassTicket passTicket);

    /**
     * 全量查询
     *
     * @param smebPassTicket
     * @return
     */
    List<SmebPassTicket> passTicketAll(SmebPassTicket smebPassTicket);


    /**
     * This method takes the same filters as findPassTicket below. This variant returns a PageInfo
     * that carries paging metadata, while the list variant still accepts pageNum and pageSize.
     */
    PageInfo<SmebPassTicket> findPassTicketPage(SmebPassTicket passTicket, List<String> exhibitorUniqueIdList, Integer pageNum, Integer pageSize, List<Integer> itemIds);

    List<SmebPassTicket> findPassTicket(SmebPassTicket passTicket, List<String> exhibitorUniqueIdList, Integer pageNum, Integer pageSize, List<Integer> itemIds);


    /**
     * 手动开通
     *
     * @param uniqueId
     * @param exhibitorId
     */
    boolean accreditation(String uniqueId, Integer exhibitorId);

    /**
     * 手动关闭
     *
     * @param uniqueId
     * @param exhibitorId
     */
    boolean reAccreditation(String uniqueId, Integer exhibitorId);


    /**
     * 签收领取
     *
     * @param uniqueId
     * @param exhibitorId
     * @param phone
     * @param idType
     * @param idNo
     * @return
     */
    boolean signAndReceive(String uniqueId, Integer exhibitorId, String phone, String idType, String idNo);

    /**
     * The record is found by its Long pass code, not by its Integer id, and the status and time
     * both arrive as strings.
     */
    void updateSitStatusAndTime(Long passCode, String sitStatus, String sitTime);

    void removeByBoothNo(String oldBoothNo);

    void savePassTicket(SmebPassTicket smebPassTicket);

    void updatePassTicket(SmebPassTicket smebPassTicket);

    List<SmebPassTicket> findByUniqueId(String exhibitorUniqueId);

    SmebPassTicket findById(Integer id);

    List<SmebPassTicket> findByIds(List<Integer> ids);

    /**
     * The target is the exhibitor info id passed separately, not a key read from the ticket
     * object.
     */
    void updateByExhibitorInfoId(SmebPassTicket smebPassTicket, Integer exhibitorInfoId);
}
