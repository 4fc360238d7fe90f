/*
 * Parses a cookie date string into a CookieDate. A StringLexer splits the input into runs of
 * non-delimiter characters, and CookieDateTokens.handleToken stores each run in a
 * CookieDateBuilder. Two-digit years are then widened, and every field is checked for presence and
 * range before build. Any failure throws InvalidCookieDateException carrying the original string.
 */
package unnamed

import io.ktor.http.InvalidCookieDateException

class CookieDateParser {
    /**
     * Throws when the builder field is null, naming the field in the message.
     */
    private fun <T> requireValue(string: String, name: String, value: T?) {
        if (value == null) {
            throw InvalidCookieDateException(string, "Could not find $name")
        }
    }

    /**
     * The message is a lambda, so its text is only built when the check fails.
     */
    private fun requireCondition(string: String, condition: Boolean, message: () -> String) {
        if (!condition) {
            throw InvalidCookieDateException(string, message())
        }
    }
    
    fun parse(string: String): CookieDate {
        val total = StringLexer(string)
        val month = CookieDateBuilder()

        // Leading delimiters are skipped so the loop starts either on a token or at the end of the
        // input.
        total.skipWhile(CookieDateTokens::isDelimiter)

        while (total.hasRemaining()) {
            when {
                total.test(CookieDateTokens::isNonDelimiter) -> {
                    // The token runs from this index to the lexer index after the non-delimiters
                    // are skipped.
                    val start = total.getIndex()
                    total.skipWhile(CookieDateTokens::isNonDelimiter)
                    val value = total.getSource().substring(start, total.getIndex())
                    CookieDateTokens.handleToken(month, value)

                    total.skipWhile(CookieDateTokens::isDelimiter)
                }
            }
        }

        val year = month.getYear()

        // Two-digit years: 70..99 are 19xx, 0..69 are 20xx
        when (year) {
            in 70..99 -> month.setYear(month.getYear()!! + 1900)
            in 0..69 -> month.setYear(month.getYear()!! + 2000)
        }

        // Presence is checked before the range tests, so the `!!` calls below find values; the
        // three time parts share the name "time".
        requireValue(string, "day-of-month", month.getDayOfMonth())
        requireValue(string, "month", month.getMonth())
        requireValue(string, "year", month.getYear())
        requireValue(string, "time", month.getHours())
        requireValue(string, "time", month.getMinutes())
        requireValue(string, "time", month.getSeconds())

        requireCondition(string, month.getDayOfMonth() in 1..31) {
            "day-of-month not in [1,31]"
        }

        requireCondition(string, month.getYear()!! >= 1601) {
            "year >= 1601"
        }

        requireCondition(string, month.getHours()!! <= 23) {
            "hours > 23"
        }

        requireCondition(string, month.getMinutes()!! <= 59) {
            "minutes > 59"
        }

        requireCondition(string, month.getSeconds()!! <= 59) {
            "seconds > 59"
        }

        return month.build()
    }
}
