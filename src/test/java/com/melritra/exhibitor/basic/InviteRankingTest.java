/*
 * Checks the invitation and popularity rankings. Visitors are registered for an exhibitor by
 * posting to /stub/invite/register, and browse counts are written straight into the browse-log
 * table. The ranking, neighbour and own-rank endpoints are then checked for order, counts and
 * ranking numbers. Every exhibitor is made fresh by newExhibitor and logged in with
 * login(username), and rows are matched by the unique id that these tests expect, "U" plus the
 * username. The last test pages, searches and exports the invited visitors, then opens the
 * exported file through LocalOssService.
 */
package com.melritra.exhibitor.basic;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.exhibitor.ExhibitorTestSupport;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.example.common.oss.LocalOssService;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Invitation rankings from the visitor-registration system, popularity from the browse log, and the invited
 * visitors' pages and export.
 */
class InviteRankingTest extends ExhibitorTestSupport {

    /**
     * Turns the key taken from an export URL into a local file path, so that the written file can
     * be read back.
     */
    @Resource
    private LocalOssService ossService;

    /**
     * For example, a username "alice" gives "Ualice". The sub-account test also expects this form.
     */
    private String uniqueId(String username) {
        return "U" + username;
    }

    /**
     * Posts one registration per visitor, all under the exhibitor's unique id as invite number.
     * Visitors are numbered from 1: visitor 2 is "访客2" of "公司2" with mobile 13600000002, which the
     * search test below relies on.
     */
    private void invite(String username, int visitors) throws Exception {
        for (int i = 1; i <= visitors; i++) {
            JSONObject registration = JSONObject.of("exhibitorInviteNo", uniqueId(username), "exhibitorName", username + " Co.", "numbers", 26);
            registration.fluentPut("name", "访客" + i).fluentPut("company", "公司" + i).fluentPut("mobile", "1360000000" + i).fluentPut("email", i + "@v.example");
            mockMvc.perform(post("/stub/invite/register").contentType(MediaType.APPLICATION_JSON).content(registration.toJSONString()));
        }
    }

    /**
     * Takes the "data" field of the response. A single object is wrapped in a one-element array,
     * so list answers and object answers can be read alike.
     */
    private JSONArray data(MockHttpServletRequestBuilder request) throws Exception {
        Object data = JSON.parseObject(mockMvc.perform(request).andReturn().getResponse().getContentAsString()).get("data");
        return data instanceof JSONArray ? (JSONArray) data : JSONArray.of(data);
    }

