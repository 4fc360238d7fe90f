/*
 * Answers the SDK's request to open job notifications. When system notifications are enabled for
 * the app, the share-setting check in completeJobNotification runs in a main-thread coroutine;
 * otherwise MpSdkManager.openJobNotification gets no settings.
 */
package unnamed

import androidx.core.app.NotificationManagerCompat
import com.norvitix.android.NorviTixApplication
import com.norvitix.mpsdk.callback.MpSdkManagerOpenJobNotificationCompletionHandler
import com.norvitix.mpsdk.callback.MpSdkManagerOpenJobNotificationHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenJobNotificationHandler : MpSdkManagerOpenJobNotificationHandler {
    override fun onOpen(completionHandler: MpSdkManagerOpenJobNotificationCompletionHandler) {
        val DEFAULT_MIN_RETENTION_MS =
            (NorviTixApplication.dispatch(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication)

        if (NotificationManagerCompat.from(DEFAULT_MIN_RETENTION_MS).areNotificationsEnabled()) {

            // A new scope is made on each call and nothing here cancels it, so the coroutine runs
            // until completeJobNotification returns.
            CoroutineScope(Dispatchers.Main).launch {
                completeJobNotification(completionHandler)
            }
        } else {
            MpSdkManager.openJobNotification(null, completionHandler)
        }
    }
}
