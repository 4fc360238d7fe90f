package unnamed

import android.content.Context

import com.norvitix.android.mobile.gms.R

object PushHelper {

    @JvmStatic
    fun register(context: Context, options: PushOptions) {
        val senderId = context.getString(R.string.sender_id)
        // The registration map must be built with the sender id and icons before it is passed to
        // register.
        val map = PushServiceFactory.Companion.getInstance()
            .prepareRegistration(
                context,
                senderId,
                R.drawable.ic_stat_notify_s,
                R.mipmap.app_icon,
                options
            )
        PushServiceFactory.Companion.getInstance().register(context, map)
    }

    @JvmStatic
    fun getToken(context: Context?): String {
        // A missing token becomes an empty string, so callers always get a non-null value.
        return PushServiceFactory.Companion.getInstance().getToken(context) ?: ""
    }

    @JvmStatic
    fun clear(context: Context) {
        PushServiceFactory.Companion.getInstance().unregister(context)
    }

}
