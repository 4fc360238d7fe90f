/*
 * Wraps a Kotlin function as a ValueConsumer, calling it on each accepted value.
 */
package unnamed

internal class FunctionValueConsumer<T>(
    private val function: (T) -> Unit
) : ValueConsumer<T> {

    override fun accept(t: T) {
        function(t)
    }
}
