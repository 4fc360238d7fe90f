/*
 * Decides, for an annotation instance and a value, which javax.annotation.meta When applies.
 */
package unnamed;

import java.lang.annotation.Annotation;

import javax.annotation.meta.When;

public interface AnnotationValueChecker<A extends Annotation> {
    @Marked
    When checkValue(@Marked A annotation, Object value);
}
