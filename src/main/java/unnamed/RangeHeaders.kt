/*
 * Parses a range header of the form prefix=blocks into typed specs, resolves those specs against a
 * downloaded length into concrete ranges, and coalesces overlapping or touching ranges. Parsing
 * yields null on any malformed block or failed validity check, and resolution drops empty ranges
 * before merging.
 */
package unnamed

fun parseHeaderRule(header: String): RangeHeader? {
    return try {
        // Only the first '=' splits, so 'bytes=0-9' gives prefix 'bytes' and rule '0-9'.
        val start = header.indexOf("=")
        if (start == -1) return null
        val prefix = header.substring(0, start)
        val rule = header.substring(start + 1)
        val blocks = rule.split(',')
            .map { block ->
                when {
                    block.startsWith("-") -> RangeSpec.Suffix(
                        block.removePrefix("-").toLong()
                    )
                    else -> {
                        val dash = block.indexOf("-")
                        // A block without a dash leaves start empty, so toLong throws and the
                        // catch returns null for the whole header.
                        val start = if (dash == -1) "" else block.substring(0, dash)
                        val end = if (dash == -1) "" else block.substring(dash + 1)
                        if (end.isNotEmpty()) RangeSpec.Bounded(
                            start.toLong(),
                            end.toLong()
                        )
                        else RangeSpec.OpenEnded(start.toLong())
                    }
                }
            }
        if (blocks.isEmpty() || prefix.isEmpty()) return null
        RangeHeader(prefix, blocks).takeIf { it.isValid() }
    } catch (e: Throwable) {
        null
    }
}

// convert 20-50, 100- and -10 to [20,50], [100,downloaded-1] and [downloaded-10,downloaded-1]
fun List<RangeSpec>.toRanges(downloaded: Long): List<LongRange> {
    return map { req ->
        when (req) {
            is RangeSpec.Bounded -> {
                // With downloaded 100, Bounded(20, 150) becomes 20..99, and OpenEnded(120) becomes
                // the empty 120..99 that the filter drops.
                val end = Math.min(req.end, downloaded - 1)
                LongRange(req.start, end)
            }
            is RangeSpec.OpenEnded -> {
                LongRange(req.value, downloaded - 1)
            }
            is RangeSpec.Suffix -> {
                // Suffix(10) with downloaded 5 clamps to 0..4.
                val start: Long = Math.max(downloaded - req.value, 0)
                LongRange(start, downloaded - 1)
            }
        }
    }.filter { !it.isEmpty() }
}

fun List<LongRange>.mergeRanges(): List<LongRange> {
    // Sort by start ascending
    val sorted = sortedBy { it.first }

    // Merge ranges
    val merged = mutableListOf<LongRange>()
    sorted.forEach { range ->
        if (merged.isEmpty()) {
            merged += range
        } else {
            var last = merged.last()
            when {
                // Touching ranges merge too: 0..9 then 10..19 gives 0..19, since 9 is not below 9.
                last.last < range.first - 1 -> {
                    merged += range
                }
                else -> {
                    merged[merged.lastIndex] = LongRange(last.first, Math.max(last.last, range.last))
                }
            }
        }
    }
    // Put each merged range at the position of the first original range it covers
    return arrayOfNulls<LongRange>(size = size)
        .apply {
            // Each merged range goes to the index of the first original range the in check
            // accepts; unfilled slots are dropped, keeping input order.
            merged.forEach { mergedRange ->
                this@mergeRanges.forEachIndexed { index, range ->
                    if (range in mergedRange) {
                        this[index] = mergedRange
                        return@forEach
                    }
                }
            }
        }.filterNotNull()
}
