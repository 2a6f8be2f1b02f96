/*
 * Covers the electric-box position drawing, the leakage-protection waiver and the home-page
 * reminder served at /index/judge. Most requests go through MockMvc. The drawing template is
 * fetched over the running server's port with the hutool HTTP client, because that endpoint writes
 * the file straight to the response. The reminder test seeds service lists, orders and order
 * details with jdbcTemplate, then flips the answer by adding an electric service and then a
 * drawing.
 */
package com.melritra.exhibitor.exhibits;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.melritra.exhibitor.ExhibitorTestSupport;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The electric-box position drawing, leakage-protection waiver and the home-page upload reminder.
 */
class ElectricBoxAndLeakageTest extends ExhibitorTestSupport {

    /**
     * This is the port the test server listens on, and only the template download test uses it.
     */
    @LocalServerPort
    private int port;

    @Test
    void aNewDrawingReplacesTheEarlierOneAndCanBeChangedOrDeleted() throws Exception {
        String user = newExhibitor();
        Cookie ticket = login(user);
        // Two drawings are uploaded in a row for the same exhibitor.
        for (String url : new String[]{"http://files.example/e1.png", "http://files.example/e2.png"}) {
            mockMvc.perform(post("/smeb/electricbox/img/createElectricboxImg").cookie(ticket).param("fileUrl", url).param("boothArea", "18"))
                    .andExpect(jsonPath("$.code").value("200"));
        }
        // Only the later drawing is listed, with status 1 and the booth id "B" plus the username.
        mockMvc.perform(get("/smeb/electricbox/img/findAll").cookie(ticket))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].fileUrl").value("http://files.example/e2.png"))
                .andExpect(jsonPath("$.data[0].boothId").value("B" + user))
                .andExpect(jsonPath("$.data[0].status").value(1));
        // The earlier drawing's row is kept with status -1 rather than removed.
        assertEquals(-1, (int) jdbcTemplate.queryForObject("select status from smeb_electricbox_img where file_url = 'http://files.example/e1.png'"
                + " and exhibitor_unique_id = ?", Integer.class, "U" + user));

