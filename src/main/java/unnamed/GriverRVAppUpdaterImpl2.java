/*
 * Type-level annotation, kept in class files but hidden from runtime reflection, carrying one
 * class.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface GriverRVAppUpdaterImpl2 {
    Class<?> getPercentDownloaded();
}
