/*
 * Drives the exhibitor pass-ticket endpoints through MockMvc and checks the results both in the
 * responses and in the database that ExhibitorTestSupport exposes through jdbcTemplate.
 * exhibitorWithTickets seeds three tickets keyed by "U" plus the username, ticketIds reads their
 * ids back, and erpCardsCount polls a count that is written asynchronously after deletions. Each
 * test starts from a newly created exhibitor, and a second exhibitor supplies foreign ticket ids
 * for the ownership checks. The tests cover listing, counting, editing and deleting tickets, the
 * Excel export and blank form, the closed application paths, the source-header gate of the inner
 * API, and the phone and email availability checks.
 */
package com.melritra.exhibitor.exhibitors;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.melritra.exhibitor.ExhibitorTestSupport;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.Cookie;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The exhibitor's pass tickets; applying for one is closed in code.
 */
class PassTicketTest extends ExhibitorTestSupport {

    /**
     * The tests compare $.msg against this text exactly, so any change to the server's message has
     * to be made here too.
     */
    private static final String CLOSED = "申领展商证系统已关闭";

    /**
     * Logs in a new exhibitor with an 18 m² booth and ERP id, holding three tickets; returns its ticket cookie.
     */
    private Cookie exhibitorWithTickets(String username) throws Exception {
        // Every exhibitor built here gets the same baseinfo id 7001. That is the exhibitor_id
        // erpCardsCount filters on, so its rows can only be told apart by booth number.
        jdbcTemplate.update("update smeb_exhibitor_info set booth_area = 18, exhibitor_baseinfo_id = 7001 where username = ?", username);
        // The booth number is read back from the exhibitor row so each ticket carries the same
        // booth as its owner.
        String boothNo = jdbcTemplate.queryForObject("select booth_no from smeb_exhibitor_info where username = ?", String.class, username);
        for (int i = 1; i <= 3; i++) {
            // The phone is "139" plus characters 1 to 8 of the username, so the username needs at
            // least nine characters or substring throws. The email starts with the loop index,
            // which keeps all three distinct. Only the third ticket gets is_abroad 1, which the
            // export test relies on. All three have is_charge 0, which is why chargeTicketCount is
            // expected to be 0.
            jdbcTemplate.update("insert into smeb_pass_ticket (exhibitor_unique_id, business_name, booth_no, name, phone, email, is_abroad, is_charge, number, year, status, create_time)"
                    + " values (?, ?, ?, ?, ?, ?, ?, 0, 26, 2025, 1, now())", "U" + username, username + " Co.", boothNo, "Person " + i,
                    "139" + username.substring(1, 9), i + username + "@mail.example", i == 3 ? 1 : 0);
        }
        // The returned cookie is the ticket every later request of this exhibitor sends.
        return login(username);
    }

    /**
     * Ids come back in ascending order, so get(0) is the lowest id among this exhibitor's tickets.
     */
    private List<Integer> ticketIds(String username) {
        return jdbcTemplate.queryForList("select id from smeb_pass_ticket where exhibitor_unique_id = ? order by id", Integer.class, "U" + username);
    }

