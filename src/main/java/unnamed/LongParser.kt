/*
 * Parses a string as a Long, returning the given fallback for null, empty or unparsable input.
 */
package unnamed

object LongParser {
    fun parseLongOrDefault(s: String?, v: Long): Long {
        if (s != null && s.isNotEmpty()) {
            try {
                return s.toLong()
            } catch (e: Exception) {
                // do nothing
            }
        }
        return v
    }
}
