/*
 * Builds one pattern when the file loads that accepts either a dotted four-part numeric form or a
 * bracketed form, and exposes it through matches.
 */
@file:JvmName("HostAddressPattern")

package unnamed

// Four parts joined by dots, or a bracketed run of parts and colons.
private val separator = PatternBuilder.then(
    PatternBuilder.thenText(PatternBuilder.then(PatternBuilder.thenText(PatternBuilder.then(PatternBuilder.thenText(
        CharClasses.digits(),
        "."
    ), CharClasses.digits()), "."), CharClasses.digits()), "."), CharClasses.digits())
/**
 * An opening bracket, then one or more characters that are each a hex digit or a colon, then a
 * closing bracket.
 */
private val bracketedSeparator = PatternBuilder.thenText(PatternBuilder.textThen("[", PatternBuilder.oneOrMore(
    PatternBuilder.orText(
        CharClasses.hexDigits(), ":"
    )
)), "]")
/**
 * Joins both forms as alternatives, so text matching either one is accepted.
 */
private val matcher = PatternCompiler.compile(
    PatternBuilder.either(
        separator,
        bracketedSeparator
    )
)

/**
 * Reuses the single matcher compiled at load instead of compiling a pattern per call.
 */
fun matches(text: String) = matcher.matches(text)