    @Test
    void ticketsAreListedCountedEditedAndDeletedAndTheErpLearnsTheNewCount() throws Exception {
        String username = newExhibitor();
        Cookie ticket = exhibitorWithTickets(username);
        // A second exhibitor with its own three tickets supplies an id that the first exhibitor
        // does not own.
        String other = newExhibitor();
        exhibitorWithTickets(other);
        List<Integer> ids = ticketIds(username);
        Integer foreign = ticketIds(other).get(0);

        // With pageSize 2 and three tickets, total still reports 3 while the page holds only 2
        // entries.
        mockMvc.perform(post("/smeb/pass/ticket/passTicketList").cookie(ticket).param("pageSize", "2"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.list.length()").value(2));
        // claimTicketCount matches the three seeded rows and chargeTicketCount is 0 because none
        // was inserted as charged.
        mockMvc.perform(post("/smeb/pass/ticket/passTicketInfo").cookie(ticket))
                .andExpect(jsonPath("$.data[0].freeTicketCount").value(8))
                .andExpect(jsonPath("$.data[0].claimTicketCount").value(3))
                .andExpect(jsonPath("$.data[0].chargeTicketCount").value(0));

        mockMvc.perform(post("/smeb/pass/ticket/update").cookie(ticket).param("id", ids.get(0).toString()).param("businessName", "Co.").param("name", "Renamed"))
                .andExpect(jsonPath("$.code").value("200"));
        // The rename is checked in the table itself, not only through the response code.
        assertEquals("Renamed", jdbcTemplate.queryForObject("select name from smeb_pass_ticket where id = ?", String.class, ids.get(0)));
        // Editing another exhibitor's ticket must fail with code 500 even though the request is
        // otherwise complete.
        mockMvc.perform(post("/smeb/pass/ticket/update").cookie(ticket).param("id", foreign.toString()).param("businessName", "Co.").param("name", "Mine"))
                .andExpect(jsonPath("$.code").value("500"));
        // Without businessName the edit fails even on the caller's own ticket.
        mockMvc.perform(post("/smeb/pass/ticket/update").cookie(ticket).param("id", ids.get(0).toString()).param("name", "No company"))
                .andExpect(jsonPath("$.code").value("500"));

        // The foreign delete is tried first, and the last line of the test proves the other
        // exhibitor's rows survive it.
        mockMvc.perform(post("/smeb/pass/ticket/delete").cookie(ticket).param("id", foreign.toString())).andExpect(jsonPath("$.code").value("500"));
        mockMvc.perform(post("/smeb/pass/ticket/delete").cookie(ticket).param("id", ids.get(0).toString())).andExpect(jsonPath("$.code").value("200"));
        // One of three tickets is gone, so 2 is the count that must reach the ERP table.
        assertEquals(2, erpCardsCount(username, 2));
        // A batch delete with no ids at all is rejected.
        mockMvc.perform(post("/smeb/pass/ticket/batchDelete").cookie(ticket)).andExpect(jsonPath("$.code").value("500"));
        // This mix holds one own id and one foreign id and is refused as a whole. ids.get(1) must
        // survive it, which the next batch delete proves by succeeding on it and bringing the
        // count to 0.
        mockMvc.perform(post("/smeb/pass/ticket/batchDelete").cookie(ticket).param("ids", ids.get(1).toString(), foreign.toString()))
                .andExpect(jsonPath("$.code").value("500"));
        mockMvc.perform(post("/smeb/pass/ticket/batchDelete").cookie(ticket).param("ids", ids.get(1).toString(), ids.get(2).toString()))
                .andExpect(jsonPath("$.code").value("200"));
        assertEquals(0, erpCardsCount(username, 0));
        // The other exhibitor still has all three tickets after every rejected and accepted
        // delete.
        assertEquals(3, ticketIds(other).size());
    }

    /**
     * Waits for the asynchronous report to the ERP stand-in and returns the cards count it recorded.
     */
    private int erpCardsCount(String username, int expected) throws InterruptedException {
        // All seeded exhibitors share exhibitor_id 7001, so the booth number picks out this
        // exhibitor's row.
        String boothNo = jdbcTemplate.queryForObject("select booth_no from smeb_exhibitor_info where username = ?", String.class, username);
        Integer count = null;
        // The loop polls at most 50 times with 100 ms between tries, about 5 seconds, and stops as
        // soon as the value equals expected. Integer.valueOf(expected).equals(count) is false
        // while count is null, so the loop keeps waiting until a row appears.
        for (int i = 0; i < 50 && !Integer.valueOf(expected).equals(count); i++) {
            Thread.sleep(100);
            List<Integer> counts = jdbcTemplate.queryForList("select cards_count from stub_erp_exhibitor_cards where exhibitor_id = 7001 and booth_no = ?",
                    Integer.class, boothNo);
            // An empty result becomes null, so a report that has not arrived yet is not mistaken
            // for a count of 0.
            count = counts.isEmpty() ? null : counts.get(0);
        }
        // -1 is returned when no row ever appeared; no assertion expects it, so the test then
        // fails. If a row appeared with another value, that last value is returned.
        return count == null ? -1 : count;
    }

    @Test
    void exportFillsTheTemplateWithTheTicketsAndTheBlankFormIsDownloaded() throws Exception {
        String username = newExhibitor();
        Cookie ticket = exhibitorWithTickets(username);
        String url = JSON.parseObject(mockMvc.perform(get("/smeb/pass/ticket/export").cookie(ticket)).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8)).getString("data");
        // Only the part from "/stub/" onward is kept so MockMvc can serve it in-process. If the
        // URL has no "/stub/", indexOf returns -1 and substring throws.
        String path = url.substring(url.indexOf("/stub/"));
        // URLEncoder does form encoding, so slashes are restored and "+" becomes "%20" to give a
        // valid path. For example, "a b/c" turns into "a+b%2Fc" and then into "a%20b/c".
        String encoded = URLEncoder.encode(path, StandardCharsets.UTF_8).replace("%2F", "/").replace("+", "%20");
        byte[] bytes = mockMvc.perform(get(URI.create(encoded))).andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(bytes))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals("公司名", sheet.getRow(0).getCell(0).getStringCellValue());
            // getLastRowNum is zero-based, so 3 means the header row plus the three tickets.
            assertEquals(3, sheet.getLastRowNum());
            // Column 2 holds the names. The rows are joined rather than matched one by one, so the
            // row order is not asserted.
            String rows = sheet.getRow(1).getCell(2).getStringCellValue() + sheet.getRow(2).getCell(2) + sheet.getRow(3).getCell(2);
            assertTrue(rows.contains("Person 1") && rows.contains("Person 3"), rows);
            // Column 6 must show "是" in at least one row, which comes from the third ticket's
            // is_abroad 1.
            assertTrue((sheet.getRow(1).getCell(6) + "" + sheet.getRow(2).getCell(6) + sheet.getRow(3).getCell(6)).contains("是"));
        }
        // With the cookie from the plain login() the export answers without a data field.
        mockMvc.perform(get("/smeb/pass/ticket/export").cookie(login())).andExpect(jsonPath("$.data").doesNotExist());

