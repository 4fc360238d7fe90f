/*
 * Presents a BaseScope under a different owner and tag while sharing its coroutine context and
 * forwarding the timer, configuration, separator, formatter and label lookups to it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@ScopeApi
class DelegatingScope(
    private val owner: ScopeOwner,
    private val tag: ScopeTag,
    private val base: BaseScope
) : BaseScope() {
    /**
     * Shares the base's Job, so cancelling the base also cancels coroutines launched through this
     * scope.
     */
    override val coroutineContext: CoroutineContext = base.coroutineContext
    override fun owner() = owner
    override fun tag() = tag
    // The remaining members are forwarded to the wrapped base
    override fun timer() = base.timer()
    override fun liveConfiguration() = base.liveConfiguration()
    override fun separatorState() = base.separatorState()
    override fun hexFormatter() = base.hexFormatter()
    override fun propertyLabel() = base.propertyLabel()
}
