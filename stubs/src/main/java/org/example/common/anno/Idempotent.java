// Stand-in for the in-house library org.example.common: marks a method whose repeated submit is refused (see IdempotentAspect).
package org.example.common.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Idempotent {

    /**
     * The Redis key prefix.
     */
    String key();

    /**
     * A SpEL expression over the method's named arguments, e.g. "#order.uniqueId".
     */
    String express();
}
