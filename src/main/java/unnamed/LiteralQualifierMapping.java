/*
 * Documented meta-annotation, kept at runtime and applied to annotation types, that carries two
 * arrays, strings and Checker Framework literal kinds, each empty when omitted.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
public @interface LiteralQualifierMapping {
  String[] strings() default {};

  /**
   * The kinds of literal
   */
  LiteralKind[] kinds() default {};
}
