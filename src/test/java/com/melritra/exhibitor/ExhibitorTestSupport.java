/*
 * Base for the integration tests: the application starts on its configured port under the test
 * profile. newExhibitor writes a fresh exhibitor row through JdbcTemplate. login posts that name
 * with the shared password and wraps the returned ticket in a cookie. Tests that inspect the row
 * call newExhibitor first and pass the name on to login.
 */
package com.melritra.exhibitor;

import com.melritra.exhibitor.common.utils.SecurityUtil;

import java.util.UUID;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The program as it starts, on the test database, with an exhibitor of this year who logs in through /login/login.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@AutoConfigureMockMvc
@ActiveProfiles("test")
public abstract class ExhibitorTestSupport {

    protected static final String PASSWORD = "123456";

    @Resource
    protected MockMvc mockMvc;

    @Resource
    protected JdbcTemplate jdbcTemplate;

    /**
     * Inserts an exhibitor of this year with the password {@link #PASSWORD}; returns its user name.
     */
    protected String newExhibitor() {
        // Eight UUID characters keep names unique across runs. The unique id, company name, booth
        // no and booth id are all derived from the name, and later tests rely on those forms.
        String username = "t" + UUID.randomUUID().toString().substring(0, 8);
        // The encrypted, upper-cased password is the stored form that login accepts for PASSWORD.
        jdbcTemplate.update("insert into smeb_exhibitor_info (pid, username, password, unique_id, business_name, booth_no, booth_id,"
                        + " contact_name, contact_mobile, contact_email, year, number, enable, status) values (0, ?, ?, ?, ?, ?, ?, ?, ?, ?, 2025, 26, 1, 1)",
                username, SecurityUtil.encrypt(PASSWORD).toUpperCase(), "U" + username, username + " Co.", "1A" + username.substring(1, 4),
                "B" + username, "Contact", "13800000000", username + "@mail.example");
        return username;
    }

    /**
     * Logs a new exhibitor in and returns the cookie that carries its ticket.
     */
    protected Cookie login() throws Exception {
        return login(newExhibitor());
    }

    /**
     * Logs the exhibitor in and returns the cookie that carries its ticket.
     */
    protected Cookie login(String username) throws Exception {
        String body = mockMvc.perform(post("/login/login").param("userName", username).param("password", PASSWORD))
                .andReturn().getResponse().getContentAsString();
        // A refused login returns no data object, so this line throws rather than yield a cookie.
        return new Cookie("exhibitorTicket", com.alibaba.fastjson2.JSON.parseObject(body).getJSONObject("data").getString("ticket"));
    }
}
