/*
 * Marker annotation kept in compiled class files but not visible through runtime reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MetaAnnotation
@Retention(RetentionPolicy.CLASS)
public @interface ClassRetainedAnnotation {
}
