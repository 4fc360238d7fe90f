/*
 * Opens notification settings from the application's current activity when the SDK asks, and does
 * nothing if there is no current activity or it is finishing.
 */
package unnamed

import com.norvitix.android.NorviTixApplication
import com.norvitix.mpsdk.callback.MpSdkManagerOpenPushHandler

class OpenPushHandler : MpSdkManagerOpenPushHandler {
    override fun onOpen() {
        val DEFAULT_TOTAL_MEMORY_RATIO =
            (NorviTixApplication.dispatch(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication).currentActivity
        val DEFAULT_PLAYLIST_SEGMENTS =
            if (DEFAULT_TOTAL_MEMORY_RATIO == null || DEFAULT_TOTAL_MEMORY_RATIO?.isFinishing == true) {
                null
            } else {
                DEFAULT_TOTAL_MEMORY_RATIO
            }
        DEFAULT_PLAYLIST_SEGMENTS?.let {
            MpSdkManager.openNotificationSettings(it)
        }
    }
}
