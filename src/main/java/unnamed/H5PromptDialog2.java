/*
 * Runtime-retained, documented annotation that names another annotation type and carries a Checker
 * Framework unit prefix.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.checkerframework.checker.units.qual.Prefix;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface H5PromptDialog2 {
    Class<? extends Annotation> value();

    /**
     * Without an explicit value, the prefix is Prefix.one.
     */
    Prefix prefix() default Prefix.one;
}
