// Stand-in for the in-house library com.joneying.common: puts DerivedPathHandlerMapping in place of Spring MVC's RequestMappingHandlerMapping.
package com.joneying.common.web;

import org.springframework.boot.autoconfigure.web.servlet.WebMvcRegistrations;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

@Component
public class DerivedPathMappingRegistrations implements WebMvcRegistrations {

    @Override
    public RequestMappingHandlerMapping getRequestMappingHandlerMapping() {
        return new DerivedPathHandlerMapping();
    }
}
