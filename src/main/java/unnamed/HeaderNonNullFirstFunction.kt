/*
 * Returns its first argument, or throws RuntimeException when that argument is null.
 */
package unnamed

internal object HeaderNonNullFirstFunction : (Any?, Any?) -> Any {
    override fun invoke(k: Any?, v: Any?): Any {
        return k ?: throw RuntimeException()
    }
}
