/*
 * Reads a string from left to right, keeping the current index in position. consumeIf takes one
 * matching character, and consumeWhile takes a run of them and reports whether it took at least
 * one. capture returns the text that a block consumed.
 */
package unnamed

internal class StringCursor(val source: String) {
    var position: Int = 0

    fun hasRemaining() = position < source.length

    fun peekMatches(predicate: (Char) -> Boolean) = hasRemaining() && predicate(source[position])

    fun consumeIf(predicate: (Char) -> Boolean): Boolean {
        val matches = peekMatches(predicate)

        if (matches) {
            position++
        }

        return matches
    }

    fun consumeWhile(predicate: (Char) -> Boolean): Boolean {
        if (!peekMatches(predicate)) {
            return false
        }

        while (peekMatches(predicate)) {
            position++
        }

        return true
    }

    /**
     * For example, on "ab12" from position 0, capture { consumeWhile(Char::isLetter) } returns
     * "ab" and leaves position at 2. The block must not move position below its start.
     */
    fun capture(block: StringCursor.() -> Unit): String {
        val startPos = position

        block()

        return source.substring(startPos, position)
    }
}
