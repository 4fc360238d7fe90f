/*
 * Adapts a plain lambda into a ValueConsumer by forwarding each accepted value.
 */
package unnamed

internal class ActionConsumer(
    private val action: (Any?) -> Unit) : ValueConsumer {
    override fun accept(any: Any?) = action(any)
}
