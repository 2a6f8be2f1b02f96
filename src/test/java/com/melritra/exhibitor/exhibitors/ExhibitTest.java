/*
 * Drives the exhibitor exhibit endpoints and the exhibit category and application industry lookups
 * through MockMvc, then checks the JSON replies. Where a reply alone proves too little, it also
 * checks the database rows through jdbcTemplate. Each test logs in for a session cookie and sends
 * it with every exhibit request. The local call helper turns a reply body into a JSONObject so its
 * code and data fields can be read. Fresh exhibitors and random name tags keep rows from earlier
 * runs out of the counts.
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
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The exhibitor's exhibits, the exhibit categories and the application industries.
 */
class ExhibitTest extends ExhibitorTestSupport {

    /**
     * Parses the body without checking the HTTP status, so callers read the code field themselves
     * to tell success from failure.
     */
    private JSONObject call(org.springframework.test.web.servlet.RequestBuilder request) throws Exception {
        return JSON.parseObject(mockMvc.perform(request).andReturn().getResponse().getContentAsString());
    }

    @Test
    void exhibitsAreSavedFoundUpdatedListedAndDeleted() throws Exception {
        Cookie ticket = login();
        // The save reply carries the new exhibit's id in data; the 600-character introduce is read
        // back whole below, so it must be stored without being cut.
        String first = call(post("/smeb/exhibitor/info/exhibit/save").cookie(ticket).param("name", "Pump").param("introduce", "x".repeat(600)))
                .getString("data");
        call(post("/smeb/exhibitor/info/exhibit/save").cookie(ticket).param("name", "Valve"));
        // The update sends only the id and newFlag, and its reply echoes the id, compared as an
        // Integer because the JSON value is numeric.
        mockMvc.perform(post("/smeb/exhibitor/info/exhibit/update").cookie(ticket).param("id", first).param("newFlag", "1"))
                .andExpect(jsonPath("$.data").value(Integer.valueOf(first)));
        // Name and introduce still hold their saved values, so an update leaves fields it was not
        // sent as they were.
        mockMvc.perform(post("/smeb/exhibitor/info/exhibit/findById").cookie(ticket).param("id", first))
                .andExpect(jsonPath("$.data.name").value("Pump"))
                .andExpect(jsonPath("$.data.newFlag").value(1))
                .andExpect(jsonPath("$.data.introduce").value("x".repeat(600)));
        assertEquals(2, call(post("/smeb/exhibitor/info/exhibit/all").cookie(ticket)).getJSONArray("data").size());

        // The first delete answers "200"; repeating it for the same id answers "500", so a missing
        // exhibit is reported as a failure. The list then drops from 2 to 1, leaving only "Valve".
        mockMvc.perform(post("/smeb/exhibitor/info/exhibit/delete").cookie(ticket).param("id", first)).andExpect(jsonPath("$.code").value("200"));
        mockMvc.perform(post("/smeb/exhibitor/info/exhibit/delete").cookie(ticket).param("id", first)).andExpect(jsonPath("$.code").value("500"));
        assertEquals(1, call(post("/smeb/exhibitor/info/exhibit/all").cookie(ticket)).getJSONArray("data").size());
    }

    @Test
    void anotherExhibitorCanNeitherChangeNorDeleteTheseExhibits() throws Exception {
        // The exhibit belongs to one fresh exhibitor, and a second fresh exhibitor then tries to
        // change and delete it.
        String id = call(post("/smeb/exhibitor/info/exhibit/save").cookie(login(newExhibitor())).param("name", "Pump")).getString("data");
        Cookie other = login(newExhibitor());
        mockMvc.perform(post("/smeb/exhibitor/info/exhibit/update").cookie(other).param("id", id).param("name", "Taken")).andExpect(jsonPath("$.code").value("500"));
        mockMvc.perform(post("/smeb/exhibitor/info/exhibit/delete").cookie(other).param("id", id)).andExpect(jsonPath("$.code").value("500"));
        // The "500" replies alone do not prove that nothing was written, so the row is read
        // directly and must still be named "Pump".
        assertEquals("Pump", jdbcTemplate.queryForObject("select name from smeb_exhibitor_info_exhibit where id = ?", String.class, Integer.valueOf(id)));
    }

