/*
 * Reports whether the device has a connected active network; only a Context gets checked, and any
 * other input, a null service or any thrown exception gives false.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {

    fun isNetworkConnected(obj: Any?): Boolean {
        if (obj is Context) {
            return checkConnected(obj)
        }

        return false
    }

    private fun checkConnected(context: Context): Boolean {
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            if (manager != null) {
                val activeNetwork = manager.activeNetworkInfo
                // A null active network makes the comparison with true fail, so false comes back.
                return activeNetwork?.isConnected == true
            }

            return false

        } catch (e: Exception) {
            return false
        }

    }
}
