/*
 * Declares exhibitor invitation records with boolean-returning update, save and delete, lookups by
 * id, unique id or both, batch reads by id or unique id lists, and a booth update.
 */
package com.melritra.exhibitor.service.exhibitors;

import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitation;

import java.util.List;

public interface SmebExhibitorInfoInvitationService {

    boolean update(SmebExhibitorInfoInvitation smebExhibitorInfoInvitation);

    boolean save(SmebExhibitorInfoInvitation smebExhibitorInfoInvitation);

    boolean delete(Integer id);

    SmebExhibitorInfoInvitation findById(Integer id);

    List<SmebExhibitorInfoInvitation> all(String uniqueId);

    List<SmebExhibitorInfoInvitation> findByIds(List<Integer> exhibitorIds);

    List<SmebExhibitorInfoInvitation> listByUniqueId(String uniqueId);

    SmebExhibitorInfoInvitation findByUniqueIdAndExhibitId(String uniqueId, Integer id);

    List<SmebExhibitorInfoInvitation> listByUniqueIds(List<String> uniqueIds);

    /**
     * Sets both the booth id and the booth number for the given unique id.
     */
    void updateBooth(String uniqueId, String boothId, String boothNo);
}
