package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker annotation that can only be used as a member of other annotations.
 */
@Documented
@Target({})
@Retention(RetentionPolicy.SOURCE)
@LinkedTo(target = LinkTarget.class)
public @interface InternalMarker {
}
