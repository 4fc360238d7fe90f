/*
 * Copies each window-focus change into the shared NorviTixSuperActivity.isWindowFocused flag, so
 * the most recently reported value wins.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.mpsdk.callback.MpSdkManagerWindowFocusedHandler

class WindowFocusHandlerImpl : MpSdkManagerWindowFocusedHandler {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        NorviTixSuperActivity.isWindowFocused = hasFocus
    }

}
