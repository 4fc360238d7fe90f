/*
 * Stores a from and to character pair and returns each end unchanged.
 */
package unnamed

class CharRangePattern(private val from: Char, private val to: Char) : CharPattern() {
    fun toValue(): Char {
        return to
    }

    fun fromValue(): Char {
        return from
    }
}
