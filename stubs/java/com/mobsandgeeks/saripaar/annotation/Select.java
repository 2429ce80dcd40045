// Stands in for Saripaar's @Select (com.mobsandgeeks:android-saripaar, not served by Maven Central).
package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A Spinner field whose selection must not be the default position.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Select {
    int defaultSelection() default 0;

    String message() default "Selection required";
}
