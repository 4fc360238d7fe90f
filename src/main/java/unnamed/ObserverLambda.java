/*
 * Runtime-retained meta-annotation that marks other annotation types with lists of classes and
 * Checker Framework type kinds, both empty unless given.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeKind;

/**
 * Meta-annotation holding a list of classes and type kinds.
 */

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)

public @interface ObserverLambda {
    Class<?>[] classes() default {};
    TypeKind[] kinds() default {};
}