    /**
     * Linear scan by uniqueId. It returns -1 when the exhibitor is absent, which the popularity
     * test uses to prove an unapproved exhibitor is left out.
     */
    private int indexOf(JSONArray rows, String uniqueId) {
        for (int i = 0; i < rows.size(); i++) {
            if (uniqueId.equals(rows.getJSONObject(i).getString("uniqueId"))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    void invitationRankingsPlaceEachExhibitorByItsInvitedVisitors() throws Exception {
        // Three new exhibitors with 5, 4 and 0 invited visitors.
        String first = newExhibitor();
        String second = newExhibitor();
        String none = newExhibitor();
        invite(first, 5);
        invite(second, 4);

        JSONArray top = data(post("/smeb/exhibitor/info/exhibitorInviteSort"));
        assertTrue(indexOf(top, uniqueId(first)) < indexOf(top, uniqueId(second)));
        // Both count fields of the second exhibitor's entry carry its 4 registrations.
        assertEquals(4, top.getJSONObject(indexOf(top, uniqueId(second))).getIntValue("count"));
        assertEquals(4, top.getJSONObject(indexOf(top, uniqueId(second))).getIntValue("exhibitorInviteCount"));

        Cookie ticket = login(second);
        // The neighbour list puts the exhibitor ranked just above the caller at index 0 and the
        // caller at index 1. Here that is first (5 invitations) then second (4), with ranking
        // numbers one apart.
        JSONArray around = data(post("/smeb/exhibitor/info/ownInviteSort").cookie(ticket));
        assertEquals(uniqueId(first), around.getJSONObject(0).getString("uniqueId"));
        assertEquals(uniqueId(second), around.getJSONObject(1).getString("uniqueId"));
        int rank = around.getJSONObject(1).getIntValue("rankingNo");
        assertEquals(rank - 1, around.getJSONObject(0).getIntValue("rankingNo"));
        mockMvc.perform(post("/smeb/exhibitor/info/ownInvite").cookie(ticket)).andExpect(jsonPath("$.data.rankingNo").value(rank));
        // The difference is the gap to the exhibitor just above: 5 − 4 = 1.
        mockMvc.perform(get("/smeb/exhibitor/invite/findMyRank").cookie(ticket))
                .andExpect(jsonPath("$.data.rank").value(rank)).andExpect(jsonPath("$.data.inviteCount").value(4))
                .andExpect(jsonPath("$.data.difference").value(1));
        // findRank returns the full board ordered by rank, so rank n sits at index n − 1.
        JSONArray rankList = data(get("/smeb/exhibitor/invite/findRank").cookie(ticket));
        assertEquals(uniqueId(second), rankList.getJSONObject(rank - 1).getString("exhibitorUniqueId"));

        // an exhibitor without invitations comes after the last one that has some
        JSONArray last = data(post("/smeb/exhibitor/info/ownInviteSort").cookie(login(none)));
        assertEquals(uniqueId(none), last.getJSONObject(last.size() - 1).getString("uniqueId"));
        assertEquals(0, last.getJSONObject(last.size() - 1).getIntValue("count"));
    }

    @Test
    void popularityRanksApprovedExhibitorsOfThisShowByTheirBrowseCounts() throws Exception {
        String first = newExhibitor();
        String second = newExhibitor();
        String unapproved = newExhibitor();
        // Only first and second are approved. unapproved gets the largest count below, yet it must
        // not appear on the board.
        jdbcTemplate.update("update smeb_exhibitor_info set approve_status = 1 where username in (?, ?)", first, second);
        // counts above those of earlier runs, so that these two lead the board
        int base = (int) (System.currentTimeMillis() / 1000 - 1_700_000_000L);
        // Counts are summed per exhibitor over open ids: first has base + 2 from o1 and o2, and
        // second has base + 1. So first leads and second ranks 2.
        jdbcTemplate.update("insert into smeb_exhibitor_detail_browse_log (exhibitor_unique_id, open_id, count) values (?, 'o1', ?), (?, 'o2', 2), (?, 'o1', ?), (?, 'o1', ?)",
                uniqueId(first), base, uniqueId(first), uniqueId(second), base + 1, uniqueId(unapproved), base + 10);

        JSONArray board = data(post("/smeb/exhibitor/info/exhibitorDetailBrowseSort"));
        assertEquals(uniqueId(first), board.getJSONObject(0).getString("uniqueId"));
        assertEquals(base + 2, board.getJSONObject(0).getIntValue("count"));
        assertEquals(uniqueId(second), board.getJSONObject(1).getString("uniqueId"));
        assertEquals(-1, indexOf(board, uniqueId(unapproved)));

        Cookie ticket = login(second);
        // The caller's own entry gives its rank 2 and its own total base + 1.
        mockMvc.perform(post("/smeb/exhibitor/info/ownDetailBrowse").cookie(ticket))
                .andExpect(jsonPath("$.data.rankingNo").value(2)).andExpect(jsonPath("$.data.count").value(base + 1));
        JSONArray around = data(post("/smeb/exhibitor/info/ownDetailBrowseSort").cookie(ticket));
        assertEquals(uniqueId(first), around.getJSONObject(0).getString("uniqueId"));
        assertEquals(2, around.getJSONObject(1).getIntValue("rankingNo"));
    }

    @Test
    void invitedVisitorsArePagedSearchedAndExported() throws Exception {
        String username = newExhibitor();
        invite(username, 3);
        Cookie ticket = login(username);
        // With 3 visitors and a page size of 2 there are two pages, and page 2 holds only visitor
        // 3.
        mockMvc.perform(post("/smeb/exhibitor/info/exhibitorInvite").cookie(ticket).param("pageNum", "2").param("pageSize", "2"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.pages").value(2))
                .andExpect(jsonPath("$.data.list[*].name", contains("访客3")));
        // The search key matches the company of visitor 2 only, whose mobile is 13600000002.
        mockMvc.perform(post("/smeb/exhibitor/info/exhibitorInvite").cookie(ticket).param("searchKey", "公司2"))
                .andExpect(jsonPath("$.data.list[*].mobile", contains("13600000002")));
        // A second paging endpoint over the same visitors; page 1 lists visitors 1 and 2 in
        // registration order.
        mockMvc.perform(post("/smeb/exhibitor/invite/findVisitPage").cookie(ticket).param("pageNum", "1").param("pageSize", "2"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.pageSize").value(2))
                .andExpect(jsonPath("$.data.list[*].name", contains("访客1", "访客2")));

        String url = JSON.parseObject(mockMvc.perform(post("/smeb/exhibitor/info/exportExhibitorInvite").cookie(ticket))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).getString("data");
        // The returned URL holds "/stub/oss/" followed by the storage key. A non-empty file under
        // that key shows the export was written.
        assertTrue(Files.size(ossService.find(url.substring(url.indexOf("/stub/oss/") + "/stub/oss/".length()))) > 0);
        // A search that matches nobody gets a message in msg instead of a file URL.
        mockMvc.perform(post("/smeb/exhibitor/info/exportExhibitorInvite").cookie(ticket).param("searchKey", "nobody"))
                .andExpect(jsonPath("$.msg").value("暂无数据导出"));

        // more rows than an xls workbook has cell styles
        String many = newExhibitor();
        invite(many, 4050);
        url = JSON.parseObject(mockMvc.perform(post("/smeb/exhibitor/info/exportExhibitorInvite").cookie(login(many)))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).getString("data");
        try (HSSFWorkbook workbook = new HSSFWorkbook(Files.newInputStream(ossService.find(url.substring(url.indexOf("/stub/oss/") + "/stub/oss/".length()))))) {
            // getLastRowNum is zero-based, so 4050 means 4051 rows: one per visitor plus one more.
            assertEquals(4050, workbook.getSheetAt(0).getLastRowNum());
        }
    }
}
