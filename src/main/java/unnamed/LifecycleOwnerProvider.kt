/*
 * Lets implementers hand out a LifecycleOwner to lifecycle-aware callers.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * 提供生命周期
 */
interface LifecycleOwnerProvider {

    fun getLifecycleOwner(): LifecycleOwner
}
