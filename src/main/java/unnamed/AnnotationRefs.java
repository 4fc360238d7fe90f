/*
 * Documented annotation, kept at runtime and placed on types, that lists annotation classes; the
 * list is empty when none are given.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface AnnotationRefs {
  Class<? extends Annotation>[] value() default {};
}
