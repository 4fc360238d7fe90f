/*
 * Keeps one lazily created, process-wide instance that reports whether the app may post
 * notifications.
 */
package com.norvitix.mpsdk.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class PermissionsUtil(
    private val mContext: Context
) {
    companion object {
        @JvmStatic
        private var instance: PermissionsUtil? = null

        @JvmStatic
        fun getInstance(context: Context): PermissionsUtil {
            // Double-checked locking creates the instance once. The context from the first call is
            // kept, and contexts passed in later calls are ignored.
            if (instance == null) {
                synchronized(PermissionsUtil::class.java) {
                    if (instance == null) {
                        instance =
                            PermissionsUtil(
                                context
                            )
                    }
                }
            }
            return instance!!
        }
    }
    /**
     * Reads the system setting on each call, so the result follows changes the user makes in
     * settings.
     */
    fun checkNotificationPermission():Boolean {
        val manager = NotificationManagerCompat.from(mContext)
        return manager.areNotificationsEnabled()
    }
}
