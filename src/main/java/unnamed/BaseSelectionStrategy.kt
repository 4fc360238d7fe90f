/*
 * Delegates wrapper construction to WrappingStrategy.defaultWrap and passes both the open event
 * and each produced wrapper to one private span.
 */
package unnamed

/**
 * Base [SelectionStrategy] that records every wrapper it creates in a [ShadowSpan].
 */
internal abstract class BaseSelectionStrategy :
        SelectionBase(),
        WrappingStrategy,
        SelectionStrategy {

    private val span = ShadowSpan()

    /**
     * Final, so subclasses cannot skip the span's open notification.
     */
    final override fun onOpen() {
        span.onOpen()
    }

    final override fun <K, V, K1, V1> wrap(leftKey: KeySpec<K, V>,
                                           rightKey: KeySpec<K1, V1>,
                                           dualKeyModel: TemplateModel<K, V, K1, V1>): SelectionStrategy {
        val wrapper = WrappingStrategy.defaultWrap(this, leftKey, rightKey, dualKeyModel)
        span.track(wrapper)
        return wrapper
    }
}
