/*
 * Marker annotation kept only in source, dropped at compile time, and listed in Javadoc.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface SourceMarker{}
