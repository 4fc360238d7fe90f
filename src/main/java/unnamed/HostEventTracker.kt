package unnamed

import com.norvitix.android.network.models.DeepLinkModel

/**
 * Stand-in for the host app's event hook that ThemeListingActivity calls for a delivery deep
 * link; the host's tracker is not part of this build, so nothing is sent.
 */
object HostEventTracker {
    @JvmStatic
    fun trackDelivery(deepLink: DeepLinkModel?) {
    }
}
