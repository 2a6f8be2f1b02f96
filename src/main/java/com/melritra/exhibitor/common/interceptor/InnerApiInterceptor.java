/*
 * Spring MVC interceptor that guards controller methods marked with InnerApi. Every other request
 * passes through untouched. A marked method runs only when the caller's source header names a
 * listed system, or when its exhibitorTicket cookie maps to a value in Redis. Returning false
 * stops the handler chain without writing anything to the response.
 */
package com.melritra.exhibitor.common.interceptor;

import com.google.common.collect.Lists;
import com.joneying.common.redis.RedisManager;
import com.melritra.exhibitor.common.anno.InnerApi;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.example.common.util.WebUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

@Component
public class InnerApiInterceptor implements HandlerInterceptor {

    private static final Logger log = LoggerFactory.getLogger(InnerApiInterceptor.class);

    /**
     * 系统白名单（即不用鉴权的系统）
     */
    private static final List<String> WHITE_LIST_SOURCE = Lists.newArrayList("ites-oa", "ites-hive", "ites-exhibitor", "ites-web");

    @Resource
    private RedisManager redisManager;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // Static resources and other handlers that are not HandlerMethod skip the check and reach
        // the final return true.
        if (handler instanceof HandlerMethod) {
            HandlerMethod handlerMethod = (HandlerMethod) handler;
            // 该方法是否需要鉴权，true：需要，false：不需要
            boolean hasAnno = Objects.nonNull(handlerMethod.getMethod().getAnnotation(InnerApi.class));
            String requestUri = request.getRequestURI();
            String source = request.getHeader("source");
            if (hasAnno) {
                log.info("内部接口：{}，source: {}", requestUri, source);
                String ticket = WebUtil.getCookieValue(request, "exhibitorTicket");
                // true：校验成功，false：校验不成功
                boolean result = WHITE_LIST_SOURCE.contains(source) || (StringUtils.isNotBlank(ticket) && Objects.nonNull(redisManager.get(ticket)));
                log.info("内部接口：{}，拦截结果: {},是否在白名单：{}", requestUri, result, WHITE_LIST_SOURCE.contains(source));
                return result;
            }
        }
        return true;
    }
}
