/*
 * Declares a documented marker annotation with no elements, kept at runtime so reflection can see
 * it.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Marker {
}
