/*
 * Adapts a Kotlin function to ValueConsumer by passing each accepted value straight through.
 */
package unnamed

internal class ConsumerAdapter(private val function1: Function1<Any?, Unit>) :
        ValueConsumer {
    override fun accept(t: Any?) {
        function1(t)
    }
}
