/*
 * Contract for named factories; lookup's nullable result lets callers handle absent names.
 */
package unnamed

internal interface Registry<T> {

    fun register(name: String, factory: T)

    fun lookup(name: String): T?

    fun all(): List<T>
}
