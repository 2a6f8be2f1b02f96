/*
 * Exposes invitation queries as a Dubbo service. The two search methods first resolve exhibit
 * names, number, year and exhibitor ids into exhibitor unique ids through the exhibitor-info
 * service, then filter invitations by those ids. The paged and unpaged searches differ only in
 * which invitation-service method they call. The two single-record lookups skip that step and read
 * an exhibitor invitation or a participation record directly by id.
 */
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitation;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitation;
import com.melritra.exhibitor.service.basic.SmebExhibitorInfoService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoExhibitService;
import com.melritra.exhibitor.service.exhibitors.SmebExhibitorInfoInvitationService;
import com.melritra.exhibitor.service.exhibitors.SmebInvitationService;

import java.util.List;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

@Service
public class SmebInvitationServiceExportImpl implements SmebInvitationServiceExport {

    @Autowired
    private SmebExhibitorInfoService exhibitorInfoService;
    @Autowired
    private SmebInvitationService invitationService;
    @Autowired
    private SmebExhibitorInfoInvitationService smebExhibitorInfoInvitationService;
    @Autowired
    private SmebExhibitorInfoExhibitService smebExhibitorInfoExhibitService;

    @Override
    public PageInfo<SmebInvitation> findInvitationPage(SmebInvitation invitation, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        return invitationService.findInvitationPage(invitation, uniqueIds);
    }

    @Override
    public List<SmebInvitation> findInvitation(SmebInvitation invitation, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        List<String> uniqueIds = exhibitorInfoService.listUniqueIdByExhibit(exhibitName, number, year, exhibitorIds);
        return invitationService.findInvitation(invitation, uniqueIds);
    }

    /**
     * The id is an exhibitor-invitation id, and the lookup goes to the exhibitor-invitation
     * service rather than the invitation service.
     */
    @Override
    public SmebExhibitorInfoInvitation findByInvitationId(Integer exhibitorInfoInvitationId) {
        return smebExhibitorInfoInvitationService.findById(exhibitorInfoInvitationId);
    }

    /**
     * The id goes to the participation-record service's findById, the same lookup the exhibits
     * export uses before adding display fields. Here the record comes back without booth, name or
     * logo added.
     */
    @Override
    public SmebExhibitorInfoExhibit findByExhibitId(Integer exhibitId) {
        return smebExhibitorInfoExhibitService.findById(exhibitId);
    }
}
