/*
 * Annotation for type declarations holding one required Class value.
 */
package unnamed;

import java.lang.annotation.Target;

@Target(java.lang.annotation.ElementType.TYPE)
public @interface TypeAnnotation {
    Class<?> value();
}
