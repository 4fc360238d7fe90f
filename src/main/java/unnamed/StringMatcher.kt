/*
 * Single test that reports whether a given string matches.
 */
package unnamed

interface StringMatcher {
    fun matches(value: String): kotlin.Boolean
}
