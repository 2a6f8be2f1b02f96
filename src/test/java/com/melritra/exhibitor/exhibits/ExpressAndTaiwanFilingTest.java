/*
 * Drives the small-exhibit express list and the Taiwan filing records through MockMvc as a
 * logged-in exhibitor, then checks the JSON answers and, through jdbcTemplate, the stored rows.
 * Each test makes a fresh exhibitor with newExhibitor and sends its login cookie on every request.
 * A second user from login() with no argument is used to show that lists and deletes are limited
 * to the owner. Rows are stored under the exhibitor id "U" + username, and the SQL lookups depend
 * on that form.
 */
package com.melritra.exhibitor.exhibits;

import com.melritra.exhibitor.ExhibitorTestSupport;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Small-exhibit express and Taiwan customs filing.
 */
class ExpressAndTaiwanFilingTest extends ExhibitorTestSupport {

    @Test
    void savingTheExpressListReplacesTheExhibitorsEarlierOne() throws Exception {
        String user = newExhibitor();
        Cookie ticket = login(user);
        // Before any save the list has no data, so the count of two checked below comes only from
        // this save.
        mockMvc.perform(get("/smeb/small/exhibitor/express/smallExhibitorExpressAll").cookie(ticket)).andExpect(jsonPath("$.data").doesNotExist());
        // The first row names a different exhibitorUniqueId, and the assertions below expect it
        // overwritten with the logged-in exhibitor's "U" + user.
        mockMvc.perform(post("/smeb/small/exhibitor/express/save").cookie(ticket).param("jsonStr",
                        "[{\"itemName\":\"样品A\",\"sendName\":\"张\",\"weight\":\"2\",\"exhibitorUniqueId\":\"someone else\"},{\"itemName\":\"样品B\"}]"))
                .andExpect(jsonPath("$.code").value("200"));
        mockMvc.perform(get("/smeb/small/exhibitor/express/smallExhibitorExpressAll").cookie(ticket))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].itemName").value("样品A"))
                .andExpect(jsonPath("$.data[0].exhibitorUniqueId").value("U" + user));

        // The list still holds two rows after this second save of C and D, not four, so a save
        // replaces the exhibitor's earlier rows instead of adding to them.
        mockMvc.perform(post("/smeb/small/exhibitor/express/save").cookie(ticket).param("jsonStr", "[{\"itemName\":\"样品C\"},{\"itemName\":\"样品D\"}]"));
        mockMvc.perform(get("/smeb/small/exhibitor/express/smallExhibitorExpressAll").cookie(ticket))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].itemName").value("样品C"));
        // The id is read from the table because the list is only checked by item name, and the
        // lookup needs the "U" + user form of the owner id.
        Integer id = jdbcTemplate.queryForObject("select id from smeb_small_exhibitor_express where item_name = '样品C' and exhibitor_unique_id = ?", Integer.class, "U" + user);
        // Removing one of the two remaining rows leaves only D.
        mockMvc.perform(get("/smeb/small/exhibitor/express/deleteById").cookie(ticket).param("id", id.toString()));
        mockMvc.perform(get("/smeb/small/exhibitor/express/smallExhibitorExpressAll").cookie(ticket))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].itemName").value("样品D"));
    }

    @Test
    void taiwanFilingsArePagedForTheirOwnerAndDeleted() throws Exception {
        String user = newExhibitor();
        Cookie ticket = login(user);
        for (String exhibit : new String[]{"精密仪器", "光学镜片", "电子元件"}) {
            mockMvc.perform(post("/smeb/twexhibit/record/save").cookie(ticket).param("exhibit", exhibit).param("comFullName", user + " Co.")
                    .param("contactName", "Lin")).andExpect(jsonPath("$.code").value("200"));
        }
        // Page 2 with size 2 over three records gives total 3 and one row, and that row is the
        // third one saved.
        mockMvc.perform(post("/smeb/twexhibit/record/twexhibitRecordList").cookie(ticket).param("pageNum", "2").param("pageSize", "2"))
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.list.length()").value(1))
                .andExpect(jsonPath("$.data.list[0].exhibit").value("电子元件"));
        // A different user sees a total of 0, so the list only returns the caller's own filings.
        mockMvc.perform(post("/smeb/twexhibit/record/twexhibitRecordList").cookie(login()).param("pageNum", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.total").value(0));

        Integer id = jdbcTemplate.queryForObject("select id from smeb_twexhibit_record where exhibit = '精密仪器' and exhibitor_unique_id = ?", Integer.class, "U" + user);
        // Deleting with another user's cookie answers 500 and leaves the record, which the owner's
        // delete then removes with 200.
        mockMvc.perform(get("/smeb/twexhibit/record/deleteById").cookie(login()).param("id", id.toString())).andExpect(jsonPath("$.code").value("500"));
        mockMvc.perform(get("/smeb/twexhibit/record/deleteById").cookie(ticket).param("id", id.toString())).andExpect(jsonPath("$.code").value("200"));
        // Two filings remain, and createTime is filled in although the save never sent it.
        mockMvc.perform(post("/smeb/twexhibit/record/twexhibitRecordList").cookie(ticket).param("pageNum", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.list[0].createTime").isNotEmpty());
    }
}
