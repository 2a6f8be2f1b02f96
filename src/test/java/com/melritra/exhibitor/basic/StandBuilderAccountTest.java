/*
 * Opens a stand-builder sub-account for a new exhibitor twice and reads each credentials mail back
 * from RecordingMailSenderService. It then checks the database row and role of the sub-account.
 * Finally it checks that both the mailed account and the parent's own account still sign in. Mails
 * are found by recipient, so the two calls use different addresses to keep their mails apart.
 */
package com.melritra.exhibitor.basic;

import com.alibaba.fastjson2.JSON;
import com.joneying.common.redis.RedisManager;
import com.melritra.exhibitor.ExhibitorTestSupport;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.quavirel.mail.sender.RecordingMailSenderService;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The stand-builder sub-account is made once, with role 3, and its credentials are mailed each time.
 */
class StandBuilderAccountTest extends ExhibitorTestSupport {

    @Resource
    private RecordingMailSenderService mailSenderService;

    @Resource
    private RedisManager redisManager;

    /**
     * Takes the first recorded mail to the address; get throws if there is none. It checks the
     * subject and captures the account and password from the spans after "账号：" and "密码：". It
     * returns both values plus the whole HTML body.
     */
    private String[] credentials(String to) {
        RecordingMailSenderService.SentMail mail = mailSenderService.getSent().stream().filter(m -> to.equals(m.getTo())).findFirst().get();
        assertEquals("ITES深圳工业展-展务账号、展商手册", mail.getSubject());
        Matcher matcher = Pattern.compile("账号：<span>([^<]+)</span>[\\s\\S]*密码：<span>([^<]+)</span>").matcher(mail.getHtmlContent());
        assertTrue(matcher.find());
        return new String[]{matcher.group(1), matcher.group(2), mail.getHtmlContent()};
    }

    @Test
    void subAccountIsCreatedOnceAndItsMailedAccountSignsIn() throws Exception {
        String username = newExhibitor();
        Cookie ticket = login(username);
        mockMvc.perform(post("/smeb/exhibitor/info/openChildExhibitorInfo").cookie(ticket)
                .param("email", username + "@builder.example").param("remark", "请预订水电")).andExpect(jsonPath("$.code").value("200"));
        // Mail content is only checked through the array this helper returns: index 0 is the
        // account, 1 the password, 2 the HTML.
        String[] first = credentials(username + "@builder.example");
        // The sub-account's unique id is the parent's unique id with 3 appended, for example
        // "Ualice3".
        assertEquals("U" + username + "3", first[0]);
        assertTrue(first[2].contains("请预订水电"));

        // Joins the child to the parent row that has the same username and pid 0, and to its role
        // row. under_parent is 1 when the child's pid points at that parent. queryForMap fails
        // unless exactly one row matches.
        Map<String, Object> child = jdbcTemplate.queryForMap("select c.id, c.business_name, c.pid = p.id as under_parent, r.role_id from smeb_exhibitor_info c"
                + " join smeb_exhibitor_info p on p.username = c.username and p.pid = 0 join smeb_exhibitor_info_role r on r.exhibitor_info_id = c.id"
                + " where c.unique_id = ?", first[0]);
        assertEquals("搭建商（" + username + " Co.）", child.get("business_name"));
        assertEquals(1L, ((Number) child.get("under_parent")).longValue());
        assertEquals(3, child.get("role_id"));

        mockMvc.perform(post("/smeb/exhibitor/info/openChildExhibitorInfo").cookie(ticket).param("email", username + "@other.example"))
                .andExpect(jsonPath("$.code").value("200"));
        String[] second = credentials(username + "@other.example");
        // The second call reuses the existing sub-account: the same account and password are
        // mailed, and still only one row has that unique id.
        assertEquals(first[0], second[0]);
        assertEquals(first[1], second[1]);
        assertEquals(1, jdbcTemplate.queryForObject("select count(*) from smeb_exhibitor_info where unique_id = ?", Integer.class, first[0]));

        String signedIn = mockMvc.perform(post("/login/login").param("userName", first[0]).param("password", first[1]))
                .andExpect(jsonPath("$.data.infoVO.uniqueId").value(first[0]))
                .andExpect(jsonPath("$.data.roleIds", contains(3))).andReturn().getResponse().getContentAsString();
        // The session stored under the sub-account's ticket carries the parent's unique id, not
        // the sub-account's.
        UserSession session = (UserSession) redisManager.get(JSON.parseObject(signedIn).getJSONObject("data").getString("ticket"));
        assertEquals("U" + username, session.getUniqueId());
        // Creating the sub-account leaves the parent's own login and unique id unchanged.
        mockMvc.perform(post("/login/login").param("userName", username).param("password", PASSWORD))
                .andExpect(jsonPath("$.data.infoVO.uniqueId").value("U" + username));
    }
}
