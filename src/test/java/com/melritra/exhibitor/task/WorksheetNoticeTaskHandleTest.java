/*
 * Runs the worksheet notice job and checks the notice log rows and the SMS messages the recording
 * service keeps. Each test inserts exhibitors of exhibition 90 and worksheets with a notice time
 * and an SMS flag, then runs the job through JobExecutor.run. It reads smeb_worksheet_notice_log
 * back in id order. Only booth exhibitors are expected to be notified, and a booth exhibitor
 * without a stored mobile is expected to get the ERP's mobile.
 */
package com.melritra.exhibitor.task;

import com.joneying.common.job.core.executor.JobExecutor;
import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.sms.service.RecordingSmsService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * S3 worksheetNoticeTaskHandle: today's worksheet notices go by SMS to the booth exhibitors of the latest exhibition.
 * Its exhibitors belong to exhibition 90, so that the other tests' exhibitors are not among them.
 */
class WorksheetNoticeTaskHandleTest extends ExhibitorTestSupport {

    @Resource
    private JobExecutor jobExecutor;

    @Resource
    private RecordingSmsService smsService;

    @BeforeEach
    @AfterEach
    void clean() {
        // Runs before and after each test. Only exhibition 90 and up is removed from
        // smeb_exhibitor_info, so the exhibitors of other tests stay, while both worksheet tables
        // are emptied.
        jdbcTemplate.update("delete from smeb_exhibitor_info where number >= 90");
        jdbcTemplate.update("delete from smeb_worksheet");
        jdbcTemplate.update("delete from smeb_worksheet_notice_log");
    }

    @Test
    void todaysNoticesGoToEachBoothExhibitorWithTheErpMobileWhereNoneIsStored() throws Exception {
        // W1 has a booth and a mobile, and W2 a booth but no mobile, so 13900009001 from the ERP
        // is expected for base id 9001. W2S shares W2's booth and base id but has pid 7, and W4
        // has no booth. Only W1 and W2 are expected to be notified.
        insertExhibitor(0, 9000, "W1", "5E01", "13700000001");
        insertExhibitor(0, 9001, "W2", "5E02", null);
        insertExhibitor(7, 9001, "W2S", "5E02", "13700000003");
        insertExhibitor(0, 9002, "W4", null, "13700000004");
        // now() and curdate() both fall today. The notice for tomorrow and the one with
        // is_sms_notice 0 must be skipped, leaving 2 worksheets × 2 exhibitors = 4 notices.
        int fee = insertWorksheet("请于今日缴纳展位费", "now()", 1);
        int tickets = insertWorksheet("请于今日申领展商证", "curdate()", 1);
        insertWorksheet("tomorrow", "now() + interval 1 day", 1);
        insertWorksheet("no sms", "now()", 0);
        // The recording service keeps messages from earlier tests, so only the growth is counted.
        int sentBefore = smsService.getSent().size();

        assertEquals(200, jobExecutor.run("worksheetNoticeTaskHandle", "").getCode());

        List<Map<String, Object>> logs = jdbcTemplate.queryForList(
                "select exhibitor_unique_id, worksheet_id, mobile, content, status from smeb_worksheet_notice_log order by id");
        // In id order the log goes worksheet by worksheet, each one to W1 and then W2.
        assertEquals(4, logs.size());
        assertLog(logs.get(0), "W1", fee, "13700000001", "请于今日缴纳展位费");
        assertLog(logs.get(1), "W2", fee, "13900009001", "请于今日缴纳展位费");
        assertLog(logs.get(2), "W1", tickets, "13700000001", "请于今日申领展商证");
        assertLog(logs.get(3), "W2", tickets, "13900009001", "请于今日申领展商证");
        List<RecordingSmsService.SentSms> sent = smsService.getSent();
        assertEquals(4, sent.size() - sentBefore);
        // The last message sent matches the last log row.
        assertEquals(new RecordingSmsService.SentSms("13900009001", "请于今日申领展商证"), sent.get(sent.size() - 1));
    }

    @Test
    void withoutBoothExhibitorsNothingIsSent() throws Exception {
        insertExhibitor(0, 9000, "W1", null, "13700000001");
        insertWorksheet("请于今日缴纳展位费", "now()", 1);

        assertEquals(200, jobExecutor.run("worksheetNoticeTaskHandle", null).getCode());

        // W1 lacks a booth, so no one qualifies and no log row is written.
        assertTrue(jdbcTemplate.queryForList("select id from smeb_worksheet_notice_log").isEmpty());
    }

    private void insertExhibitor(int pid, int baseinfoId, String uniqueId, String boothNo, String mobile) {
        // All rows are year 2025, exhibition 90, enabled and status 1; the user name is "u"
        // followed by uniqueId.
        jdbcTemplate.update("insert into smeb_exhibitor_info (pid, exhibitor_baseinfo_id, username, unique_id, business_name, booth_no,"
                + " contact_mobile, year, number, enable, status) values (?, ?, ?, ?, 'Co.', ?, ?, 2025, 90, 1, 1)",
                pid, baseinfoId, "u" + uniqueId, uniqueId, boothNo, mobile);
    }

    private int insertWorksheet(String content, String noticeTime, int isSmsNotice) {
        // noticeTime is pasted into the SQL rather than bound, so the database evaluates
        // expressions such as "now() + interval 1 day".
        jdbcTemplate.update("insert into smeb_worksheet (entry_name, is_sms_notice, notice_content, notice_time, status) values ('entry', ?, ?, "
                + noticeTime + ", 1)", isSmsNotice, content);
        // max(id) is the row just inserted, as long as nothing else inserts worksheets in the
        // meantime.
        return jdbcTemplate.queryForObject("select max(id) from smeb_worksheet", Integer.class);
    }

    private static void assertLog(Map<String, Object> log, String uniqueId, int worksheetId, String mobile, String content) {
        assertEquals(uniqueId, log.get("exhibitor_unique_id"));
        assertEquals(worksheetId, log.get("worksheet_id"));
        assertEquals(mobile, log.get("mobile"));
        assertEquals(content, log.get("content"));
        // The driver returns status as a Boolean, and a sent notice is expected to have it true.
        assertEquals(Boolean.TRUE, log.get("status"));
    }
}
