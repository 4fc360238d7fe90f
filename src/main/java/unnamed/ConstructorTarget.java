/*
 * Marker annotation allowed only on constructors, kept at runtime so reflection can detect it, and
 * shown in Javadoc.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(java.lang.annotation.ElementType.CONSTRUCTOR)
public @interface ConstructorTarget {}
