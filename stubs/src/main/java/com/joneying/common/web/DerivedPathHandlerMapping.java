// Stand-in for the in-house library com.joneying.common: the handler mapping that gives @GetMapping/@PostMapping methods their derived URLs.
package com.joneying.common.web;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

import com.joneying.common.web.annotation.GetMapping;
import com.joneying.common.web.annotation.PostMapping;

import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.core.ParameterNameDiscoverer;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

/**
 * A method with com.joneying.common.web.annotation.GetMapping or PostMapping is mapped to
 * "/" + the controller's simple name without "Controller", split at capitals, lower-cased, joined with "/",
 * then "/" + the method name, then "/{name}" for each @PathVariable parameter in order;
 * e.g. SmebShipmentExhibitController.delete(@PathVariable("id") Integer id) → /smeb/shipment/exhibit/delete/{id}.
 * Every other method is mapped by Spring's own rules.
 */
public class DerivedPathHandlerMapping extends RequestMappingHandlerMapping {

    private static final String CONTROLLER_SUFFIX = "Controller";

    private final ParameterNameDiscoverer parameterNameDiscoverer = new DefaultParameterNameDiscoverer();

    @Override
    protected RequestMappingInfo getMappingForMethod(Method method, Class<?> handlerType) {
        RequestMethod requestMethod;
        if (AnnotationUtils.findAnnotation(method, GetMapping.class) != null) {
            requestMethod = RequestMethod.GET;
        } else if (AnnotationUtils.findAnnotation(method, PostMapping.class) != null) {
            requestMethod = RequestMethod.POST;
        } else {
            return super.getMappingForMethod(method, handlerType);
        }
        return RequestMappingInfo.paths(derivePath(method, handlerType))
                .methods(requestMethod)
                .options(getBuilderConfiguration())
                .build();
    }

    private String derivePath(Method method, Class<?> handlerType) {
        String name = handlerType.getSimpleName();
        if (name.endsWith(CONTROLLER_SUFFIX)) {
            name = name.substring(0, name.length() - CONTROLLER_SUFFIX.length());
        }
        StringBuilder path = new StringBuilder();
        for (String word : name.split("(?=\\p{Upper})")) {
            if (!word.isEmpty()) {
                path.append('/').append(word.toLowerCase());
            }
        }
        path.append('/').append(method.getName());
        Parameter[] parameters = method.getParameters();
        String[] parameterNames = parameterNameDiscoverer.getParameterNames(method);
        for (int i = 0; i < parameters.length; i++) {
            PathVariable pathVariable = AnnotationUtils.findAnnotation(parameters[i], PathVariable.class);
            if (pathVariable == null) {
                continue;
            }
            String variable = pathVariable.name();
            if (!StringUtils.hasText(variable)) {
                variable = parameterNames != null ? parameterNames[i] : parameters[i].getName();
            }
            path.append("/{").append(variable).append('}');
        }
        return path.toString();
    }
}
