package com.brirara.android;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Validation rules for message fields.
 */
@SuppressWarnings("JavaDoc")
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FormatValidation {

    /**
     * Whether a field is required, conditional or optional.
     */
    enum InclusionType {
        /**
         * inclusion() defaults to OPTIONAL. The length defaults (-1 and Integer.MAX_VALUE) leave a
         * value unbounded unless a field narrows them.
         */
        REQUIRED,
        CONDITIONAL,
        OPTIONAL;
    }

    /**
     * Unit in which {@link #minLength()} and {@link #maxLength()} are measured.
     */
    enum Units {
        /**
         * symbols is the default unit. For a value with multibyte characters, the byte count
         * exceeds the symbol count, so the chosen unit changes whether a length check passes.
         */
        symbols,
        bytes
    }

    /**
     * Return the type of inclusion for the field.
     *
     * @return inclusion type
     * @see InclusionType
     */
    InclusionType inclusion() default InclusionType.OPTIONAL;

    /**
     * Return the data type of the field value.
     *
     * @return data value type
     * @see ResponseFieldType
     */
    ResponseFieldType type() default ResponseFieldType.STRING;

    /**
     * The minimum length of the value.
     *
     * @return data value minimum length
     */
    int minLength() default -1;

    /**
     * The maximum length of the value.
     *
     * @return data value maximum length
     */
    int maxLength() default Integer.MAX_VALUE;

    /**
     * The unit in which {@link #minLength()} and {@link #maxLength()} are measured.
     *
     * @return measuring unit
     */
    Units units() default Units.symbols;

    /**
     * The regular expression for the value format.
     *
     * @return regular expression
     */
    String pattern() default "";
}
