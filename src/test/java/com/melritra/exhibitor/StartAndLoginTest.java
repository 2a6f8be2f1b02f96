/*
 * Covers login, logout and the login interceptor through MockMvc. A login stores a session in
 * Redis under the ticket, and cancellation removes it. Requests without a live ticket get code 401
 * unless the method is excluded.
 */
package com.melritra.exhibitor;

import com.joneying.common.redis.RedisManager;
import com.melritra.exhibitor.bean.pojo.UserSession;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class StartAndLoginTest extends ExhibitorTestSupport {

    @Resource
    private RedisManager redisManager;

    @Test
    void loginStoresTheSessionUnderTheTicketAndLogoutEndsIt() throws Exception {
        String username = newExhibitor();
        Cookie ticket = login(username);
        // The cookie value is the Redis key, and the stored session carries the unique id that
        // newExhibitor derived as U plus the name.
        UserSession session = (UserSession) redisManager.get(ticket.getValue());
        assertEquals("U" + username, session.getUniqueId());

        mockMvc.perform(post("/login/cancellation").cookie(ticket)).andExpect(jsonPath("$.code").value("200"));
        assertNull(redisManager.get(ticket.getValue()));
        // The same cookie is now refused, so the interceptor depends on the Redis entry and not on
        // the cookie alone.
        mockMvc.perform(post("/smeb/feedback/save").cookie(ticket)).andExpect(jsonPath("$.code").value("401"));
    }

    @Test
    void wrongPasswordIsRefused() throws Exception {
        // A wrong password yields code 500 and no data, which is why login(username) would throw
        // here.
        mockMvc.perform(post("/login/login").param("userName", newExhibitor()).param("password", "wrong"))
                .andExpect(jsonPath("$.code").value("500"))
                .andExpect(jsonPath("$.data").doesNotExist());
    }

    @Test
    void loginInterceptorAdmitsATicketOrAnExcludedMethodAndRefusesTheRest() throws Exception {
        mockMvc.perform(post("/smeb/feedback/save")).andExpect(jsonPath("$.code").value("401"));
        mockMvc.perform(post("/smeb/feedback/save").cookie(login())).andExpect(jsonPath("$.code").value("200"));
        // cityList answers without any cookie, so it is among the excluded methods.
        mockMvc.perform(get("/smeb/city/cityList")).andExpect(jsonPath("$.code").value("200"));
    }

    @Test
    void derivedUrlsCarryControllerMethodAndPathVariables() throws Exception {
        Cookie ticket = login();
        mockMvc.perform(get("/smeb/shipment/exhibit/findById/{id}", 1).cookie(ticket)).andExpect(status().isOk());
        // A GET on a POST-only path gives 405 and an extra path segment gives 404, while the path
        // variable of findById resolves normally.
        mockMvc.perform(get("/smeb/feedback/save").cookie(ticket)).andExpect(status().isMethodNotAllowed());
        mockMvc.perform(get("/smeb/feedback/save/extra").cookie(ticket)).andExpect(status().isNotFound());
    }
}
