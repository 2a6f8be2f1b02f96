/*
 * Calls the invitation template and invitation letter export services directly as injected beans
 * and checks their results against rows the tests write with jdbcTemplate. A random tag keeps
 * template and exhibit names unique across runs. The letter test builds the whole chain by hand:
 * an exhibitor with an ERP id, an exhibit, an exhibitor invitation and two letters. The paged and
 * list queries can then be filtered by number, year and ERP id and must find exactly these rows.
 */
package com.melritra.exhibitor.exhibitors;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitation;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitationTemplate;
import com.melritra.exhibitor.export.SmebInvitationServiceExport;
import com.melritra.exhibitor.export.SmebInvitationTemplateServiceExport;

import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Invitation templates and the generated invitation letters, over Dubbo.
 */
class InvitationAdminDubboTest extends ExhibitorTestSupport {

    @Resource
    private SmebInvitationTemplateServiceExport templateExport;
    @Resource
    private SmebInvitationServiceExport invitationExport;

    /**
     * JUnit 5 makes a new test instance per method by default, so each test gets its own tag.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 8);

    @Test
    void templatesAreSavedFoundPagedUpdatedAndDeleted() {
        SmebInvitationTemplate template = new SmebInvitationTemplate();
        template.setName("Gold " + tag);
        template.setEnable(1);
        assertTrue(templateExport.save(template));
        SmebInvitationTemplate byName = new SmebInvitationTemplate();
        byName.setName("Gold " + tag);
        PageInfo<SmebInvitationTemplate> page = templateExport.findInvitationPage(byName);
        assertEquals(1, page.getTotal());
        // The tagged name matches only this run's template, so the single row on the page gives
        // its id.
        Integer id = page.getList().get(0).getId();
        assertTrue(templateExport.findAll().stream().anyMatch(t -> id.equals(t.getId())));

        // This update carries only id and enable. The name is read back unchanged, and findAll
        // stops listing the template once enable is 0.
        SmebInvitationTemplate disable = new SmebInvitationTemplate();
        disable.setId(id);
        disable.setEnable(0);
        assertTrue(templateExport.update(disable));
        assertEquals("Gold " + tag, templateExport.findById(id).getName());
        assertFalse(templateExport.findAll().stream().anyMatch(t -> id.equals(t.getId())));
        // Delete returns true the first time and false once the row is gone.
        assertTrue(templateExport.delete(id));
        assertFalse(templateExport.delete(id));
    }

    @Test
    void lettersArePagedByTheEditionAndErpIdOfTheirExhibitorAndTheirInvitationAndExhibitAreFound() {
        String username = newExhibitor();
        // An ERP id from 1,000,000 to 1,999,999, random so that the ERP filter below matches only
        // this exhibitor.
        int erpId = (int) (Math.random() * 1_000_000) + 1_000_000;
        jdbcTemplate.update("update smeb_exhibitor_info set exhibitor_baseinfo_id = ? where username = ?", erpId, username);
        Integer exhibitorId = jdbcTemplate.queryForObject("select id from smeb_exhibitor_info where username = ?", Integer.class, username);
        jdbcTemplate.update("insert into smeb_exhibitor_info_exhibit (exhibitor_info_id, name) values (?, ?)", exhibitorId, "Crane " + tag);
        Integer exhibitId = jdbcTemplate.queryForObject("select id from smeb_exhibitor_info_exhibit where name = ?", Integer.class, "Crane " + tag);
        // The invitation's unique id is "U" plus the user name, the form these tests use for an
        // exhibitor's unique id. Its exhibits column holds the exhibit id as text.
        jdbcTemplate.update("insert into smeb_exhibitor_info_invitation (unique_id, name, exhibits) values (?, 'Brand', ?)", "U" + username, exhibitId.toString());
        Integer invitationId = jdbcTemplate.queryForObject("select id from smeb_exhibitor_info_invitation where unique_id = ?", Integer.class, "U" + username);
        // Two letters for the same invitation that differ only in template id and QR URL.
        jdbcTemplate.update("insert into smeb_invitation (unique_id, exhibitor_info_invitation_id, brand_name, template_id, qr_code_url) values"
                + " (?, ?, 'Brand', 1, 'u1'), (?, ?, 'Brand', 2, 'u2')", "U" + username, invitationId, "U" + username, invitationId);

        SmebInvitation query = new SmebInvitation();
        query.setPageSize(1);
        // A page size of 1 with both letters matching gives a total of 2 but one row on the page.
        // Number 26 with year 2025 matches; number 27 finds nothing.
        PageInfo<SmebInvitation> page = invitationExport.findInvitationPage(query, null, 26, 2025, List.of(erpId));
        assertEquals(2, page.getTotal());
        assertEquals(1, page.getList().size());
        assertEquals(0, invitationExport.findInvitationPage(new SmebInvitation(), null, 27, 2025, List.of(erpId)).getTotal());
        SmebInvitation secondTemplate = new SmebInvitation();
        secondTemplate.setTemplateId(2);
        // The templateId set on the query object narrows the list to the letter whose QR URL is
        // "u2".
        List<SmebInvitation> letters = invitationExport.findInvitation(secondTemplate, null, 26, 2025, List.of(erpId));
        assertEquals(1, letters.size());
        assertEquals("u2", letters.get(0).getQrCodeUrl());
        // A fair name list that matches nothing, with null ERP ids, gives an empty list.
        assertTrue(invitationExport.findInvitation(new SmebInvitation(), List.of("No such fair " + tag), 26, 2025, null).isEmpty());

        assertEquals("U" + username, invitationExport.findByInvitationId(invitationId).getUniqueId());
        // The exhibit is found by its id with the name written above.
        assertEquals("Crane " + tag, invitationExport.findByExhibitId(exhibitId).getName());
    }
}
