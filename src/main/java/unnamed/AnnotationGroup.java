/*
 * Runtime-retained annotation for types that carries an array of annotation classes, empty unless
 * given.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {java.lang.annotation.ElementType.TYPE})
public @interface AnnotationGroup {
    Class<? extends Annotation>[] value() default {};
}
