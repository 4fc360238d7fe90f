/*
 * Adapts a lambda to ValueConsumer, discarding whatever the lambda returns.
 */
package unnamed

class ActionConsumer(private val action: (Any?) -> Any) : ValueConsumer<Any?> {
    override fun accept(o: Any?) {
        action.invoke(o);
    }
}
