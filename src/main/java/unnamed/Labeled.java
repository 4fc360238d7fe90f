/*
 * Runtime-visible annotation for fields that attaches a key, a value and a description, all
 * required strings with no defaults.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Labeled {
    @MethodMarker
    String key();

    @MethodMarker
    String value();

    @MethodMarker
    String description();
}
