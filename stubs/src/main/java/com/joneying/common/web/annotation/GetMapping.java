// Stand-in for the in-house library com.joneying.common: maps a handler method to GET at a path derived from its controller and method names.
package com.joneying.common.web.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The path is /&lt;controller name without "Controller", split at capitals, lower-cased, joined with "/"&gt;/&lt;method name&gt;,
 * then /{name} for each @PathVariable parameter in order (see DerivedPathHandlerMapping).
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GetMapping {
}
