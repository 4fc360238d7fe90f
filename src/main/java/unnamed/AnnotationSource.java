/*
 * Declares lookups of annotations by class, a count, and a check for several types at once.
 */
package unnamed;

import java.lang.annotation.Annotation;

public interface AnnotationSource {

    <A extends Annotation> A getAnnotation(Class<A> annotationClass);

    boolean isAnnotationPresent(Class<?> annotationClass);

    int countAnnotations();

    boolean areAnnotationsPresent(Class<? extends Annotation>[] annotationClasses);
}
