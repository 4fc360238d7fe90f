/*
 * Holds one value. value() returns null for the shared EMPTY sentinel and otherwise casts the
 * stored value to T without a check.
 */
package unnamed

class LineSpace<T> {
    private val value: Any

    constructor(element: Any) {
        value = element
    }

    fun value(): T? {
        return if (this == Companion.EMPTY) null else value as T
    }

    companion object {
        private val EMPTY: LineSpace<Nothing?> = LineSpace(Any())
        fun empty(): LineSpace<Nothing?> {
            return EMPTY
        }
    }
}
