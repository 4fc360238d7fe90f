/*
 * Declares a documented annotation that is kept only in source, and whose empty target list lets
 * it annotate no declaration directly.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@MarkerScope(values = {})
@MarkerTag
public @interface TypeMarker {
}
