/*
 * Returns the second argument and ignores the first; PredicateMerge's default merge.
 */
package unnamed

internal object SecondArgFunction : (Any?, Any?) -> Any? {
    override fun invoke(v1: Any?, v2: Any?): Any? {
        return v2
    }
}
