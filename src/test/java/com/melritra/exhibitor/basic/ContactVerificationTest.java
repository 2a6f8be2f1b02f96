/*
 * Changes an exhibitor's contact through updateExhibitorContact, where checkWay 1 checks an SMS
 * code and checkWay 2 an e-mail code. The codes are read back from the sent lists of the SMS and
 * mail services. The row is read through contact to confirm that refused requests change nothing
 * and that accepted ones store every field sent.
 */
package com.melritra.exhibitor.basic;

import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.sms.service.RecordingSmsService;
import com.quavirel.mail.sender.RecordingMailSenderService;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * An SMS or e-mail code proves the new contact before it is stored.
 */
class ContactVerificationTest extends ExhibitorTestSupport {

    @Resource
    private RecordingSmsService smsService;

    @Resource
    private RecordingMailSenderService mailSenderService;

    /**
     * Reads the four contact columns of one exhibitor; the map keys are the column names.
     */
    private Map<String, Object> contact(String username) {
        return jdbcTemplate.queryForMap("select contact_name, contact_mobile, contact_email, check_way from smeb_exhibitor_info where username = ?", username);
    }

    @Test
    void smsCodeMustMatchTheLastOneSentToTheMobile() throws Exception {
        String username = newExhibitor();
        Cookie ticket = login(username);
        // The nanosecond remainder, padded to eight digits after 139, gives a fresh eleven-digit
        // mobile on each run, so codes left from other runs can't match.
        String mobile = String.format("139%08d", System.nanoTime() % 100000000);
        mockMvc.perform(post("/smeb/exhibitor/info/sendSmsCode").cookie(ticket).param("mobile", mobile)).andExpect(jsonPath("$.code").value("200"));
        List<RecordingSmsService.SentSms> sent = smsService.getSent();
        // Takes the newest entry, since earlier tests may have sent messages too.
        RecordingSmsService.SentSms sms = sent.get(sent.size() - 1);
        assertEquals(mobile, sms.getMobile());

        // Without any smsCode, the service asks for a code first instead of treating the request
        // as a wrong code.
        mockMvc.perform(post("/smeb/exhibitor/info/updateExhibitorContact").cookie(ticket).param("checkWay", "1").param("contactMobile", mobile))
                .andExpect(jsonPath("$.msg").value("请先获取验证码"));
        // Prefixing x makes the code differ from the one sent, so it is refused as incorrect, and
        // the contact name keeps the inserted value.
        mockMvc.perform(post("/smeb/exhibitor/info/updateExhibitorContact").cookie(ticket).param("checkWay", "1")
                .param("contactMobile", mobile).param("smsCode", "x" + sms.getContent())).andExpect(jsonPath("$.msg").value("本次验证码不正确"));
        assertEquals("Contact", contact(username).get("contact_name"));

        // The SMS content is the code itself. With it, the name, mobile and e-mail are stored
        // together and check_way becomes 1.
        mockMvc.perform(post("/smeb/exhibitor/info/updateExhibitorContact").cookie(ticket).param("checkWay", "1").param("contactMobile", mobile)
                .param("smsCode", sms.getContent()).param("contactName", "王五").param("contactEmail", "wang@mail.example")).andExpect(jsonPath("$.code").value("200"));
        Map<String, Object> row = contact(username);
        assertEquals("王五", row.get("contact_name"));
        assertEquals(mobile, row.get("contact_mobile"));
        assertEquals("wang@mail.example", row.get("contact_email"));
        assertEquals(1, row.get("check_way"));
    }

    @Test
    void emailCodeIsMailedAndGoodOnce() throws Exception {
        String username = newExhibitor();
        Cookie ticket = login(username);
        String email = username + "@new.example";
        mockMvc.perform(post("/smeb/exhibitor/info/sendEmailCode").cookie(ticket).param("email", email)).andExpect(jsonPath("$.code").value("200"));
        // Finds the mail by recipient, because the sent list also holds mails from other tests.
        RecordingMailSenderService.SentMail mail = mailSenderService.getSent().stream().filter(m -> email.equals(m.getTo())).findFirst().get();
        assertEquals("ITES 2025 Exhibitor Self-service System Verification Code", mail.getSubject());
        assertTrue(mail.getHtmlContent().contains(username + " Co."));
        // The code is the six digits inside the bold tag of the HTML body, which also names the
        // exhibitor's company.
        Matcher matcher = Pattern.compile("<b>(\\d{6})</b>").matcher(mail.getHtmlContent());
        assertTrue(matcher.find());
        String code = matcher.group(1);

        // Picks a wrong code that surely differs from the real one: 000000 normally, or 111111
        // when the real code happens to be 000000.
        mockMvc.perform(post("/smeb/exhibitor/info/updateExhibitorContact").cookie(ticket).param("checkWay", "2")
                .param("contactEmail", email).param("emailCode", "000000".equals(code) ? "111111" : "000000"))
                .andExpect(jsonPath("$.msg").value("本次验证码不正确"));
        mockMvc.perform(post("/smeb/exhibitor/info/updateExhibitorContact").cookie(ticket).param("checkWay", "2")
                .param("contactEmail", email).param("emailCode", code).param("contactName", "钱七")).andExpect(jsonPath("$.code").value("200"));
        assertEquals(email, contact(username).get("contact_email"));
        assertEquals("钱七", contact(username).get("contact_name"));
        // The accepted code is used up, so a second try with it gets the expired message instead
        // of the incorrect one.
        mockMvc.perform(post("/smeb/exhibitor/info/updateExhibitorContact").cookie(ticket).param("checkWay", "2")
                .param("contactEmail", email).param("emailCode", code)).andExpect(jsonPath("$.msg").value("验证码已失效,请重新获取"));
    }
}
