/*
 * Abstract hooks for activity-resume and link events, plus a companion holding one process-wide
 * implementation that must be registered through init() before get() is called.
 */
package unnamed

import android.app.Activity
import android.net.Uri

abstract class AppIndexManager {
    abstract fun onActivityResumed(context: Activity)

    abstract fun onLinkReceived(activity: Activity, name: String, uri: Uri)

    abstract fun onLinkHandled(context: Activity, name: String, uri: Uri)

    companion object {

        // The single registered implementation, set through init()
        private var instance: AppIndexManager? = null

        @JvmStatic
        @Synchronized
        fun get(): AppIndexManager {
            if (instance == null) {
                // Fails fast instead of returning null, so callers skip null checks.
                throw NullPointerException("AppIndexManager not init!")
            }
            return instance!!
        }

        @JvmStatic
        @Synchronized
        fun init(callback: AppIndexManager): AppIndexManager? {
            // Replaces any earlier registration, so the last init() call wins.
            instance = callback
            return instance
        }
    }
}
