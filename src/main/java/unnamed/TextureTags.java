/*
 * Annotation kept at run time, holding an array of strings that reflection can read.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface TextureTags {

    String[] value();

}