        // An update without an id is rejected with code 500.
        mockMvc.perform(post("/smeb/electricbox/img/updateElectricboxImg").cookie(ticket).param("fileUrl", "http://files.example/e3.png"))
                .andExpect(jsonPath("$.code").value("500"));
        // There is exactly one status-1 row for this exhibitor at this point, so queryForObject
        // finds a single id.
        Integer id = jdbcTemplate.queryForObject("select id from smeb_electricbox_img where status = 1 and exhibitor_unique_id = ?", Integer.class, "U" + user);
        mockMvc.perform(post("/smeb/electricbox/img/updateElectricboxImg").cookie(ticket).param("id", id.toString()).param("fileUrl", "http://files.example/e3.png"))
                .andExpect(jsonPath("$.code").value("200"));
        mockMvc.perform(get("/smeb/electricbox/img/findAll").cookie(ticket)).andExpect(jsonPath("$.data[0].fileUrl").value("http://files.example/e3.png"));
        // Delete is a GET request, and the next listing must be empty.
        mockMvc.perform(get("/smeb/electricbox/img/delete").cookie(ticket).param("id", id.toString())).andExpect(jsonPath("$.code").value("200"));
        mockMvc.perform(get("/smeb/electricbox/img/findAll").cookie(ticket)).andExpect(jsonPath("$.data.length()").value(0));
    }

    @Test
    void theFacilityDrawingTemplateIsDownloaded() throws Exception {
        byte[] png;
        // The expected bytes come from the classpath. A missing resource gives a null stream and
        // fails on readAllBytes.
        try (java.io.InputStream in = getClass().getClassLoader().getResourceAsStream("static/png/设施位置图.png")) {
            png = in.readAllBytes();
        }
        // over the program's own port: the method writes the file itself and then returns R, which is left unwritten
        HttpResponse response = HttpRequest.get("http://127.0.0.1:" + port + "/smeb/electricbox/img/downloadTemplate")
                .cookie("exhibitorTicket=" + login().getValue()).execute();
        // The headers are checked as a browser would receive them: a PNG type and an attachment
        // disposition.
        assertEquals("image/png", response.header("Content-Type"));
        assertTrue(response.header("Content-Disposition").startsWith("attachment;fileName="));
        // The body must match the resource byte for byte.
        assertArrayEquals(png, response.bodyBytes());
    }

    @Test
    void aNewWaiverReplacesTheEarlierOneAndCarriesTheExhibitorsDetails() throws Exception {
        String user = newExhibitor();
        Cookie ticket = login(user);
        // Before any upload, findDetail has no data.
        mockMvc.perform(get("/smeb/leakage/protection/commitment/findDetail").cookie(ticket)).andExpect(jsonPath("$.data").doesNotExist());
        for (String url : new String[]{"http://files.example/c1.pdf", "http://files.example/c2.pdf"}) {
            mockMvc.perform(post("/smeb/leakage/protection/commitment/create").cookie(ticket).param("commitmentUrl", url)
                    .param("businessLicenseUrl", "http://files.example/licence.png")).andExpect(jsonPath("$.code").value("200"));
        }
        // Only the later waiver is shown. The company name and contact phone were not in the
        // request, so they come from the exhibitor's own details.
        mockMvc.perform(get("/smeb/leakage/protection/commitment/findDetail").cookie(ticket))
                .andExpect(jsonPath("$.data.commitmentUrl").value("http://files.example/c2.pdf"))
                .andExpect(jsonPath("$.data.comFullName").value(user + " Co."))
                .andExpect(jsonPath("$.data.contactPhone").value("13800000000"))
                .andExpect(jsonPath("$.data.status").value(1));
        // The id of the current waiver is read from the table for the update and delete below.
        Integer id = jdbcTemplate.queryForObject("select id from smeb_leakage_protection_commitment where status = 1 and exhibitor_unique_id = ?", Integer.class, "U" + user);
        mockMvc.perform(post("/smeb/leakage/protection/commitment/update").cookie(ticket).param("id", id.toString())
                .param("certificateUrl", "http://files.example/cert.png")).andExpect(jsonPath("$.code").value("200"));
        mockMvc.perform(get("/smeb/leakage/protection/commitment/findDetail").cookie(ticket))
                .andExpect(jsonPath("$.data.certificateUrl").value("http://files.example/cert.png"));
        // The delete response is not checked; the following findDetail shows the waiver is gone.
        mockMvc.perform(get("/smeb/leakage/protection/commitment/delete").cookie(ticket).param("id", id.toString()));
        mockMvc.perform(get("/smeb/leakage/protection/commitment/findDetail").cookie(ticket)).andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void homePageRemindsOnlyWhenAnElectricServiceIsOrderedAndNoDrawingIsUploaded() throws Exception {
        String user = newExhibitor();
        Cookie ticket = login(user);
        // An exhibitor with no orders gets no reminder.
        mockMvc.perform(post("/index/judge").cookie(ticket)).andExpect(jsonPath("$.data").value(false));

        // Kind 12 is the service that must not trigger the reminder, and kind 38 is the one that
        // must.
        Integer plain = serviceList(12);
        Integer electric = serviceList(38);
        jdbcTemplate.update("insert into smeb_service_order (exhibitor_unique_id, status) values (?, 1)", "U" + user);
        // max(id) picks the order just inserted for this exhibitor.
        Integer order = jdbcTemplate.queryForObject("select max(id) from smeb_service_order where exhibitor_unique_id = ?", Integer.class, "U" + user);
        // An order holding only the kind-12 service leaves the answer false.
        jdbcTemplate.update("insert into smeb_service_order_detail (order_id, service_list_id, status) values (?, ?, 1)", order, plain);
        mockMvc.perform(post("/index/judge").cookie(ticket)).andExpect(jsonPath("$.data").value(false));

        // Adding the kind-38 service turns the reminder on.
        jdbcTemplate.update("insert into smeb_service_order_detail (order_id, service_list_id, status) values (?, ?, 1)", order, electric);
        mockMvc.perform(post("/index/judge").cookie(ticket)).andExpect(jsonPath("$.data").value(true));

        // Uploading a drawing turns the reminder off again.
        mockMvc.perform(post("/smeb/electricbox/img/createElectricboxImg").cookie(ticket).param("fileUrl", "http://files.example/e.png"));
        mockMvc.perform(post("/index/judge").cookie(ticket)).andExpect(jsonPath("$.data").value(false));
    }

    /**
     * Inserts a service list row of the given kind and returns its id. max(id) assumes no other
     * insert runs between the two statements.
     */
    private Integer serviceList(int serviceKindId) {
        jdbcTemplate.update("insert into smeb_service_list (service_kind_id) values (?)", serviceKindId);
        return jdbcTemplate.queryForObject("select max(id) from smeb_service_list", Integer.class);
    }
}
