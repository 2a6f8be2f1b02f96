/*
 * Writes rows with plain SQL and waits for the binlog listener to publish them to
 * RecordingMessageSenderService, then reads back the events of one row id in sent order.
 * awaitEvents polls eventsOf, which keeps messages of one topic whose hash key is the row id and
 * whose event type has the given prefix. It then starts from the first event whose payload
 * contains this instance's mark. Events are rendered as the type plus either the businessName of a
 * JSON payload or the raw payload.
 */
package com.melritra.exhibitor.binlog;

import com.alibaba.fastjson2.JSON;
import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.event.ExhibitorSyncAbroadEvent;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.example.common.mq.RecordingMessageSenderService;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * S4: row changes of the three tables reach the MQ as ExhibitorSyncAbroadEvent, ordered per row id. MariaDB's binlog is
 * shared, so only the events of the rows made here are looked at.
 */
class BinlogToMqTest extends ExhibitorTestSupport {

    @Resource
    private RecordingMessageSenderService messageSender;

    /**
     * JUnit makes a new instance for each test method by default, so each test gets its own mark.
     * The mark is written into the rows so that their first event can be recognised.
     */
    private final String mark = "bin" + UUID.randomUUID().toString().substring(0, 8);

    @Test
    void insertUpdateAndDeleteOfAnExhibitorArePublishedInOrder() throws Exception {
        jdbcTemplate.update("insert into smeb_exhibitor_info (pid, username, unique_id, business_name, year, number, enable) values (0, ?, ?, 'A', 2025, 26, 1)",
                mark, mark);
        Integer id = jdbcTemplate.queryForObject("select id from smeb_exhibitor_info where username = ?", Integer.class, mark);
        jdbcTemplate.update("update smeb_exhibitor_info set business_name = 'B' where id = ?", id);
        jdbcTemplate.update("delete from smeb_exhibitor_info where id = ?", id);

        List<String> events = awaitEvents(id.toString(), 3, "EXHIBITOR_SYNC_");
        // The save and update payloads are JSON with businessName A and then B, while the delete
        // event's payload is the bare row id.
        assertEquals(List.of("EXHIBITOR_SYNC_SAVE_EVENT A", "EXHIBITOR_SYNC_UPDATE_EVENT B", "EXHIBITOR_SYNC_DELETE_EVENT " + id), events);
    }

    @Test
    void exhibitsAndSiteActivitiesArePublishedUnderTheirOwnEvents() throws Exception {
        jdbcTemplate.update("insert into smeb_exhibitor_info_exhibit (exhibitor_info_id, name) values (1, ?)", mark);
        // The newest id is taken right after the insert as the id of that insert.
        Integer exhibitId = jdbcTemplate.queryForObject("select max(id) from smeb_exhibitor_info_exhibit", Integer.class);
        jdbcTemplate.update("delete from smeb_exhibitor_info_exhibit where id = ?", exhibitId);
        jdbcTemplate.update("insert into smeb_site_activity (title_name) values (?)", mark);
        Integer activityId = jdbcTemplate.queryForObject("select max(id) from smeb_site_activity", Integer.class);

        assertEquals(List.of("EXHIBITOR_EXHIBIT_SYNC_SAVE_EVENT", "EXHIBITOR_EXHIBIT_SYNC_DELETE_EVENT"),
                awaitEvents(exhibitId.toString(), 2, "EXHIBITOR_EXHIBIT_").stream().map(e -> e.split(" ")[0]).collect(Collectors.toList()));
        assertEquals(List.of("SIT_ACTIVITY_SYNC_SAVE_EVENT"),
                awaitEvents(activityId.toString(), 1, "SIT_ACTIVITY_").stream().map(e -> e.split(" ")[0]).collect(Collectors.toList()));
    }

    /**
     * The events of this row (key = id, type with the prefix) since its insert carried the mark: "TYPE businessName" or "TYPE payload".
     */
    private List<String> awaitEvents(String id, int count, String typePrefix) throws InterruptedException {
        // Polls up to 100 times at 100 ms, about ten seconds in all, and stops once enough events
        // are there. It returns whatever it found, possibly fewer, so the assertion shows what
        // arrived.
        List<String> events = List.of();
        for (int i = 0; i < 100 && events.size() < count; i++) {
            Thread.sleep(100);
            events = eventsOf(id, typePrefix);
        }
        return events;
    }

    private List<String> eventsOf(String id, String typePrefix) {
        List<ExhibitorSyncAbroadEvent> mine = messageSender.getSentMessages().stream()
                .filter(m -> "EXHIBITOR_SYNC_ABROAD_TOPIC_".equals(m.getTopic()) && id.equals(m.getHashKey()))
                .map(m -> (ExhibitorSyncAbroadEvent) m.getMessage())
                .filter(e -> e.getEventType().startsWith(typePrefix))
                .collect(Collectors.toList());
        // Rows from earlier runs may have had the same id, so their events are skipped by starting
        // at the first payload that holds the mark. If no event holds it yet, the result is empty.
        int from = -1;
        for (int i = 0; i < mine.size(); i++) {
            if (mine.get(i).getPayload().contains(mark)) {
                from = i;
                break;
            }
        }
        return from < 0 ? List.of() : mine.subList(from, mine.size()).stream()
                .map(e -> e.getEventType() + " " + (e.getPayload().startsWith("{") ? JSON.parseObject(e.getPayload()).getString("businessName") : e.getPayload()))
                .collect(Collectors.toList());
    }
}
