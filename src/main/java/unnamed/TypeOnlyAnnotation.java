package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 只能用来注解类型的注解，同Target(ElementType.TYPE)
 */
@Target(ElementType.TYPE)
public @interface TypeOnlyAnnotation {
}
