/*
 * Declares a documented annotation that can only be placed on other annotation types and is kept
 * at runtime, with enabled defaulting to true.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
public @interface SystemIdInfo {
  boolean enabled() default true;
}
