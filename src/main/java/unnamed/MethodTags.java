/*
 * Annotation for methods and constructors that lists string tags and is handled by
 * MethodTagsHandler; names is declared as an alias of value.
 */
package unnamed;

import java.lang.annotation.Target;

@AnnotationHandler(handlerClass = MethodTagsHandler.class)
@Target({java.lang.annotation.ElementType.METHOD, java.lang.annotation.ElementType.CONSTRUCTOR})
public @interface MethodTags {
    @ElementAlias(target = "value")
    String[] names() default {};

    String[] value() default {};
}
