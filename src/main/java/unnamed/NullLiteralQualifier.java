/*
 * A runtime-retained, documented annotation whose empty @Target forbids writing it on any
 * declaration or type in source; its meta-annotations tie it to the null literal and a Void lower
 * bound.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

@TypeUseMetadata(
        location = TypeUseLocation.LOWER_BOUND,
        type = Void.class
)
@TypeQualifierAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@NullnessLiteral(
        value = LiteralKind.NULL
)
@ValueArray(
        value = {}
)
@FieldBinding
public @interface NullLiteralQualifier {
}
