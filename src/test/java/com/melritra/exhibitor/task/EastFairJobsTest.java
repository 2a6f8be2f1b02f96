/*
 * Runs the two East Fair jobs and checks what they send to the East Fair stub and what they write
 * back as ticket_id in smeb_pass_ticket. The first test triggers the sync job through the
 * executor's HTTP /run endpoint; the others call JobExecutor.run directly. The update job walks
 * the tickets a page at a time and keeps its page in the Redis key ticket:query:page. Each test
 * starts with no tickets and no page counter and inserts tickets whose unique_no starts with a
 * random prefix. It then finds its own tickets in the stub by that prefix.
 */
package com.melritra.exhibitor.task;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.joneying.common.job.core.executor.JobExecutor;
import com.melritra.exhibitor.ExhibitorTestSupport;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.data.redis.core.RedisTemplate;

import stub.eastfair.EastFairStub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * S1 eastFairSyncHandler and S2 eastFairUpdateHandler, run by the job executor against the East Fair stand-in.
 */
class EastFairJobsTest extends ExhibitorTestSupport {

    @Resource
    private JobExecutor jobExecutor;

    @Resource
    private EastFairStub eastFair;

    @Resource
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * A new prefix for each test instance, since JUnit creates one per test method; heldTickets
     * relies on it to ignore tickets the stub holds from other tests.
     */
    private final String prefix = "T" + UUID.randomUUID().toString().substring(0, 6);

    @BeforeEach
    void clean() {
        jdbcTemplate.update("delete from smeb_pass_ticket");
        // Without this reset the update job would start from whatever page an earlier test left.
        redisTemplate.delete("ticket:query:page");
    }

    @Test
    void syncPushesNewTicketsAndStoresTheIdsEastFairAlreadyHas() throws Exception {
        insertTicket("1", "Li Lei", 2025);
        // ReturnT.SUCCESS has a null msg and content, which fastjson2 leaves out, so the reply is
        // exactly {"code":200}.
        assertEquals("{\"code\":200}", trigger("eastFairSyncHandler"));
        Long knownId = ticketId("1");
        // Clearing ticket 1's id makes the next sync meet a ticket East Fair already holds. The
        // sync must store the same id again rather than push a second copy.
        jdbcTemplate.update("update smeb_pass_ticket set ticket_id = null where unique_no = ?", prefix + "1");
        insertTicket("2", "Han Meimei", 2025);
        insertTicket("3", "", 2025);
        insertTicket("4", "Last Year", 2024);

        assertEquals("{\"code\":200}", trigger("eastFairSyncHandler"));
        // The repeated run checks that nothing already synced is pushed again.
        assertEquals("{\"code\":200}", trigger("eastFairSyncHandler"));

        assertEquals(knownId, ticketId("1"));
        assertNotNull(ticketId("2"));
        assertNotEquals(knownId, ticketId("2"));
        assertNull(ticketId("3"), "East Fair refuses a ticket without a name");
        assertNull(ticketId("4"), "only this year's tickets are synced");
        List<JSONObject> held = heldTickets();
        // Two held tickets means tickets 1 and 2 once each, and none for the nameless ticket or
        // the 2024 one.
        assertEquals(2, held.size());
        // Ticket 2 is expected second, after ticket 1 from the first run.
        assertEquals("Han Meimei", held.get(1).getString("name"));
        assertEquals(ticketId("2"), held.get(1).getLong("ticketId"));
    }

    @Test
    void updateRepushesOnePageAndMovesItsPageCounter() throws Exception {
        insertTicket("1", "Li Lei", 2025);
        insertTicket("2", "Han Meimei", 2025);
        jobExecutor.run("eastFairSyncHandler", null);
        // Every row changes, so the update job has something new to push for both tickets.
        jdbcTemplate.update("update smeb_pass_ticket set name = concat(name, ' Jr.'), province_name = '湖南'");

        assertEquals(200, jobExecutor.run("eastFairUpdateHandler", null).getCode());
        // Incrementing by 0 reads the counter as a number without changing it, and gives 0 for a
        // missing key; one run has moved it from 0 to 1.
        assertEquals(1, redisTemplate.opsForValue().increment("ticket:query:page", 0L));
        assertEquals("Li Lei Jr.", heldTickets().get(0).getString("name"));
        assertEquals("湖南", heldTickets().get(1).getString("province"));

        jdbcTemplate.update("update smeb_pass_ticket set name = 'Changed Again'");
        assertEquals(200, jobExecutor.run("eastFairUpdateHandler", null).getCode());
        // With only two tickets the second page is empty. This run pushes nothing and sets the
        // counter back to 0, so the next run reads page 1 again and sends 'Changed Again'.
        assertEquals(0, redisTemplate.opsForValue().increment("ticket:query:page", 0L), "page 2 is empty, so the counter starts over");
        assertEquals("Li Lei Jr.", heldTickets().get(0).getString("name"), "page 2 is empty");
        assertEquals(200, jobExecutor.run("eastFairUpdateHandler", null).getCode());
        assertEquals("Changed Again", heldTickets().get(0).getString("name"));
    }

    @Test
    void aRefusedUpdateIsLoggedAndTheRestOfThePageStillGoes() throws Exception {
        insertTicket("1", "Li Lei", 2025);
        insertTicket("2", "Han Meimei", 2025);
        jobExecutor.run("eastFairSyncHandler", null);
        // Ticket 1 now carries an id other than the one East Fair gave it, so its update is
        // refused. The job must still return 200, update ticket 2 and move the counter.
        jdbcTemplate.update("update smeb_pass_ticket set ticket_id = 42 where unique_no = ?", prefix + "1");
        jdbcTemplate.update("update smeb_pass_ticket set name = 'Renamed'");

        assertEquals(200, jobExecutor.run("eastFairUpdateHandler", null).getCode());
        assertEquals(1, redisTemplate.opsForValue().increment("ticket:query:page", 0L));
        assertEquals("Li Lei", heldTickets().get(0).getString("name"));
        assertEquals("Renamed", heldTickets().get(1).getString("name"));
    }

    private void insertTicket(String suffix, String name, int year) {
        // Every ticket has the same company, booth and identity card; tickets differ only in
        // unique_no, name and year.
        jdbcTemplate.update("insert into smeb_pass_ticket (unique_no, exhibitor_unique_id, business_name, booth_no, name, identity_card,"
                + " is_abroad, country_name, year, number, status) values (?, 'EXH1', 'Acme', '1A01', ?, '110101199001011234', 0, '中国', ?, 26, 1)",
                prefix + suffix, name, year);
    }

    private Long ticketId(String suffix) {
        return jdbcTemplate.queryForObject("select ticket_id from smeb_pass_ticket where unique_no = ?", Long.class, prefix + suffix);
    }

    private List<JSONObject> heldTickets() {
        return eastFair.getTickets().stream().filter(t -> t.getString("cardNo").startsWith(prefix)).collect(java.util.stream.Collectors.toList());
    }

    private String trigger(String handler) throws Exception {
        // The body names only the handler, without executorParams, so the handler gets a null
        // parameter. The reply is returned as raw text so it can be compared exactly.
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + jobExecutor.getPort() + "/run"))
                .POST(HttpRequest.BodyPublishers.ofString(JSON.toJSONString(JSONObject.of("executorHandler", handler)))).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }
}
