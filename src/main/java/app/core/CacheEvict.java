package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The call invalidates the cached responses under the given cache name(s).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CacheEvict {

    String[] value() default {};

    String[] cacheName() default {};

    String[] keys() default {};

    String[] name() default {};
}
