/*
 * Generic contract for reading, replacing and observing a state value of type S.
 */
package unnamed

interface StateStore<S> {
    val state: S
    fun holder(): StateHolder<S>
    fun setState(reducer: S.() -> S)
    fun observe(onState: (S) -> Unit)
    fun update(transform: (S) -> S)
}
