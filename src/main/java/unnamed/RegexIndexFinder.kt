/*
 * Static helpers giving the start offset of a regex's last match, or -1 when an input is null or
 * nothing matches.
 */
package unnamed

class RegexIndexFinder private constructor() {
    companion object {
        const val NOT_FOUND = -1

        fun findLastMatchStart(str: String?, regex: String?): Int {
            return if (str != null && regex != null) {
                val matches = Regex(regex).findAll(str)
                if (!matches.iterator().hasNext()) {
                    NOT_FOUND
                } else {
                    val lastMatch = matches.last()
                    lastMatch.range.first
                }
            } else {
                NOT_FOUND
            }
        }

        /**
         * endIndex must lie in 0..str.length or substring throws. Matches reaching past endIndex
         * are not seen: "abab" with "ab" and endIndex 3 gives 0.
         */
        fun findLastMatchStartBefore(str: String, regex: String?, endIndex: Int): Int {
            val subStr = str.substring(0, endIndex)
            return findLastMatchStart(subStr, regex)
        }
    }
}
