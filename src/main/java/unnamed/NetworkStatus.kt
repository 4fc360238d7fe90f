package unnamed

import android.content.Context
import android.net.ConnectivityManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Whether the device has a connected network, as the filter screens ask before going online. */
class NetworkStatus @Inject constructor(@ApplicationContext private val context: Context) {

    val isConnected: Boolean
        get() = isConnected(context)

    companion object {
        @JvmStatic
        fun isConnected(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return manager?.activeNetworkInfo?.isConnected == true
        }
    }
}
