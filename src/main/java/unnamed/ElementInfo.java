package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * CLASS retention keeps the annotation in class files but not visible through reflection at
 * runtime; only ids must be given.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ElementInfo {
	String name() default "";

	String[] aliases() default {};

	String[] ids();

	String[] tags() default {};

	String[] groups() default {};

	String[] categories() default {};
}
