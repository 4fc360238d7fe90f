/*
 * Callback contract whose string overload defaults to a no-op, so implementers need only the list
 * overload.
 */
package unnamed

interface RequestCallback {
    fun request(value: String? = null) {}
    fun request(items: List<ResultItem>)
}
