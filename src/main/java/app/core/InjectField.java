package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A field that the component's inject method fills. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface InjectField {
}
