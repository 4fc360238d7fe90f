/*
 * Holds one process-wide CrashReportManager that callers register through setAndGet and later
 * fetch through requireInstance. Both methods lock on the companion, and fetching before any
 * registration throws.
 */
package unnamed

import android.app.Application
import android.content.Context

abstract class CrashReportManager {
    abstract fun setup(application: Context, value: String)
    abstract fun initialize(application: Application, debug: Boolean)

    companion object {
        private var instance: CrashReportManager? = null

        @JvmStatic
        @Synchronized
        fun setAndGet(manager: CrashReportManager): CrashReportManager? {
            // Replaces any earlier instance, so the return value is the manager just passed in.
            instance = manager
            return instance
        }

        @JvmStatic
        @Synchronized
        fun requireInstance(): CrashReportManager {
            // Throws instead of returning null, so a subclass must be registered first.
            if (instance == null) {
                throw NullPointerException("CrashReportManager not init!")
            }
            return instance!!
        }
    }
}
