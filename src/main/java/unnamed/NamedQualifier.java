/*
 * Runtime-retained, documented javax.inject qualifier annotation whose string value separates
 * bindings of the same type.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedQualifier {

    String value() default "";
}
