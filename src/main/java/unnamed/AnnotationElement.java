/*
 * Documented, runtime-retained annotation with no elements; its empty target list lets it serve
 * only as a member type inside other annotations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MetaAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@AnnotationConfig(elements = {})
public @interface AnnotationElement {
}
