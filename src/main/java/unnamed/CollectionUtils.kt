/*
 * Null-safe emptiness checks for lists, maps and arrays, plus helpers for wrapping and
 * stringifying lists.
 */
package unnamed

object CollectionUtils {
    fun <T> isNullOrEmpty(list: List<T>?): Boolean {
        return list == null || list.isEmpty()
    }

    fun isNullOrEmpty(map: Map<*, *>?): Boolean {
        return map == null || map.isEmpty()
    }

    fun <T> isNullOrEmpty(array: Array<out T>?): Boolean {
        return array == null || array.isEmpty()
    }

    fun isArrayOrCollection(o: Any?): Boolean {
        return o != null && (o is Array<*> || o is Collection<*>)
    }

    // Wraps the array or collection as the single element of a new list
    fun wrapAsList(o: Any): List<Any?> {
        return when {
            // An array is first copied into a list, so the one element is that list rather than
            // the array itself.
            o is Array<*> -> listOf(o.toMutableList())
            o is Collection<*> -> mutableListOf(o)
            else -> mutableListOf()
        }
    }

    fun List<Any?>?.toStringList(): List<String>? {
        if (isNullOrEmpty(this)) return null
        val result = mutableListOf<String>()
        for (a in this!!)
            // Null elements become empty strings, keeping the input's size and order; a null or
            // empty input returns null, not an empty list.
            result.add(a?.toString() ?: "")

        return result
    }
}
