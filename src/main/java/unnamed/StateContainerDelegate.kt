/*
 * Passes calls through without caching, so state and source always reflect the wrapped container's
 * current values.
 */
package unnamed

/**
 * Forwards every member to the wrapped state container.
 */
class StateContainerDelegate<S>(private val stateContainer: StateContainer<S>) :
    StateContainer<S> {

    override val state: S
        get() = stateContainer.state

    override val source: StateSource<S>
        get() = stateContainer.source

    override fun observe(observer: (S) -> Unit) = stateContainer.observe(observer)

    /**
     * Update and transform pass the lambda on unchanged to the wrapped container.
     */
    override fun update(update: S.() -> S) = stateContainer.update(update)

    override fun transform(transform: S.() -> S) = stateContainer.transform(transform)
}
