/*
 * Read-only lookups over query keys mapped to value lists: first value or null, all values or an
 * empty list.
 */
package unnamed

class QueryParameters(private val mQueries: Map<String, List<String>>) {

    fun getValue(key: String): String? {
        val values = mQueries[key]
        return values?.firstOrNull()
    }

    fun getValues(key: String): List<String> {
        val values = mQueries[key]
        return values ?: listOf()
    }

    fun hasKey(key: String): Boolean {
        return mQueries.containsKey(key)
    }

}
