/*
 * Runs before each controller method: it reads the ticket cookie, looks up the stored session in
 * Redis, and places it in SessionUtil before the handler runs. afterCompletion then clears it.
 */
package com.melritra.exhibitor.common.interceptor;

import com.alibaba.fastjson.JSON;
import com.joneying.common.annotation.ExculdeLogin;
import com.joneying.common.redis.RedisManager;
import com.melritra.exhibitor.bean.pojo.UserSession;
import com.melritra.exhibitor.common.constant.LoginConstants;
import com.melritra.exhibitor.common.context.SessionUtil;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.example.common.domain.R;
import org.example.common.util.WebUtil;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 登录拦截：按 cookie 中的 ticket 取出登录时存入 Redis 的会话，放入 SessionUtil；
 * 无有效 ticket 时只放行 @ExculdeLogin 的方法。
 */
@Component
public class LoginInterceptor implements HandlerInterceptor {

    @Resource
    private RedisManager redisManager;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Handlers other than controller methods, such as static resources, pass without a check.
        if (!(handler instanceof HandlerMethod)) {
            return true;
        }
        String ticket = WebUtil.getCookieValue(request, LoginConstants.COOKIE_NAME);
        Object session = StringUtils.isBlank(ticket) ? null : redisManager.get(ticket);
        // The instanceof test also catches a missing key (null) and any other type stored under
        // the ticket; both count as not logged in.
        if (session instanceof UserSession) {
            SessionUtil.setCurrentSession((UserSession) session);
            return true;
        }
        // Checked only when there is no session, so an annotated method still gets the session
        // when a valid ticket is sent.
        if (((HandlerMethod) handler).hasMethodAnnotation(ExculdeLogin.class)) {
            return true;
        }
        // The HTTP status is left as it is; the client reads the 401 from the code in the JSON
        // body.
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(JSON.toJSONString(R.fail("401", "请先登录")));
        return false;
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        // Spring calls this only when preHandle returned true, and also when the handler threw, so
        // a stored session is always cleared after such a request.
        SessionUtil.clear();
    }
}
