/*
 * Adapts a nullable callback into a non-null function that runs it when present and otherwise does
 * nothing.
 */
package unnamed

internal class OptionalCallbackRunner(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
