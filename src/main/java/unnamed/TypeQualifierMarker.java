/*
 * Type qualifier kept only in source, usable on type uses and type parameters, declaring no parent
 * qualifiers and carrying the default-qualifier marker.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierAnnotation
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ParentQualifiers(parents = {})
@DefaultQualifierMarker
public @interface TypeQualifierMarker {
}