        // the form is streamed to the response, which is committed before the method's own answer; read it as a client does
        byte[] form = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build().send(HttpRequest.newBuilder(
                URI.create(url.substring(0, url.indexOf("/stub/")) + "/smeb/pass/ticket/downloadTemplate")).header("Cookie", "exhibitorTicket=" + ticket.getValue()).build(),
                HttpResponse.BodyHandlers.ofByteArray()).body();
        // The form is fetched over real HTTP. The server origin is the part of the export URL
        // before "/stub/", and the exhibitorTicket cookie is sent as a raw header.
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(form))) {
            // Column 3 of the blank form's header row is checked to be sure the template, not the
            // export, was served.
            assertEquals("身份证号码/护照号", workbook.getSheetAt(0).getRow(0).getCell(3).getStringCellValue());
        }
    }

    @Test
    void applyingIsClosedOnEveryPathAfterTheChecksOfItsCaller() throws Exception {
        Cookie ticket = login();
        // With isAbroad present, save reaches the closed message.
        mockMvc.perform(post("/smeb/pass/ticket/save").cookie(ticket).param("businessName", "Co.").param("name", "New").param("isAbroad", "0"))
                .andExpect(jsonPath("$.msg").value(CLOSED));
        // Without isAbroad the caller's own check fails first and answers "fail", so the closed
        // message comes only after that check.
        mockMvc.perform(post("/smeb/pass/ticket/save").cookie(ticket).param("businessName", "Co.").param("name", "New"))
                .andExpect(jsonPath("$.msg").value("fail"));
        // savePassTicket is called with no cookie; the exhibitor is named by exhibitorUniqueId
        // instead.
        mockMvc.perform(post("/smeb/pass/ticket/savePassTicket").param("businessName", "Co.").param("name", "New").param("exhibitorUniqueId", "U1").param("isAbroad", "1"))
                .andExpect(jsonPath("$.msg").value(CLOSED));
        // With isAbroad 0 this path answers "fail" instead of the closed message.
        mockMvc.perform(post("/smeb/pass/ticket/savePassTicket").param("businessName", "Co.").param("name", "New").param("exhibitorUniqueId", "U1").param("isAbroad", "0"))
                .andExpect(jsonPath("$.msg").value("fail"));
        // innerSave is admitted by the source header and takes a JSON body.
        mockMvc.perform(post("/smeb/pass/ticket/innerSave").header("source", "ites-oa").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"New\"}"))
                .andExpect(jsonPath("$.msg").value(CLOSED));
        // The uploaded file is a single byte, not a workbook, and still gets the closed message.
        mockMvc.perform(multipart("/smeb/pass/ticket/upload").file(new MockMultipartFile("file", "form.xlsx", null, new byte[]{1})).cookie(ticket))
                .andExpect(jsonPath("$.msg").value(CLOSED));
    }

    @Test
    void innerApiAdmitsAKnownSourceOrATicketAndItsUpdateChangesTheTicket() throws Exception {
        String username = newExhibitor();
        Cookie ticket = exhibitorWithTickets(username);
        Integer id = ticketIds(username).get(0);
        // With no source header the body is empty.
        mockMvc.perform(get("/smeb/pass/ticket/innerListByExhibitorUniqueId").param("exhibitorUniqueId", "U" + username)).andExpect(content().string(""));
        // An unknown source value also gets an empty body.
        mockMvc.perform(get("/smeb/pass/ticket/innerListByExhibitorUniqueId").header("source", "other").param("exhibitorUniqueId", "U" + username))
                .andExpect(content().string(""));
        // An accepted source gets a bare JSON array of the exhibitor's three tickets.
        mockMvc.perform(get("/smeb/pass/ticket/innerListByExhibitorUniqueId").header("source", "ites-web").param("exhibitorUniqueId", "U" + username))
                .andExpect(jsonPath("$.length()").value(3));
        // innerUpdate answers a plain true, not a wrapped result.
        mockMvc.perform(post("/smeb/pass/ticket/innerUpdate").header("source", "ites-hive").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + id + ",\"countryName\":\"中国\"}")).andExpect(content().string("true"));
        // innerDetail is admitted by the cookie instead of a source header, and it shows the
        // countryName that innerUpdate set.
        mockMvc.perform(get("/smeb/pass/ticket/innerDetail").cookie(ticket).param("id", id.toString()))
                .andExpect(jsonPath("$.countryName").value("中国"));
    }

    @Test
    void mobileAndEmailAreFreeUnlessAnotherTicketOfThisEditionHoldsThem() throws Exception {
        String username = newExhibitor();
        exhibitorWithTickets(username);
        Integer id = ticketIds(username).get(0);
        // The phone is rebuilt exactly as exhibitorWithTickets formed it.
        String phone = "139" + username.substring(1, 9);
        // data false means the phone is already held by a ticket.
        mockMvc.perform(post("/smeb/pass/ticket/validateMobile").param("phone", phone)).andExpect(jsonPath("$.data").value(false));
        // One extra leading digit gives an unused number, so data is true.
        mockMvc.perform(post("/smeb/pass/ticket/validateMobile").param("phone", "1" + phone)).andExpect(jsonPath("$.data").value(true));
        // An empty phone is rejected with code 500.
        mockMvc.perform(post("/smeb/pass/ticket/validateMobile").param("phone", "")).andExpect(jsonPath("$.code").value("500"));
        // This is the first ticket's email, since the loop index 1 is its prefix.
        String email = "1" + username + "@mail.example";
        mockMvc.perform(post("/smeb/pass/ticket/validateEmail").param("email", email)).andExpect(jsonPath("$.data").value(false));
        // Passing the ticket's own id leaves that ticket out of the check, so its own email counts
        // as free.
        mockMvc.perform(post("/smeb/pass/ticket/validateEmail").param("email", email).param("id", id.toString())).andExpect(jsonPath("$.data").value(true));
    }
}
