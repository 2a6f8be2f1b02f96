/*
 * Exercises the exhibitor-info endpoints end to end, with each test building its own exhibitor and
 * checking both the JSON answers and the database. A draft is stored verbatim and cleared by a
 * full update, and an update replaces activities and exhibits only for the caller's own record.
 * Exhibition areas are matched by booth and year, and group members are replaced as a whole or not
 * at all. The synthesis video URL and the download flag are written to the row.
 */
package com.melritra.exhibitor.basic;

import com.melritra.exhibitor.ExhibitorTestSupport;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The exhibitor's profile, its draft, its exhibition areas, its group members and its synthesis video.
 */
class ExhibitorProfileTest extends ExhibitorTestSupport {

    /**
     * Full update body: %d takes the exhibitor id. The first activity has start and end times
     * while the second has only a title, and the type-1 exhibit carries categories 7 and 8.
     */
    private static final String PROFILE = "{\"id\":%d,\"exhibitionAreaClassify\":\"智能制造\",\"introduce\":\"工业机器人\",\"comBusinessName\":\"Robot Ltd\","
            + "\"mpcodeUrl\":\"http://qr.example/1.jpg\",\"applicationIndustrys\":[\"汽车\",\"电子\"],"
            + "\"siteActivityList\":[{\"title\":1,\"startTime\":1746064800000,\"endTime\":1746068400000},{\"title\":2}],"
            + "\"exhibitList\":[{\"type\":1,\"exhibitCategoryIds\":[7,8]},{\"type\":2}]}";

    /**
     * Looks up the row id that the update bodies carry.
     */
    private Integer idOf(String username) {
        return jdbcTemplate.queryForObject("select id from smeb_exhibitor_info where username = ?", Integer.class, username);
    }

    @Test
    void editSavesProfileActivitiesAndExhibitsAndClearsTheDraft() throws Exception {
        String username = newExhibitor();
        Cookie ticket = login(username);
        mockMvc.perform(post("/smeb/exhibitor/info/saveDraft").cookie(ticket).contentType(MediaType.APPLICATION_JSON).content("{\"introduce\":\"草稿\"}"))
                .andExpect(jsonPath("$.code").value("200"));
        // The draft column holds the request body exactly as it was sent.
        assertEquals("{\"introduce\":\"草稿\"}", jdbcTemplate.queryForObject("select draft from smeb_exhibitor_info where username = ?", String.class, username));

        // A full update answers with the mpcodeUrl it was given and empties the draft.
        mockMvc.perform(post("/smeb/exhibitor/info/update").cookie(ticket).contentType(MediaType.APPLICATION_JSON).content(String.format(PROFILE, idOf(username))))
                .andExpect(jsonPath("$.data").value("http://qr.example/1.jpg"));
        assertNull(jdbcTemplate.queryForObject("select draft from smeb_exhibitor_info where username = ?", String.class, username));
        // Activity titles 1 and 2 come back with their names, in either order, and only the type-1
        // exhibit holds categories 7 and 8.
        mockMvc.perform(post("/smeb/exhibitor/info/findByUserId").cookie(ticket))
                .andExpect(jsonPath("$.data.comBusinessName").value("Robot Ltd"))
                .andExpect(jsonPath("$.data.approveStatus").value(-1))
                .andExpect(jsonPath("$.data.applicationIndustrys", contains("汽车", "电子")))
                .andExpect(jsonPath("$.data.siteActivityList[*].titleName", containsInAnyOrder("产品发布", "技术宣讲")))
                .andExpect(jsonPath("$.data.exhibitList[*].type", containsInAnyOrder(1, 2)))
                .andExpect(jsonPath("$.data.exhibitList[?(@.type == 1)].exhibitCategoryIds[*]", containsInAnyOrder(7, 8)));
        // another exhibitor sending this id saves its own activities, and these stay
        mockMvc.perform(post("/smeb/exhibitor/info/update").cookie(login(newExhibitor())).contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + idOf(username) + ",\"exhibitionAreaClassify\":\"智能制造\",\"mpcodeUrl\":\"http://qr.example/2.jpg\"}"));
        // Two rows means the other exhibitor's update neither added nor removed this exhibitor's
        // activities.
        assertEquals(2, jdbcTemplate.queryForObject("select count(*) from smeb_site_activity where exhibitor_id = ?", Integer.class, idOf(username)));

