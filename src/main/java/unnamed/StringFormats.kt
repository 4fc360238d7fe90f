/*
 * Builds strings by hand: a JSON-style array of quoted items, and a path followed by a query
 * string.
 */
package unnamed

object StringFormats {

    fun <T> toJsonArray(list: List<T>?): String = with(StringBuilder("[")) {
        if (list != null && list.isNotEmpty() ) {
            list.onEach {
                append("\"")
                append(it)
                append("\",")
            }
            // Drops the trailing comma, so [a, b] gives ["a","b"]. A null or empty list gives [].
            deleteCharAt(length - 1)
            append("]")
            toString()
        } else {
            append("]")
            toString()
        }
    }

    fun buildQuery(map: Map<String, String>, path:String): String = with (StringBuilder(path)){
        val start = length
        map.entries.mapIndexed { idx, entry ->
            val key = entry.key
            val value = entry.value
            // A pair whose key or value is empty is skipped.
            if (StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) return@mapIndexed

            // The first pair that is kept adds "?", and each later one adds "&". For example, path
            // "/p" with a="", b="2", c="3" gives "/p?b=2&c=3".
            if (length == start) {
                append("?").append(key).append("=")
                append(value)
            } else {
                append("&").append(key).append("=")
                append(value)
            }
        }
        toString()
    }

}
