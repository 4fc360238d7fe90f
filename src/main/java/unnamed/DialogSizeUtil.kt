package unnamed

import android.app.Activity
import android.graphics.Rect
import android.os.Build

/**
 * Height of the app's bottom sheet dialogs. A bottom sheet window is as tall as the display; in
 * multi-window mode the activity is shorter, so the dialog gets the activity's visible height.
 */
object DialogSizeUtil {
    /**
     * Router form: args[0] is the Activity. True when the display-height default is kept.
     */
    @JvmStatic
    fun shouldKeepDefaultHeight(args: Array<Any>, first: Int, second: Int, third: Int): Any {
        val activity = args[0] as Activity
        return !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode)
    }

    /**
     * The visible height of the activity's window, in pixels.
     */
    @JvmStatic
    fun getDialogHeight(activity: Activity): Int {
        val frame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        return frame.height()
    }
}
