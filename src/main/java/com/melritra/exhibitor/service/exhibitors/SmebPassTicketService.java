/*
 * Declares the pass ticket operations: paged and listed searches, lookups by unique id, booth
 * number, mobile or id, and boolean-returning save, update, delete and batch changes over id
 * lists. Mobile and email checks are scoped to an exhibit id. Tickets can be loaded from an
 * uploaded multipart file on behalf of a UserSession. A ticket, together with an exhibitor id, can
 * be turned into an EastFairRequest or passed to the saveEastFair and updateEastFair methods.
 * Ticket ids, sitStatus with sitTime, and booth numbers are each updated through separate calls.
 */
package com.melritra.exhibitor.service.exhibitors;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.vo.exhibitors.ExhibitorProgressExcelVO;

import java.io.IOException;
import java.util.List;

import org.example.ef.entity.EastFairRequest;
import org.springframework.web.multipart.MultipartFile;

public interface SmebPassTicketService {

    PageInfo<SmebPassTicket> findItemByPage(SmebPassTicket search);

    List<SmebPassTicket> passTicketAll(SmebPassTicket smebPassTicket);

    boolean save(SmebPassTicket model);

    boolean update(SmebPassTicket model);

    boolean delete(Integer id);

    List<SmebPassTicket> listByUniqueNo(String uniqueId);

    /**
     * Overload of findItemByPage that also restricts the search to a list of unique ids.
     */
    PageInfo<SmebPassTicket> findItemByPage(SmebPassTicket search, List<String> uniqueIds);

    List<SmebPassTicket> findPassTicket(SmebPassTicket search, List<String> uniqueIds);

    List<SmebPassTicket> listByUniqueId(String uniqueId);

    List<SmebPassTicket> listByUniqueIds(List<String> uniqueIds);

    Boolean validateMobile(String mobile, Integer exhibitId);

    Boolean validateEmail(String email, Integer exhibitId);

    List<SmebPassTicket> listByUniqueIdAndboothNo(String uniqueId, String boothNo);

    List<SmebPassTicket> listFreeByUniqueId(String uniqueId);

    boolean accreditation(List<Integer> ids);

    boolean receive(List<Integer> ids);

    List<SmebPassTicket> listByUniqueIdAndNotboothNo(String uniqueId, String boothNo);

    boolean reAccreditation(List<Integer> ids);

    void updateBooth(String uniqueId, String boothNo);

    List<SmebPassTicket> listByUniqueIdAndMobile(String uniqueId, String mobile);

    boolean batchDelete(List<Integer> ids);

    List<SmebPassTicket> listWithNoUniqueId();

    Boolean savePassTicket(SmebPassTicket smebPassTicket);

    SmebPassTicket findById(Integer id);

    /**
     * Reads tickets from the uploaded file for the given session user, returns an Integer, and may
     * throw IOException while the file is read.
     */
    Integer uploadPassTicket(MultipartFile file, UserSession currentUser)
            throws IOException;

    void updateTicketIdById(Integer passTicketId, Long ticketId);

    List<SmebPassTicket> findTicketIdIsNullList();

    EastFairRequest buildEastFairRequest(SmebPassTicket smebPassTicket, Integer exhibitorId);

    void updateEastFair(SmebPassTicket smebPassTicket, Integer exhibitorId);

    void saveEastFair(SmebPassTicket smebPassTicket, Integer exhibitorId);

    void updateSitStatusAndTime(Long passTicketId, String sitTime, Integer sitStatus, String ticketNo);

    void removeByBoothNo(String boothNo);

    List<SmebPassTicket> findListByTicketIdIsNotNull();

    List<ExhibitorProgressExcelVO> findUnSubmitPassTicketExhibitorList();

    List<SmebPassTicket> findByIds(List<Integer> passTicketIds);
}
