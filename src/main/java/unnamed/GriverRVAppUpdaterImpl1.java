/*
 * Annotation kept in class files but hidden from runtime reflection, holding one string.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface GriverRVAppUpdaterImpl1 {
    String setCustomHttpHeaders();
}
