/*
 * Holds a default code constant and an analytics singleton whose event-logging and
 * application-attach hooks have empty bodies.
 */
package unnamed

import android.app.Application
import android.os.Bundle
import kotlin.jvm.JvmStatic

const val DEFAULT_CODE = 0

object AnalyticsLogger {

    @JvmStatic
    fun logEvent(eventName: String, bundle: Bundle) {
    }

    fun onApplicationAttached(application: Application) {
    }
}
