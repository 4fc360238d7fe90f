/*
 * Reads device facts: the Android ID, a User-Agent string, SIM readiness and whether a package is
 * installed. The methods keep no state and take what they need as arguments.
 */
package com.norvitix.mpsdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.belritec.util.Log

object DeviceUtil {

    fun getDeviceUUID(context: Context): String {
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            Log.e("Error on get Android ID", e)
            ""
        }
    }

    fun getUserAgentHeader(apiUserAgent: String, appVersion: String): String {
        // For example, "Sdk" and "1.2" on API 33 give "Sdk/1.2 (Android; 33) [model]".
        return "$apiUserAgent/$appVersion (Android; ${Build.VERSION.SDK_INT}) [${Build.MODEL}]"
    }

    fun isTelephonyEnabled(context: Context): Boolean {
        val tm: TelephonyManager? = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

        // True only when a TelephonyManager exists and the SIM reports READY. Absent, locked or
        // missing SIMs give false.
        return tm != null && tm.simState == TelephonyManager.SIM_STATE_READY
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
