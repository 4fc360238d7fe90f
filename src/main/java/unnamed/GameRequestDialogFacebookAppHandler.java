/*
 * Class-level annotation, recorded in class files but not kept at runtime, that attaches a
 * category, type, label, description, aliases, tags and group to a type.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface GameRequestDialogFacebookAppHandler {
    String category();

    Class<?> type();

    String label();

    String description();

    String[] aliases();

    String[] tags();

    String group();
}
