/*
 * Two-argument function that returns its first argument and ignores the second.
 */
package unnamed

internal object FirstArgFunction : (Any?, Any?) -> Any? {
    override fun invoke(v1: Any?, v2: Any?): Any? {
        return v1
    }
}
