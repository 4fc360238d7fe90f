/*
 * Checks conditional request headers against one last-modified value and writes that value into
 * responses. check tests the If-Modified-Since values first and answers NOT_MODIFIED before it
 * reads a second header, whose name is resolved at runtime and which can give PRECONDITION_FAILED;
 * otherwise the result is OK.
 */
package unnamed

import io.ktor.http.content.VersionCheckResult

data class LastModifiedVersion(val lastModified: VersionValue) : Version {
    private val comparator = lastModified.defaultComparator()
    override fun check(properties: RequestHeaders): VersionCheckResult {
        val ifModified = properties[Headers.IfModifiedSince]?.let { parseAll(it) }
        // A header with no parsable values counts as absent, because parseAll returns null rather
        // than an empty list.
        if (ifModified != null && !ifModifiedSince(ifModified)) {
            return VersionCheckResult.NOT_MODIFIED
        }

        val ifUnmodified = properties[
            Headers.resolveName(
                arrayOf<Any?>(Headers), 1821917353, -1821917340, System.identityHashCode(Headers)
            ) as String
        ]?.let { parseAll(it) }
        if (ifUnmodified != null && !ifUnmodifiedSince(ifUnmodified)) {
            return VersionCheckResult.PRECONDITION_FAILED
        }

        return VersionCheckResult.OK
    }

    fun ifModifiedSince(dates: List<VersionValue>): Boolean {
        // True when any date compares above zero; parseAll never passes an empty list here.
        return dates.any { comparator.compare(it) > 0 }
    }

    fun ifUnmodifiedSince(dates: List<VersionValue>): Boolean {
        // all would be true on an empty list, but parseAll never passes one.
        return dates.all { comparator.compare(it) <= 0 }
    }

    override fun configure(headers: ResponseHeaders) {
        headers[
            Headers.resolveName(
                arrayOf<Any?>(Headers), -416220363, 416220380, System.identityHashCode(Headers)
            ) as String
        ] = format(lastModified)
    }

    private fun parseAll(values: List<String>): List<VersionValue>? {
        // Blank values and values on which parse throws are dropped silently.
        val parsed = values.filter { it.isNotBlank() }.mapNotNull { runCatching { parse(it) }.getOrNull() }
        return parsed.takeIf { it.isNotEmpty() }
    }
}