        // only the English introduction: passed in Chinese; the area is required
        mockMvc.perform(post("/smeb/exhibitor/info/update").cookie(ticket).contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + idOf(username) + ",\"exhibitionAreaClassify\":\"智能制造\",\"introduceEn\":\"Robots\",\"mpcodeUrl\":\"http://qr.example/1.jpg\"}"))
                .andExpect(jsonPath("$.code").value("200"));
        // A different exhibitor reads this profile by unique id; after the English-only update the
        // approve status reads 3 instead of the -1 seen earlier.
        mockMvc.perform(get("/smeb/exhibitor/info/findExhibitorInfoByUniqueId").cookie(login()).param("uniqueId", "U" + username))
                .andExpect(jsonPath("$.data.approveStatus").value(3))
                .andExpect(jsonPath("$.data.introduceEn").value("Robots"));
        // Without exhibitionAreaClassify, the update is refused with the area-required message.
        mockMvc.perform(post("/smeb/exhibitor/info/update").cookie(ticket).contentType(MediaType.APPLICATION_JSON).content("{\"introduce\":\"x\"}"))
                .andExpect(jsonPath("$.msg").value("所属展区不能为空"));
        // An unknown unique id is not an error: the answer is code 200 with no data.
        mockMvc.perform(get("/smeb/exhibitor/info/findExhibitorInfoByUniqueId").cookie(ticket).param("uniqueId", "nobody"))
                .andExpect(jsonPath("$.code").value("200")).andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void areasAreThoseOfThisYearThatListTheExhibitorsBooth() throws Exception {
        String username = newExhibitor();
        String booth = "B" + username;
        // Four areas are inserted: one lists the booth after a slash among others, one has the
        // booth alone, one belongs to the previous year, and one has a booth id that only begins
        // with the booth. Only the first two come back, so the booth must be a whole list entry
        // and the year must match.
        jdbcTemplate.update("insert into hall_area_divide (name, booth_id, year, status) values (?, ?, 2025, 1), (?, ?, 2025, 1), (?, ?, 2024, 1), (?, ?, 2025, 1)",
                "A" + username, "X1/" + booth, "B" + username, booth, "old" + username, booth, "other" + username, booth + "9");
        mockMvc.perform(post("/smeb/exhibitor/info/listAreaClassify").cookie(login(username)))
                .andExpect(jsonPath("$.data[*].name", containsInAnyOrder("A" + username, "B" + username)));
    }

    @Test
    void groupInfoReplacesTheMembersAndRefusesATakenBooth() throws Exception {
        String username = newExhibitor();
        Cookie ticket = login(username);
        String member = "[{\"comBusinessName\":\"%s\",\"mainProduct\":\"电机\",\"comBusinessTelphone\":\"0755-1\",\"boothNo\":\"%s\"}";
        // The second member loses its leading bracket, so the two join into one array once the
        // closing bracket is added, as in [{first},{second}].
        String two = String.format(member, "甲", "G1" + username) + "," + String.format(member, "乙", "G2" + username).substring(1);
        mockMvc.perform(post("/smeb/exhibitor/info/saveGroupInfo").cookie(ticket).contentType(MediaType.APPLICATION_JSON).content(two + "]"))
                .andExpect(jsonPath("$.code").value("200"));
        // The boothNo parameter x does not narrow the list, and each member carries the owning
        // exhibitor's business name.
        mockMvc.perform(get("/smeb/exhibitor/info/getGroupInfo").cookie(ticket).param("boothNo", "x"))
                .andExpect(jsonPath("$.data[*].boothNo", containsInAnyOrder("G1" + username, "G2" + username)))
                .andExpect(jsonPath("$.data[0].businessName").value(username + " Co."));

        String other = newExhibitor();
        String taken = jdbcTemplate.queryForObject("select booth_no from smeb_exhibitor_info where username = ?", String.class, other);
        // A booth already held by another exhibitor is refused, and the message names that booth.
        mockMvc.perform(post("/smeb/exhibitor/info/saveGroupInfo").cookie(ticket).contentType(MediaType.APPLICATION_JSON)
                .content(String.format(member, "丙", taken) + "]"))
                .andExpect(jsonPath("$.msg", containsString(taken)));
        // a member without company name is refused by validation before anything is written
        assertThrows(Exception.class, () -> mockMvc.perform(post("/smeb/exhibitor/info/saveGroupInfo").cookie(ticket)
                .contentType(MediaType.APPLICATION_JSON).content(String.format(member, "", "G3" + username) + "]")));
        // neither refused list replaced the members
        mockMvc.perform(get("/smeb/exhibitor/info/getGroupInfo").cookie(ticket).param("boothNo", "x"))
                .andExpect(jsonPath("$.data[*].comBusinessName", containsInAnyOrder("甲", "乙")));
    }

    @Test
    void synthesisVideoUrlAndItsDownloadAreRecorded() throws Exception {
        String username = newExhibitor();
        Cookie ticket = login(username);
        // The URL is written through a GET whose answer is not checked; the later read of the row
        // confirms it.
        mockMvc.perform(get("/smeb/exhibitor/info/updateSynthesisVideoUrl").cookie(ticket)
                .param("id", "" + idOf(username)).param("synthesisVideoUrl", "http://video.example/" + username + ".mp4"));
        // Marking the download answers true.
        mockMvc.perform(get("/smeb/exhibitor/info/updateHasDownloadSynthesisVideo").cookie(ticket)).andExpect(jsonPath("$.data").value(true));
        // Concatenating both columns checks them in one read: the URL, a bar, then 1 for the
        // download flag.
        assertEquals("http://video.example/" + username + ".mp4|1", jdbcTemplate.queryForObject(
                "select concat(synthesis_video_url, '|', has_download_synthesis_video) from smeb_exhibitor_info where username = ?", String.class, username));
    }
}
