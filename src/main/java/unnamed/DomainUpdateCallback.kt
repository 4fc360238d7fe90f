package unnamed

import android.content.Intent

/**
 * Runs the pending work once RegionManager.updateDomain has answered, whatever the outcome the
 * Intent reports.
 */
class DomainUpdateCallback(private val onUpdated: () -> Unit) : ImageLoadingTimeControllerListener<Intent> {
    override fun onCallback(value: Intent?) {
        onUpdated()
    }
}
