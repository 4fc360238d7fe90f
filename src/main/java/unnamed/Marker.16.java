/*
 * Declares a marker annotation for types that exists only in source code and is dropped from class
 * files.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(java.lang.annotation.ElementType.TYPE)
public @interface Marker {
}
