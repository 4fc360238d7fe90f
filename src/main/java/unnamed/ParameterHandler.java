/*
 * Marks a type with a Class value that can be read at runtime through reflection; Void.class is
 * the default when no value is given.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ParameterHandler {
    Class<?> value() default Void.class;
}
