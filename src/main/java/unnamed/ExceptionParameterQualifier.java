/*
 * Declares a runtime-retained qualifier whose empty target list forbids writing it anywhere; it
 * links to LinkedQualifier and applies by default to exception parameters.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@Target(value = {})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@QualifierLink(target = LinkedQualifier.class)
@QualifierMarker
@DefaultLocation(location = TypeUseLocation.EXCEPTION_PARAMETER)
public @interface ExceptionParameterQualifier {
}
