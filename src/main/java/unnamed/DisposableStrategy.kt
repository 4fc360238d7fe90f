/*
 * Releases a subscription by disposing it unless it is already disposed.
 */
package unnamed

class DisposableStrategy(private val disposable: SubscriptionHandle) :
    ReleaseStrategy {

    override fun release() {
        if (disposable.isDisposed.not())
            disposable.dispose()
    }
}
