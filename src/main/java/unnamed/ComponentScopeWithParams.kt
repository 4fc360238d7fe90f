/*
 * Wraps an existing ComponentScope so it exposes a different ParamProvider, while the state store,
 * navigator, resources, coroutine context, event dispatcher and lifecycle all come from the
 * wrapped scope.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ComponentScopeWithParams(
    block: ParamProvider,
    private val listener: ComponentScope
) : ComponentScope {
    /**
     * Only params differs from the wrapped scope. Every other member reads through to it on each
     * call, so later changes in the wrapped scope show up here.
     */
    override val params: ParamProvider = block

    override fun getStateStore(): StateStore {
        return listener.getStateStore()
    }

    override fun getNavigator(): Navigator {
        return listener.getNavigator()
    }

    override fun getResources(): ResourceProvider {
        return listener.getResources()
    }

    override val coroutineContext: CoroutineContext
        get() = listener.coroutineContext

    override fun getEventDispatcher(): EventDispatcher {
        return listener.getEventDispatcher()
    }

    override fun getLifecycle(): LifecycleHandle {
        return listener.getLifecycle()
    }
}
