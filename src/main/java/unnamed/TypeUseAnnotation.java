/*
 * Marks type uses and type parameters, declared with ParentQualifier as parent.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })

@QualifierOf(parent = ParentQualifier.class)
public @interface TypeUseAnnotation {

}
