package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so it can be read through reflection.
 */
@com_alibaba_ariver_app_api_ExtOpt36
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedQualifier {

    String value() default "";
}
