/*
 * Accepts start and end only as a non-empty span inside text, after TextValidator accepts the
 * text.
 */
package unnamed

object RangeValidator {
    fun isValidRange(text: String, start: Int, end: Int) : Boolean {
        if (TextValidator.isInvalid(text)) return false
        if (start < 0 || end < 0 || start >= end) return false
        if (start >= text.length || end > text.length) return false
        return true
    }
}
