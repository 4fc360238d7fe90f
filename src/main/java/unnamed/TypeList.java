/*
 * Annotation for type declarations that holds two lists of classes and is kept at runtime so
 * reflection can read it.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(java.lang.annotation.ElementType.TYPE)
public @interface TypeList {
    Class<?>[] types() default {};
    /**
     * Both arrays default to empty, so leaving either out lists no classes.
     */
    Class<?>[] excludes() default {};
}
