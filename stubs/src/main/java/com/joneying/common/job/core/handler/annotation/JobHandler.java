// Stand-in for the in-house library com.joneying.common: names a job handler for the scheduler.
package com.joneying.common.job.core.handler.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface JobHandler {

    String value();
}
