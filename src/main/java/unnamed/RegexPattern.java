package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.meta.When;

/**
 * Used to annotate a String whose value must match a regular expression.
 * The whole string has to match the pattern.
 *
 * @see java.util.regex.Pattern
 */
@QualifierTarget(applicableTo = String.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RegexPattern {
	/**
	 * The regular expression the annotated value must match.
	 */
	@RegularExpression
	String regexp();
	/**
	 * Flags are passed straight to Pattern.compile, for example Pattern.CASE_INSENSITIVE. 0 means
	 * none.
	 */
	int flags() default 0;
	
	class Validator implements QualifierValidator<RegexPattern> {

		@Override
		public When when(RegexPattern examples, Object value) {
			// The pattern is compiled on every call. matches() needs the whole string, so "ab"
			// against "a" gives NEVER. A non-String value throws ClassCastException.
			Pattern p = Pattern.compile(examples.regexp(), examples.flags());
			Matcher m = p.matcher((String) value);
			return m.matches() ? When.ALWAYS : When.NEVER ;
		}
		
	}
}
