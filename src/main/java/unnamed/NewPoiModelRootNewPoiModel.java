/*
 * Declares an empty marker annotation for types, kept at runtime and tagged with Jackson's
 * meta-annotation marker.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JacksonAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@JacksonAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NewPoiModelRootNewPoiModel {}
