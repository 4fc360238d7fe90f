package unnamed

import android.app.Activity

/** Status bar colouring (written from its caller, CutClipActivity): sets the bar's colour as given. */
class StatusBarUtil {
    companion object {
        fun setColor(activity: Activity, color: Int) {
            activity.window.statusBarColor = color
        }
    }
}
