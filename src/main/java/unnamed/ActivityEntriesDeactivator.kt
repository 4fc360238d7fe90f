package unnamed

import android.app.Activity

// Clears the active flag of every entry registered for the given activity.
class ActivityEntriesDeactivator(val registry: ActivityRegistry) : (Activity?) -> Unit {
    override fun invoke(activity: Activity?) {
        // A null activity, or one with no registered entries, is a no-op.
        if (activity != null) {
            val lifecycleCallback = (
                registry.entriesByActivity()[activity] ?: return
                )
            for (fragmentStateManager in lifecycleCallback) {
                // Only the flag changes; entries stay in the registry.
                fragmentStateManager.value.active = false
            }
        }
    }
}
