/*
 * Queries SmebInvitation records in paged and full-list form, using the shared booths,
 * exhibitHallId, companyNature and oldIdentityId filters, and offers two detail lookups by id.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitation;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitation;

import java.util.List;

public interface SmebInvitationServiceExport {

    PageInfo<SmebInvitation> findInvitationPage(SmebInvitation smebInvitation, List<String> booths, Integer exhibitHallId, Integer companyNature,List<Integer> oldIdentityId);

    List<SmebInvitation> findInvitation(SmebInvitation smebInvitation,List<String> booths,Integer exhibitHallId,Integer companyNature,List<Integer> oldIdentityId);

    /**
     * Returns a SmebExhibitorInfoInvitation for an invitation id.
     */
    SmebExhibitorInfoInvitation findByInvitationId(Integer id);

    /**
     * Returns a SmebExhibitorInfoExhibit by id, the same type that
     * SmebExhibitsServiceExport.findById returns.
     */
    SmebExhibitorInfoExhibit findByExhibitId(Integer id);
}
