/*
 * Ignores its argument and always returns an empty list of pairs.
 */
package unnamed

internal object EmptyListFunction : (Any?) -> List<Pair<Any?, Any?>> {
    override fun invoke(ignore: Any?): List<Pair<Any?, Any?>> {
        return emptyList()
    }
}
