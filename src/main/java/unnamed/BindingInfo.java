/*
 * Class-level annotation, kept at runtime for reflection and inherited by subclasses, holding an
 * int array of ids and a string array of names.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface BindingInfo {
    int[] ids();

    String[] names();
}
