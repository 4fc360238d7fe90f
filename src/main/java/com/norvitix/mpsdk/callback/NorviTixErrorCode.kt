/*
 * Numeric error ids map to constants, each of the six registering itself in a shared map while the
 * enum initializes, so fromCode can look them up.
 */
package com.norvitix.mpsdk.callback

import java.util.concurrent.ConcurrentHashMap

private val ErrorCodeMap = ConcurrentHashMap<Int, NorviTixErrorCode>()

enum class NorviTixErrorCode(val id: Int) {
    NetworkError(-4),
    Canceled(0),

    Failed(-2),
    UserBack(-3),

    ServiceNotAvailable(503),

    MemberRequired(2020);

    init {
        ErrorCodeMap[id] = this
    }

    companion object {
        @JvmStatic
        fun fromCode(code: Int): NorviTixErrorCode {
            // Unregistered ids fall back to Failed: 503 yields ServiceNotAvailable, but 404 yields
            // Failed.
            return ErrorCodeMap[code] ?: Failed
        }
    }
}
