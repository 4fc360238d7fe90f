/*
 * Declares a runtime-visible annotation for types that carries an array of classes, plus two
 * nested marker annotations, also type-only and runtime-retained, that carry no values.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ClassList {

    @Target({ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    @interface RequestContext {
    }

    @Target({ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    @interface ResourceFlag {
    }

    // The empty default lets the annotation be written bare, with no classes listed.
    Class<?>[] value() default {};
}
