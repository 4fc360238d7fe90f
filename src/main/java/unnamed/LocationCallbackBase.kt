/*
 * Base GPS permission callback that shows a short location-failure toast when enabling GPS fails
 * or the user denies permission, while the loading callbacks just defer to the interface defaults.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.daltelor.R
import java.lang.ref.WeakReference

abstract class LocationCallbackBase(context: Context?) : GpsPermissionCallback {
    /**
     * Held weakly so this callback does not keep the context alive; once the context is collected,
     * showLocationError returns without a toast.
     */
    private val contextRef = WeakReference(context)
    override fun onLoadingShowing() {
        super.onLoadingShowing()
    }

    override fun onLoadingDissmiss() {
        super.onLoadingDissmiss()
    }

    override fun onEnableGpsFailed() {
        showLocationError()
    }

    /**
     * user denied permission request
     */
    override fun onPermissionRequestFailed() {
        showLocationError()
    }

    /**
     * 显示定位失败
     */
    protected fun showLocationError() {
        val context = contextRef.get() ?: return
        Toast.makeText(
            context,
            R.string.alert_location_notdetermined,
            Toast.LENGTH_SHORT
        ).show()
    }
}
