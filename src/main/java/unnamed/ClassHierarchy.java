/*
 * Declares a documented meta-annotation, kept at runtime and allowed only on annotation types,
 * whose value lists annotation classes.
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
@Target(ElementType.ANNOTATION_TYPE)
public @interface ClassHierarchy {
	
    /**
     * Required element with no default, so each use must supply the array, which may be empty.
     */
    public Class<? extends Annotation>[] value();
}
