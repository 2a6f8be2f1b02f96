/*
 * Declares invitation records read by booth number and unique id, by unique id or by invitation
 * id, together with paged or listed searches limited to a list of unique ids and saving of
 * exhibitor invitations.
 */
package com.melritra.exhibitor.service.exhibitors;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitation;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitation;

import java.util.List;
import java.util.Map;

public interface SmebInvitationService {

    List<SmebInvitation> listByBNameAndUId(String boothNo, String uniqueId);

    boolean update(SmebInvitation model);

    boolean save(SmebInvitation model);

    List<SmebInvitation> listByUId(String uniqueId);

    List<SmebInvitation> listByIId(Integer invitationId);

    PageInfo<SmebInvitation> findInvitationPage(SmebInvitation search, List<String> uniqueIds);

    List<SmebInvitation> findInvitation(SmebInvitation invitation, List<String> uniqueId);

    /**
     * Returns a list of untyped maps for the given exhibitor invitation.
     */
    List<Map> saveInvation(SmebExhibitorInfoInvitation smebExhibitorInfoInvitation);

    /**
     * 自动创建参展商的请柬
     * @param uniqueId
     */
    SmebExhibitorInfoInvitation autoCreate(String uniqueId, Object exhibitorId);
}
