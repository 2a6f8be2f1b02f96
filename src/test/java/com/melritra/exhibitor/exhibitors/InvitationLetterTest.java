/*
 * Exercises the invitation template list, the exhibitor invitation endpoints and the public lookup
 * through MockMvc. Letter generation is checked both in the JSON replies and by counting
 * smeb_invitation rows. The template helper inserts templates with random names, so a test can
 * tell its own templates apart in a reply by searching the serialized text. An exhibitor's
 * invitation is tied to the unique id "U" plus the user name, which the tests use to find the rows
 * they expect.
 */
package com.melritra.exhibitor.exhibitors;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.exhibitor.ExhibitorTestSupport;

import java.util.UUID;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Invitation templates, the exhibitor's invitation and the letters generated from it.
 */
class InvitationLetterTest extends ExhibitorTestSupport {

    /**
     * Parses the body without checking the HTTP status; callers read the code field or the data
     * themselves.
     */
    private JSONObject call(org.springframework.test.web.servlet.RequestBuilder request) throws Exception {
        return JSON.parseObject(mockMvc.perform(request).andReturn().getResponse().getContentAsString());
    }

    /**
     * Inserts a template named "T" plus eight random characters with the given enable flag, and
     * returns the name for searching replies.
     */
    private String template(int enable) {
        String name = "T" + UUID.randomUUID().toString().substring(0, 8);
        jdbcTemplate.update("insert into smeb_invitation_template (name, enable) values (?, ?)", name, enable);
        return name;
    }

    @Test
    void saveInvationGeneratesOneLetterPerEnabledTemplateAndReplacesThemWhenSavedAgain() throws Exception {
        String red = template(1);
        String blue = template(1);
        String old = template(0);
        String username = newExhibitor();
        Cookie ticket = login(username);

        // The enabled-template list must include both new enabled templates and leave out the
        // disabled one. Its size later fixes how many letters a saved invitation should have.
        JSONArray templates = call(get("/smeb/invitation/template/invitationAll").cookie(ticket)).getJSONArray("data");
        String names = templates.toString();
        assertTrue(names.contains(red) && names.contains(blue) && !names.contains(old));

        // Saving without an id creates the invitation and answers with its letters, one per
        // enabled template.
        JSONObject saved = call(post("/smeb/invitation/saveInvation").cookie(ticket).param("name", "Brand A").param("exhibits", "1,2"));
        assertEquals("200", saved.getString("code"));
        String letters = saved.getJSONArray("data").toString();
        assertTrue(letters.contains(red) && !letters.contains(old));
        // Each letter's text carries the unique id as "u=U<user name>&" and the brand as
        // "n=<name>", so both are checked as substrings of the serialized list.
        assertTrue(letters.contains("u=U" + username + "&"), letters);
        assertTrue(letters.contains("n=Brand A"), letters);

        // The invitation id is read from the table because the save reply holds only letters.
        Integer invitationId = jdbcTemplate.queryForObject("select id from smeb_exhibitor_info_invitation where unique_id = ?", Integer.class, "U" + username);
        // Saving again with the id renames the invitation. The letter count still equals the
        // template count and every letter shows "Brand B", so the old letters are replaced, not
        // added to.
        call(post("/smeb/invitation/saveInvation").cookie(ticket).param("id", invitationId.toString()).param("name", "Brand B").param("exhibits", "3"));
        JSONArray mine = call(post("/smeb/invitation/invitationAll").cookie(ticket)).getJSONArray("data");
        assertEquals(templates.size(), mine.size());
        assertTrue(mine.stream().allMatch(o -> "Brand B".equals(((JSONObject) o).getString("brandName"))));

        // An empty name is refused with code "500".
        mockMvc.perform(post("/smeb/invitation/saveInvation").cookie(ticket).param("name", "").param("exhibits", "1"))
                .andExpect(jsonPath("$.code").value("500"));
        // another exhibitor's invitation is left alone
        JSONObject foreign = call(post("/smeb/invitation/saveInvation").cookie(login()).param("id", invitationId.toString())
                .param("name", "Taken").param("exhibits", "1"));
        // Under another login, the save answers with an empty data list rather than an error code;
        // the row is read directly to show the name was not changed.
        assertEquals(0, foreign.getJSONArray("data").size());
        assertEquals("Brand B", jdbcTemplate.queryForObject("select name from smeb_exhibitor_info_invitation where id = ?", String.class, invitationId));
    }

