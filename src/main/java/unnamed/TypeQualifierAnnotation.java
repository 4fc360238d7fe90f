/*
 * Declares an element-less marker annotation, documented, kept at runtime and meta-annotated
 * WhenQualifier with When.UNKNOWN.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.When;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@WhenQualifier(when = When.UNKNOWN)
public @interface TypeQualifierAnnotation {
}
