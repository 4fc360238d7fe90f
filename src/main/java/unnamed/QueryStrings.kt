/*
 * Converts between URL query strings and ParameterMap values. parseQuery splits on '&', cuts each
 * piece at its first '=', picks a charset and decodes keys and values into a ParameterMapBuilder.
 * The append functions flatten maps or builders into pairs and join them percent-encoded with '&'.
 */
package unnamed

import java.nio.charset.Charset

import kotlin.text.Charsets

fun parseQuery(s: String, charset: Charset = Charsets.UTF_8, limit: Int = 1000): ParameterMap {
    // With limit, the last piece keeps any remaining '&' text; a piece without '=' gets an empty
    // value, so "a=1&b" gives (a,1) and (b,"").
    val parsedEntries = s.split("&", limit = limit).map {
        it.substringBefore("=") to it.substringAfter("=", "")
    }

    // A raw _charset_ entry overrides the charset argument for every entry, itself included.
    val charsetName = parsedEntries.firstOrNull { it.first == "_charset_" }?.second
        ?: charsetName(charset)
    val entryCharset = Charset.forName(charsetName)


    return ParameterMapBuilder().apply {
        for ((keyRaw, valueRaw) in parsedEntries) {
            val key = decodeQueryComponent(keyRaw, charset = entryCharset)
            val value = decodeQueryComponent(valueRaw, charset = entryCharset)

            add(key, value)
        }
    }.build()
}

fun buildQueryString(parameters: List<Pair<String, String?>>): String = buildString {
    appendQuery(parameters, this)
}

fun appendQuery(parameters: List<Pair<String, String?>>, dst: Appendable) {
    parameters.joinTo(dst, "&") {
        val keyText = percentEncode(it.first, true)
        val valueText = when (it.second) {
            null -> keyText
            else -> "$keyText=${percentEncodeValue(it.second!!)}"
        }

        valueText
    }
}

fun ParameterMap.toQueryString(): String = buildQueryString(this.entries.flatMap { x ->
    x.value.map { x.key to it }
})

fun appendParameterMap(parameterMap: ParameterMap, dst: Appendable) = appendEntries(parameterMap.entries, dst)

fun appendBuilder(builder: ParameterMapBuilder, dst: Appendable) = appendEntries(builder.entries, dst)

fun appendEntries(entries: Set<Map.Entry<String, List<String>>>, dst: Appendable) {
    entries.flatMap { entry ->
        val key = entry.key
        val values = entry.value

        // An entry with no values is written as the bare key through appendQuery's null branch.
        if (values.isEmpty()) listOf(key to null) else values.map { key to it }
    }.let { appendQuery(it, dst) }
}
