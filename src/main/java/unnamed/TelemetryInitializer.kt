/*
 * Sets up crash and analytics reporting and tags crash reports with a user identity.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.norvitix.android.network.utils.DeviceUtil
import com.belritec.util.Log

class TelemetryInitializer : TelemetryBase() {

    /**
     * Reporting starts only in production, passing in the application, a secret read from
     * resources, and the Crashes and Analytics classes.
     */
    override fun initialize(application: Application, isProduction: Boolean) {
        if (isProduction) {
            KeyUsageEnumToMineHadesKeyUsage.WL_(
                application,
                application.resources.getString(com.norvitix.android.mobile.gms.R.string.appcenter_secret),
                Crashes::class.java,
                Analytics::class.java
            )
            Analytics.isCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun setUserId(context: Context, userId: String?) {
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            // A null userId falls back to the device UUID so that reports still carry an
            // identifier.
            crashlytics.setUserId(userId ?: DeviceUtil.getDeviceUUID(context))
        } catch (e: Exception) {
            // The fallback initializes FirebaseApp before recording the original exception, and
            // any failure here is only logged.
            try {
                FirebaseApp.initializeApp(context)
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.e("Error on set firebase crashlytics user ID")
            } catch (e1: Exception) {
                Log.e("Error on set crashlytics user ID", e1)
            }
        }
    }
}