    @Test
    void exhibitorInvitationIsSavedListedWithItsLettersFoundAndUpdated() throws Exception {
        template(1);
        Cookie ticket = login();
        // This endpoint saves the name and company profile.
        mockMvc.perform(post("/smeb/exhibitor/info/invitation/save").cookie(ticket).param("name", "Brand C").param("companyProfile", "We make pumps"))
                .andExpect(jsonPath("$.code").value("200"));
        JSONObject invitation = call(post("/smeb/exhibitor/info/invitation/all").cookie(ticket)).getJSONArray("data").getJSONObject(0);
        assertEquals("Brand C", invitation.getString("name"));
        // Although an enabled template exists, an invitation saved here is listed with no letters.
        assertEquals(0, invitation.getJSONArray("invitationList").size());

        String id = invitation.getString("id");
        mockMvc.perform(post("/smeb/exhibitor/info/invitation/update").cookie(ticket).param("id", id).param("name", "Brand D"))
                .andExpect(jsonPath("$.code").value("200"));
        // The update sent only the name, so companyProfile keeps its saved value.
        mockMvc.perform(post("/smeb/exhibitor/info/invitation/findById").cookie(ticket).param("id", id))
                .andExpect(jsonPath("$.data.name").value("Brand D"))
                .andExpect(jsonPath("$.data.companyProfile").value("We make pumps"));
        // An id with no invitation, here -1, is refused with "500".
        mockMvc.perform(post("/smeb/exhibitor/info/invitation/update").cookie(ticket).param("id", "-1").param("name", "x"))
                .andExpect(jsonPath("$.code").value("500"));
    }

    @Test
    void publicLookupCreatesTheInvitationWithTheFirstThreeExhibitsAndItsLetters() throws Exception {
        template(1);
        String username = newExhibitor();
        Integer exhibitorId = jdbcTemplate.queryForObject("select id from smeb_exhibitor_info where username = ?", Integer.class, username);
        // The four exhibits get create_time one second apart, so their order is fixed with
        // "Exhibit 1" the oldest.
        for (int i = 1; i <= 4; i++) {
            jdbcTemplate.update("insert into smeb_exhibitor_info_exhibit (exhibitor_info_id, name, create_time) values (?, ?, now() + interval ? second)",
                    exhibitorId, "Exhibit " + i, i);
        }
        // The public lookup uses no cookie and a JSON body with only the unique id. The reply is
        // the invitation object itself, not wrapped in code and data.
        JSONObject letter = call(post("/smeb/exhibitor/info/invitation/findByInvatitionId").contentType(MediaType.APPLICATION_JSON)
                .content("{\"uniqueId\":\"U" + username + "\"}"));
        // The created invitation is expected to be named after the user name followed by " Co.".
        // It lists three of the four exhibits, oldest first.
        assertEquals(username + " Co.", letter.getString("name"));
        assertEquals(3, letter.getJSONArray("exhibitList").size());
        assertEquals("Exhibit 1", letter.getJSONArray("exhibitList").getJSONObject(0).getString("name"));
        // The letters are counted directly by the returned invitation id; there is at least one
        // because an enabled template was inserted.
        Integer letters = jdbcTemplate.queryForObject("select count(*) from smeb_invitation where exhibitor_info_invitation_id = ?",
                Integer.class, letter.getInteger("id"));
        assertTrue(letters > 0);

        // asked again by its id, the same invitation comes back and no letter is added
        JSONObject again = call(post("/smeb/exhibitor/info/invitation/findByInvatitionId").contentType(MediaType.APPLICATION_JSON)
                .content("{\"uniqueId\":\"U" + username + "\",\"invatitionId\":" + letter.getInteger("id") + "}"));
        assertEquals(letter.getInteger("id"), again.getInteger("id"));
        assertEquals(letters, jdbcTemplate.queryForObject("select count(*) from smeb_invitation where exhibitor_info_invitation_id = ?",
                Integer.class, letter.getInteger("id")));

        // With no uniqueId, even when an invatitionId is given, the body is empty.
        String none = mockMvc.perform(post("/smeb/exhibitor/info/invitation/findByInvatitionId").contentType(MediaType.APPLICATION_JSON)
                .content("{\"invatitionId\":1}")).andReturn().getResponse().getContentAsString();
        assertEquals("", none);
    }
}
