/*
 * Meta-annotation, kept at runtime and usable only on other annotation types, whose single element
 * lists the type-use locations it names.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface PixelationFilterTransformation {

    TypeUseLocation[] locations();
}
