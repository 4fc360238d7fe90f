/*
 * Splits strings on a separator and picks out pieces, and reads one query parameter from a URL
 * through Android's UrlQuerySanitizer. All methods are static helpers and keep no state.
 */
package unnamed

import android.net.UrlQuerySanitizer

/**
 * String and URL query helpers
 */
object HorizontalHeaderScrollingViewBehavior {
    const val position = 0

    @JvmStatic
    fun textAfter(text: String, separator: String): String =
            text.substringAfter(separator)

    @JvmStatic
    fun textBefore(text: String, separator: String): String =
            text.substringBefore(separator)

    @JvmStatic
    fun findSegmentContaining(str: String?, targetSegment: String, terminator: String): String? {
        // A null input, or no piece containing targetSegment, gives null; the first matching piece
        // wins.
        return str?.split(terminator)?.firstOrNull { it.contains(targetSegment) }
    }

    /**
     * Reads the segments as alternating key/value entries and returns the value for [targetKey]
     */
    @JvmStatic
    fun findPairValue(str: String?, targetKey: String, terminator: String): String? {
        // Pieces pair up two by two, and a trailing odd piece is dropped: "a=1=b=2" split on "="
        // with key "b" gives "2". Fewer than two pieces gives null.
        return str?.split(terminator)
                ?.takeIf { it.size >= 2 }
                ?.windowed(2, 2) { it[0] to it[1] }
                ?.firstOrNull { it.first == targetKey }
                ?.second
    }

    @JvmStatic
    fun queryParameter(url: String, key: String): String? {
        val urlSanitizer = UrlQuerySanitizer()
        urlSanitizer.allowUnregisteredParamaters = true
        urlSanitizer.parseUrl(url)
        return urlSanitizer.getValue(key)
    }
}
