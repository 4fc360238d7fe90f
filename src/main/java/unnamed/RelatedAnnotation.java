/*
 * Runtime-retained, documented meta-annotation placed on annotation types, naming through value
 * another annotation type it relates to.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(java.lang.annotation.ElementType.ANNOTATION_TYPE)
public @interface RelatedAnnotation {
    Class<? extends Annotation> value();
}
