/*
 * Wraps the PushManager singleton: register sets it up with the app's sender id and notification
 * icons, then saves the headers map that initialize returns, while getToken and clear delegate to
 * the same instance.
 */
package unnamed

import android.content.Context

import com.norvitix.android.mobile.gms.R

object PushHelper {

    @JvmStatic
    fun register(context: Context, options: PushConfig) {
        val senderId = context.getString(R.string.sender_id)
        val map = PushManager.getInstance()
            .initialize(
                context,
                senderId,
                R.drawable.ic_stat_notify_s,
                R.mipmap.app_icon,
                options
            )
        PushManager.getInstance().saveHeaders(context, map)
    }

    @JvmStatic
    fun getToken(context: Context?): String {
        // Returns an empty string when the manager has no token.
        return PushManager.getInstance().getToken(context) ?: ""
    }

    @JvmStatic
    fun clear(context: Context) {
        PushManager.getInstance().clearNotificationText(context)
    }

}
