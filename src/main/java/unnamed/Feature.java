package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Repeatable method annotation with an enabled flag, tags and an annotation type.
 */
@MetaAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Repeatable(Feature.Features.class)
public @interface Feature {
    /**
     * Set to true if the feature is enabled.
     *
     * @return True if the feature is enabled.
     */
    boolean enabled();

    /**
     * @return The custom tags of this feature.
     */
    String[] tags();

    /**
     * @return The type of the feature.
     */
    Class<? extends Annotation> type();

    /**
     * Defines multiple {@link Feature}s
     */
    @MetaAnnotation
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface Features {
        Feature[] value();
    }
}
