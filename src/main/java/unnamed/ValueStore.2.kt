/*
 * Fixes the ParamValueStore key to Unit, so it stores and observes one value.
 */
package unnamed

internal interface ValueStore<V> : ParamValueStore<Unit?, V> {
    fun onValue(value: V) {
        store(Unit, value)
    }

    val loadResult: ValueStream<ValueResult<V>>
        get() = observe(Unit)
}
