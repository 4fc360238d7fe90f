/*
 * Runtime-visible marker annotation whose empty target list allows its use only as a member type
 * inside other annotations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@ProcessedBy(processor = BaseConsumer.class)
@AnnotationMarker
public @interface ElementAnnotation {}
