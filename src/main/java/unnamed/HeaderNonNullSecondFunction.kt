/*
 * Three-argument function that returns its middle argument; keyMerge's default merge.
 */
package unnamed

internal object HeaderNonNullSecondFunction : (Any?, Any?, Any?) -> Any? {
    override fun invoke(k: Any?, v1: Any?, v2: Any?): Any? {
        return v1
    }
}
