/*
 * Keeps one process-wide EventStream in a companion object. init stores an implementation and
 * getInstance returns it, so init must run first.
 */
package unnamed

import android.content.Context

abstract class EventStream {
    companion object {

        private var instance:EventStream? = null

        @JvmStatic
        @Synchronized
        fun init(manager: EventStream):EventStream? {
            // A later init call silently replaces the stored instance.
            instance = manager
            return instance
        }

        @JvmStatic
        @Synchronized
        fun getInstance():EventStream{
            // Calling getInstance before init throws a NullPointerException.
            if (instance == null){
                throw NullPointerException("AnalyticsManager not init!")
            }
            return instance!!
        }
    }

    abstract fun configure(context: Context,
                                             disableReattach: Boolean
    )
}
