package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Associates the annotated type with an annotation type.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ForAnnotation
{
    // The annotation type linked to the marked type. CLASS retention keeps it in the class file
    // but hides it from runtime reflection.
    Class<? extends Annotation> value();
}
