/*
 * A source-only annotation. Its empty @Target means it can appear only as an element type inside
 * other annotations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value=RetentionPolicy.SOURCE)
@Target(value={})
@AppliesTo(type=TargetType.class)
public @interface SourceQualifier
{
}
