/*
 * Tests forklift and hoisting reservations from saving through mailing. Reservations are saved and
 * one is deleted, then sendEmail sends one mail per carrier. The recording mail sender keeps every
 * sent mail; mailsOf picks this exhibitor's mails by subject, and the Excel attachment is pulled
 * from the HTML with ATTACHMENT and read back with POI. A second send after a new reservation
 * shows that only reservations not yet applied are mailed, and that a send marks them applied.
 */
package com.melritra.exhibitor.exhibits;

import com.melritra.exhibitor.ExhibitorTestSupport;
import com.quavirel.mail.sender.RecordingMailSenderService;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Forklift and hoisting reservation, mailed to the carriers as an Excel sheet.
 */
class ForkliftTest extends ExhibitorTestSupport {

    /**
     * Captures the base64 payload that runs up to the closing quote, as the attachment is embedded
     * in the mail's HTML.
     */
    private static final Pattern ATTACHMENT = Pattern.compile("base64,([A-Za-z0-9+/=]+)\"");

    /**
     * This bean records the mails sent in every test; mailsOf narrows the list to one exhibitor.
     */
    @Resource
    private RecordingMailSenderService mailSender;

    @Test
    void reservationsAreMailedToEveryCarrierOnceAndMarkedApplied() throws Exception {
        String user = newExhibitor();
        Cookie ticket = login(user);
        save(ticket, "机床", "5");
        save(ticket, "注塑机", "8");
        save(ticket, "废件", "1");
        // The third reservation is deleted to show that deleted rows stay out of the mail.
        Integer scrap = jdbcTemplate.queryForObject("select id from smeb_forklift where exhibit = '废件' and exhibitor_unique_id = ?", Integer.class, "U" + user);
        mockMvc.perform(post("/smeb/forklift/deleteById").cookie(ticket).param("id", scrap.toString())).andExpect(jsonPath("$.code").value("200"));
        // Two reservations remain, with the company name and booth id filled from the exhibitor
        // and isApply still 0.
        mockMvc.perform(post("/smeb/forklift/forkliftAll").cookie(ticket))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[0].comFullName").value(user + " Co."))
                .andExpect(jsonPath("$.data[0].boothId").value("B" + user))
                .andExpect(jsonPath("$.data[0].isApply").value(0));

        mockMvc.perform(post("/smeb/forklift/sendEmail").cookie(ticket)).andExpect(jsonPath("$.code").value("200"));
        // The recorder holds mails from every test, so they are filtered by this exhibitor's
        // subject prefix.
        List<RecordingMailSenderService.SentMail> mails = mailsOf(user);
        // Each of the two carriers gets exactly one mail, in this order.
        assertEquals(List.of("carrier-one@mail.example", "carrier-two@mail.example"),
                mails.stream().map(RecordingMailSenderService.SentMail::getTo).collect(Collectors.toList()));
        assertEquals(user + " Co.--ITES深圳工业展吊装申请", mails.get(0).getSubject());
        // The body shows the booth number as "1A" followed by characters 1 to 3 of the username.
        assertTrue(mails.get(0).getHtmlContent().contains("展位号：1A" + user.substring(1, 4)));

        Matcher attachment = ATTACHMENT.matcher(mails.get(0).getHtmlContent());
        assertTrue(attachment.find());
        // The payload decodes to a binary .xls workbook, so HSSFWorkbook reads it.
        Sheet sheet = new HSSFWorkbook(new ByteArrayInputStream(Base64.getDecoder().decode(attachment.group(1)))).getSheetAt(0);
        String cells = sheetText(sheet);
        assertTrue(cells.contains("公司名称") && cells.contains("重量(吨)"), cells);
        // Both remaining reservations are in the sheet and the deleted one is not.
        assertTrue(cells.contains("机床") && cells.contains("注塑机") && !cells.contains("废件"), cells);

        // After sending, both reservations are marked applied.
        mockMvc.perform(post("/smeb/forklift/forkliftAll").cookie(ticket))
                .andExpect(jsonPath("$.data[0].isApply").value(1))
                .andExpect(jsonPath("$.data[1].isApply").value(1));

        // a later reservation goes alone in the next mail
        save(ticket, "叉车件", "2");
        mockMvc.perform(post("/smeb/forklift/sendEmail").cookie(ticket)).andExpect(jsonPath("$.code").value("200"));
        // Each send produces two mails, so index 2 is the first mail of the second send.
        Matcher second = ATTACHMENT.matcher(mailsOf(user).get(2).getHtmlContent());
        assertTrue(second.find());
        String secondCells = sheetText(new HSSFWorkbook(new ByteArrayInputStream(Base64.getDecoder().decode(second.group(1)))).getSheetAt(0));
        // Only the new reservation is attached, because the earlier ones are already applied.
        assertTrue(secondCells.contains("叉车件") && !secondCells.contains("机床"), secondCells);
    }

    private void save(Cookie ticket, String exhibit, String weight) throws Exception {
        // All reservations share the same fixed dimensions; only the exhibit name and weight vary.
        mockMvc.perform(post("/smeb/forklift/save").cookie(ticket).param("exhibit", exhibit).param("weight", weight)
                        .param("length", "3").param("width", "2").param("height", "2").param("total", "1"))
                .andExpect(jsonPath("$.code").value("200"));
    }

    private List<RecordingMailSenderService.SentMail> mailsOf(String user) {
        return mailSender.getSent().stream().filter(m -> m.getSubject().startsWith(user + " Co.")).collect(Collectors.toList());
    }

    private static String sheetText(Sheet sheet) {
        StringBuilder text = new StringBuilder();
        // Every cell is appended via toString with a '|' after it, so the assertions can look for
        // text anywhere in the sheet.
        sheet.forEach(row -> row.forEach(cell -> text.append(cell.toString()).append('|')));
        return text.toString();
    }
}
