/*
 * Type-level annotation carrying a class that defaults to Object.class; CLASS retention keeps it
 * in class files but hides it from runtime reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface TypeDefault
{
    Class<?> type() default Object.class;
}
