/*
 * Combines state subscribing, state receiving, subscription hosting and lifecycle ownership in one
 * view interface whose default accessors return the implementing object itself.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

interface StateView : StateSubscriber<StateView>, StateReceiver<StateView>, SubscriptionHost, LifecycleOwner, ViewComponent {
    override fun getStateReceiver(): StateReceiver<StateView> {
        return this
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getSubscriptionHost(): SubscriptionHost {
        return this
    }

    fun self(): StateView {
        return this
    }
}