    @Test
    void saveAllSavesAndUpdatesExhibitsAndStoresTheMiniProgramCode() throws Exception {
        String username = newExhibitor();
        Cookie ticket = login(username);
        // saveAll takes a JSON body with an appid and a list of exhibits. Its data is the URL of
        // the generated mini program code, which must also be stored as the exhibitor's
        // mpcode_url.
        String url = call(post("/smeb/exhibitor/info/exhibit/saveAll").cookie(ticket).contentType(MediaType.APPLICATION_JSON)
                .content("{\"appid\":\"wx-mini-appid\",\"exhibitorInfoExhibitDtos\":[{\"name\":\"Gear\"},{\"name\":\"Belt\"}]}")).getString("data");
        assertTrue(url.contains("/stub/oss/exhibitor/qr/"), url);
        assertEquals(url, jdbcTemplate.queryForObject("select mpcode_url from smeb_exhibitor_info where username = ?", String.class, username));
        JSONArray all = call(post("/smeb/exhibitor/info/exhibit/all").cookie(ticket)).getJSONArray("data");
        assertEquals(2, all.size());

        // Takes the id of the first listed exhibit and resaves it under an appid that the code
        // step does not accept.
        String gear = all.getJSONObject(0).getString("id");
        // This failure escapes mockMvc.perform as an exception rather than a "500" reply, yet the
        // rename checked below stays in the table, so the exhibit writes are not undone.
        assertThrows(Exception.class, () -> mockMvc.perform(post("/smeb/exhibitor/info/exhibit/saveAll").cookie(ticket).contentType(MediaType.APPLICATION_JSON)
                .content("{\"appid\":\"wx-unknown\",\"exhibitorInfoExhibitDtos\":[{\"id\":" + gear + ",\"name\":\"Gear 2\"}]}")));
        // the exhibits are written before the code is asked for
        assertEquals("Gear 2", jdbcTemplate.queryForObject("select name from smeb_exhibitor_info_exhibit where id = ?", String.class, Integer.valueOf(gear)));
        // An empty body still answers "200", with no data field at all.
        mockMvc.perform(post("/smeb/exhibitor/info/exhibit/saveAll").cookie(ticket).contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(jsonPath("$.code").value("200")).andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void categoriesByParentAndTheEnabledIndustriesOfThisYearWithTheirEnabledCategories() throws Exception {
        // An eight-character random tag keeps this run's category and industry names unique, so
        // lookups by name find only these rows.
        String tag = UUID.randomUUID().toString().substring(0, 8);
        jdbcTemplate.update("insert into smeb_exhibit_list (pid, exhibit, status) values (null, ?, 1)", "Top " + tag);
        Integer top = jdbcTemplate.queryForObject("select id from smeb_exhibit_list where exhibit = ?", Integer.class, "Top " + tag);
        jdbcTemplate.update("insert into smeb_exhibit_list (pid, exhibit, status) values (?, 'child a', 1), (?, 'child b', 1)", top, top);
        Cookie ticket = login();
        // With an id, findById returns that category's children, here the two just inserted;
        // without an id it returns the top-level categories, which include this run's row with a
        // null pid.
        assertEquals(2, call(get("/smeb/exhibit/list/findById").cookie(ticket).param("id", top.toString())).getJSONArray("data").size());
        assertTrue(call(get("/smeb/exhibit/list/findById").cookie(ticket)).getJSONArray("data").toString().contains("Top " + tag));

        // The three industries are year 2025 enabled, year 2024 enabled, and year 2025 with status
        // 0; only the first may come back.
        jdbcTemplate.update("insert into smeb_exhibit_application_industry (name, parent_id, year, sort, status) values (?, 0, 2025, 1, 1), (?, 0, 2024, 1, 1), (?, 0, 2025, 1, 0)",
                "Auto " + tag, "Old " + tag, "Off " + tag);
        Integer auto = jdbcTemplate.queryForObject("select id from smeb_exhibit_application_industry where name = ?", Integer.class, "Auto " + tag);
        // Of the two categories under "Auto", only the one with status 1 may appear in its
        // childList.
        jdbcTemplate.update("insert into exhibit_category (application_industry_id, name, sort, status) values (?, 'Engine', 1, 1), (?, 'Retired', 2, 0)", auto, auto);

        // The industry list is requested without a session cookie.
        String industries = mockMvc.perform(get("/smeb/exhibit/application/industry/findAll")).andReturn().getResponse().getContentAsString();
        JSONObject mine = JSON.parseObject(industries).getJSONArray("data").stream().map(o -> (JSONObject) o)
                .filter(o -> ("Auto " + tag).equals(o.getString("name"))).findFirst().orElseThrow();
        assertEquals(1, mine.getJSONArray("childList").size());
        assertEquals("Engine", mine.getJSONArray("childList").getJSONObject(0).getString("name"));
        assertTrue(!industries.contains("Old " + tag) && !industries.contains("Off " + tag));
    }
}
