/*
 * A meta-annotation, allowed only on annotation types and retained at runtime, so reflection can
 * read its five array members.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeKind;
import org.checkerframework.framework.qual.TypeUseLocation;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface TypeQualifiers {
    /**
     * Each member defaults to an empty array, so an unset member reads as empty, never null.
     */
    TypeUseLocation[] locations() default {};
    Class<?>[] classes() default {};
    String[] strings() default {};
    TypeKind[] kinds() default {};
    String[] values() default {};
}
