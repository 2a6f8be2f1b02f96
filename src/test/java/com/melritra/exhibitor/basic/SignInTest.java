/*
 * Exercises the sign-in side paths against a shared database and Redis. These are the two
 * password-change endpoints, and the four-digit code kept in the HTTP session. They also include
 * the click captcha, whose expected positions the server keeps in Redis under the session id plus
 * "randomCode". The last path is the WeChat sign-in, which turns an OAuth code into an exhibitor
 * ticket. Each test makes its own exhibitor or session, so the tests do not depend on one another.
 */
package com.melritra.exhibitor.basic;

import com.alibaba.fastjson2.JSON;
import com.joneying.common.redis.RedisManager;
import com.melritra.exhibitor.ExhibitorTestSupport;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.URI;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;
import javax.imageio.ImageIO;
import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

import stub.wx.WxOAuthStub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrlPattern;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Password changes, the numeric code, the click-the-characters captcha and the WeChat official-account sign-in.
 * Log-in and log-out themselves are covered by StartAndLoginTest.
 */
class SignInTest extends ExhibitorTestSupport {

    /**
     * Used to read the captcha positions the server stores, so the test can answer the captcha
     * correctly and incorrectly.
     */
    @Resource
    private RedisManager redisManager;

    @Test
    void bothPasswordChangesCheckTheOldPasswordAndTheNewOneLogsIn() throws Exception {
        String username = newExhibitor();
        Cookie ticket = login(username);
        // The order matters. First a new password equal to the old one is refused, then a wrong
        // old password gets code 500. Only then is the password really changed to 654321, which
        // the updatePwd calls below use as the old password.
        mockMvc.perform(post("/login/modifyPasswd").cookie(ticket).param("password", PASSWORD).param("newPassword", PASSWORD))
                .andExpect(jsonPath("$.msg").value("新密码与旧密码不能一致"));
        mockMvc.perform(post("/login/modifyPasswd").cookie(ticket).param("password", "wrong").param("newPassword", "654321"))
                .andExpect(jsonPath("$.code").value("500"));
        mockMvc.perform(post("/login/modifyPasswd").cookie(ticket).param("password", PASSWORD).param("newPassword", "654321"))
                .andExpect(jsonPath("$.code").value("200"));

        // The original password no longer matches after the first change, so this call is refused.
        mockMvc.perform(post("/smeb/exhibitor/info/updatePwd").cookie(ticket).param("oldPwd", PASSWORD).param("newPwd", "777777"))
                .andExpect(jsonPath("$.msg").value("密码不一致"));
        mockMvc.perform(post("/smeb/exhibitor/info/updatePwd").cookie(ticket).param("oldPwd", "654321").param("newPwd", "777777"))
                .andExpect(jsonPath("$.code").value("200"));

        // After both changes the intermediate password fails, and only 777777 logs in.
        mockMvc.perform(post("/login/login").param("userName", username).param("password", "654321")).andExpect(jsonPath("$.code").value("500"));
        mockMvc.perform(post("/login/login").param("userName", username).param("password", "777777"))
                .andExpect(jsonPath("$.data.infoVO.username").value(username));
    }

    @Test
    void numericCodeIsKeptInTheSession() throws Exception {
        MockHttpSession session = new MockHttpSession();
        String code = JSON.parseObject(mockMvc.perform(post("/login/vCode").session(session)).andReturn().getResponse().getContentAsString())
                .getString("data");
        // The code in the response body is the same value the server stored as the session
        // attribute "vCode"; the shared MockHttpSession carries it across.
        assertEquals(code, session.getAttribute("vCode"));
        assertTrue(code.matches("\\d{4}"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void captchaImageCarriesFourPositionsThatVerifyOnce() throws Exception {
        MockHttpSession session = new MockHttpSession();
        byte[] jpeg = mockMvc.perform(get("/vcode/readUsingImageReaderBigcH").session(session).param("lang", "zh"))
                .andReturn().getResponse().getContentAsByteArray();
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg));
        // The JPEG is decoded to check its size: 530 by 330 pixels.
        assertEquals(530, image.getWidth());
        assertEquals(330, image.getHeight());
        List<String> positions = (List<String>) redisManager.get(session.getId() + "randomCode");
        assertEquals(4, positions.size());

        mockMvc.perform(post("/vcode/verify").session(session).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(positions)))
                .andExpect(jsonPath("$.code").value("200"));
        // a code is good for one try
        mockMvc.perform(post("/vcode/verify").session(session).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(positions)))
                .andExpect(jsonPath("$.code").value("501"));

        // A new image replaces the stored positions, so they are read again afterwards.
        mockMvc.perform(get("/vcode/readUsingImageReaderBigcH").session(session).param("lang", "en")).andExpect(status().isOk());
        List<String> next = (List<String>) redisManager.get(session.getId() + "randomCode");
        // Each entry is two numbers joined by "_". The first number is moved by 100, so "120_80"
        // would become "220_80". The check then fails with code 507.
        String[] first = next.get(0).split("_");
        next.set(0, (Integer.parseInt(first[0]) + 100) + "_" + first[1]);
        mockMvc.perform(post("/vcode/verify").session(session).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(next)))
                .andExpect(jsonPath("$.code").value("507"));
    }

    @Test
    void weChatSignInExchangesTheCodeForTheExhibitorOfThatOpenId() throws Exception {
        String username = newExhibitor();
        String code = UUID.randomUUID().toString().replace("-", "");
        // The exhibitor's open_id is set to what WxOAuthStub.openIdOf gives for this code, so
        // exchanging this exact code finds this exhibitor.
        jdbcTemplate.update("update smeb_exhibitor_info set open_id = ? where username = ?", WxOAuthStub.openIdOf(code), username);

        // without a code the browser goes to WeChat's authorize page, which comes back with one
        String authorize = mockMvc.perform(get("/wx/openid/toLoginByOpenId"))
                .andExpect(redirectedUrlPattern("http://127.0.0.1:*/stub/wx/open/connect/oauth2/authorize?*"))
                .andReturn().getResponse().getRedirectedUrl();
        // Keeps the redirect path from "/stub/" up to '#', so that MockMvc can call the authorize
        // endpoint inside the application. That endpoint redirects back to the callback with a
        // code of its own.
        String path = authorize.substring(authorize.indexOf("/stub/"), authorize.indexOf('#'));
        String callback = mockMvc.perform(get(URI.create(path))).andReturn().getResponse().getRedirectedUrl();
        assertNotNull(callback);
        // that code belongs to no exhibitor: no ticket
        mockMvc.perform(get(URI.create(callback.substring(callback.indexOf("/wx/"))))).andExpect(jsonPath("$.data").doesNotExist());

        // data is a cookie description with the name "exhibitorTicket"; its value is sent back as
        // that cookie to prove it identifies the exhibitor.
        String ticket = JSON.parseObject(mockMvc.perform(get("/wx/openid/toLoginByOpenId").param("code", code))
                .andExpect(jsonPath("$.data.name").value("exhibitorTicket"))
                .andReturn().getResponse().getContentAsString()).getJSONObject("data").getString("value");
        mockMvc.perform(post("/smeb/exhibitor/info/findByUserId").cookie(new Cookie("exhibitorTicket", ticket)))
                .andExpect(jsonPath("$.data.username").value(username));
        // a code is exchanged once
        mockMvc.perform(get("/wx/openid/toLoginByOpenId").param("code", code)).andExpect(jsonPath("$.data").doesNotExist());
    }
}
