/*
 * Documented qualifier annotation, retained at runtime, whose when element defaults to
 * When.ALWAYS.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.When;

@QualifierMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface WhenQualified {
    When when() default When.ALWAYS;
}
