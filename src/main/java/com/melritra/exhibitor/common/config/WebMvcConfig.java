/*
 * Spring MVC calls the interceptors in the order they are registered, so the login check runs
 * before the inner API check on every request that both cover.
 */
package com.melritra.exhibitor.common.config;

import com.melritra.exhibitor.common.interceptor.InnerApiInterceptor;
import com.melritra.exhibitor.common.interceptor.LoginInterceptor;
import com.melritra.exhibitor.convert.DateConvert;
import com.melritra.exhibitor.convert.StringConvert;

import javax.annotation.Resource;

import org.springframework.context.annotation.Configuration;
import org.springframework.format.FormatterRegistry;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 注册登录拦截、内部接口拦截和请求参数转换器。/stub 下是其他系统的替身，不经登录拦截。
 */
@Configuration
public class WebMvcConfig implements WebMvcConfigurer {

    @Resource
    private LoginInterceptor loginInterceptor;

    @Resource
    private InnerApiInterceptor innerApiInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Excluding /error keeps Spring's error dispatch from getting a login reply in place of
        // the error. The inner API interceptor is added with no exclusions, so it sees every path.
        registry.addInterceptor(loginInterceptor).excludePathPatterns("/stub/**", "/error", "/swagger-resources/**", "/v2/api-docs");
        registry.addInterceptor(innerApiInterceptor);
    }

    @Override
    public void addFormatters(FormatterRegistry registry) {
        // These converters apply to request parameters and form fields that Spring binds, not to
        // JSON request bodies.
        registry.addConverter(new DateConvert());
        registry.addConverter(new StringConvert());
    }
}
