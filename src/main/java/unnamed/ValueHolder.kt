/*
 * Holds one mutable value; consume passes it to a callback and drops the callback's result.
 */
package unnamed

class ValueHolder<V> constructor(private var value: V) {

    fun <R> consume(consumer: (V) -> R) {
        consumer(value)
    }

    fun getValue() = value

    fun setValue(value: V) {
        this.value = value
    }
}
