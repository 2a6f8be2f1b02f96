/*
 * Base for the exhibitor controllers. It injects the current request, response, HTTP session and
 * the Redis manager, and it resolves the logged-in user. getSession first requires an
 * exhibitorTicket cookie and then defers to SessionUtil. The supplement helpers stamp creator and
 * updater audit fields on any BaseBean from that session.
 */
package com.melritra.exhibitor.controller;

import com.joneying.common.redis.RedisManager;
import com.melritra.common.bean.BaseBean;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.context.SessionUtil;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.example.common.util.WebUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;

public abstract class BaseController {

    protected Logger logger = LogManager.getLogger();

    /**
     * Spring injects proxies here that resolve to the request being handled, so the singleton
     * controller can use them per call.
     */
    @Autowired
    protected HttpServletRequest request;

    @Autowired
    protected HttpServletResponse response;
    
    @Autowired
    protected HttpSession httpSession;

    @Autowired
    protected RedisManager redisManager;

    /**
     * Returns null whenever the request carries no exhibitorTicket cookie, before SessionUtil is
     * consulted.
     */
    protected UserSession getSession() {
        if (ObjectUtils.isEmpty(getCookie())) {
            return null;
        }
        return SessionUtil.getCurrentSession();
    }

    /**
     * Expects a logged-in session. createBy and lastUpdateBy both hold the user id as text, and
     * the two timestamps come from separate Date objects.
     */
    protected void supplementBasic(BaseBean bean) {
        UserSession session = getSession();
        bean.setCreateById(session.getUserId());
        bean.setCreateBy(session.getUserId().toString());
        bean.setLastUpdateBy(session.getUserId().toString());
        bean.setCreateTime(new Date());
        bean.setLastUpdateTime(new Date());
    }

    /**
     * Same stamping for callers that already hold a session, avoiding a second cookie and
     * SessionUtil lookup.
     */
    protected void supplementBasic(BaseBean bean, UserSession session) {
        bean.setCreateById(session.getUserId());
        bean.setCreateBy(session.getUserId().toString());
        bean.setLastUpdateBy(session.getUserId().toString());
        bean.setCreateTime(new Date());
        bean.setLastUpdateTime(new Date());
    }


    /**
     * Touches only the update fields, so creator data already stored is left as it is.
     */
    protected void supplementLastUpdate(BaseBean bean) {
        UserSession session = getSession();
        bean.setLastUpdateBy(session.getUserId().toString());
        bean.setLastUpdateTime(new Date());
    }


    protected void supplementLastUpdate(BaseBean bean, UserSession session) {
        bean.setLastUpdateBy(session.getUserId().toString());
        bean.setLastUpdateTime(new Date());
    }

    /**
     * The cookie name must stay equal to the one WxOpenidController issues.
     */
    protected String getCookie() {
        return WebUtil.getCookieValue(WebUtil.getRequest(), "exhibitorTicket");
    }
}
