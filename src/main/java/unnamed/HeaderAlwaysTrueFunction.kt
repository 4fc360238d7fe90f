/*
 * Predicate that returns true for any pair; predicateMerge uses it by default.
 */
package unnamed

internal object HeaderAlwaysTrueFunction : (Any?, Any?) -> Boolean {
    override fun invoke(k: Any?, v: Any?): Boolean {
        return true
    }
}
