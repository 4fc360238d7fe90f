/*
 * Parses a query string into QueryParameters. parseQuery returns the empty result when startIndex
 * is past the end. Otherwise parsePairs scans for '&' separators and notes each pair's first '='.
 * It then hands that span to addPair, which trims whitespace, drops empty keys, optionally
 * decodes, and records the pair on the shared builder.
 */
package unnamed

public fun parseQuery(
    s: String,
    startIndex: Int = 0,
    limit: Int = 1000,
    decode: Boolean = true
): QueryParameters = if (startIndex > s.lastIndex) QueryParameters.empty() else createQueryBuilder().apply { parsePairs(this, s, startIndex, limit, decode) }.build()

/**
 * Every '&'-ended pair counts toward limit, even one that addPair drops for an empty key. With
 * "a=1&b=2" and limit 1, only a=1 is added, because the next iteration returns.
 */
private fun parsePairs(consumer: QueryBuilder, s: String, startIndex: Int, limit: Int, decode: Boolean) {
    var pairStartIndex = startIndex
    var equalsIndex = -1
    var pairsFound = 0

    for (i in startIndex..s.lastIndex) {
        if (pairsFound == limit) {
            return
        }

        when (s[i]) {
            '&' -> {
                addPair(consumer, s, pairStartIndex, equalsIndex, i, decode)
                pairStartIndex = i + 1
                equalsIndex = -1
                pairsFound++
            }
            '=' -> {
                // Only the first '=' splits a pair, so "a=b=c" gives key a and value "b=c".
                if (equalsIndex == -1) {
                    equalsIndex = i
                }
            }
        }
    }

    // Keeps the trailing pair, which has no '&', from going past limit.
    if (pairsFound == limit) {
        return
    }

    addPair(consumer, s, pairStartIndex, equalsIndex, s.length, decode)
}

private fun addPair(consumer: QueryBuilder, s: String, pairStartIndex: Int, equalsIndex: Int, pairEndIndex: Int, decode: Boolean) {
    // A pair with no '=' is a bare key such as "flag", stored with an empty value list.
    if (equalsIndex == -1) {
        val keyStartIndex = s.trimStart(pairStartIndex, pairEndIndex)
        val keyEndIndex = s.trimEnd(keyStartIndex, pairEndIndex)

        if (keyEndIndex <= keyStartIndex) {
            // Missing key
            return
        }
        val key = if (decode) {
            s.decodeComponent(keyStartIndex, keyEndIndex)
        } else {
            s.substring(keyStartIndex, keyEndIndex)
        }
        consumer.addAll(key, emptyList())
    } else {
        val keyStartIndex = s.trimStart(pairStartIndex, equalsIndex)
        val keyEndIndex = s.trimEnd(keyStartIndex, equalsIndex)

        if (keyEndIndex <= keyStartIndex) {
            // Missing key
            return
        }
        val key = if (decode) {
            s.decodeComponent(keyStartIndex, keyEndIndex)
        } else {
            s.substring(keyStartIndex, keyEndIndex)
        }
        val valueStartIndex = s.trimStart(equalsIndex + 1, pairEndIndex)
        val valueEndIndex = s.trimEnd(valueStartIndex, pairEndIndex)

        val value = if (decode) {
            // Only values pass convertPlusToSpace = true; keys are decoded without it.
            s.decodeComponent(valueStartIndex, valueEndIndex, convertPlusToSpace = true)
        } else {
            s.substring(valueStartIndex, valueEndIndex)
        }

        consumer.add(key, value)
    }
}

/**
 * Returns indices rather than substrings. trimEnd never goes below startIndex, so an
 * all-whitespace span gives an empty range.
 */
private fun CharSequence.trimStart(startIndex: Int, until: Int): Int {
    var i = startIndex
    while (i < until && this[i].isWhitespace()) {
        i++
    }

    return i
}
private fun CharSequence.trimEnd(startIndex: Int, until: Int): Int {
    var i = until
    while (i > startIndex && this[i - 1].isWhitespace()) {
        i--
    }
    return i
}
