/*
 * Compares strings treating null and empty as the same, so null equals "".
 */
package unnamed

object TextEquality {
    fun isEmptyText(text: String?): Boolean {
        return text == null || text.isEmpty()
    }

    infix fun String?.equalOrBothEmpty(b: String?): Boolean {
        return if (isEmptyText(this) && isEmptyText(b)) true else this == b
    }
}
