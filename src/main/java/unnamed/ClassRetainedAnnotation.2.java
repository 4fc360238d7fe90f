/*
 * Marker annotation kept in class files but not visible to reflection at runtime.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AnnotationMarker
@Retention(RetentionPolicy.CLASS)
public @interface ClassRetainedAnnotation {}
