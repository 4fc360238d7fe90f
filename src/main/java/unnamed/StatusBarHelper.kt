/*
 * Records an activity's bar settings in a helper object; the setters only store values, and
 * nothing reaches the window until applyBar runs, so callers set first and apply last. A colour of
 * 0 counts as unset and leaves the window's current colour. Both flags are always written, each
 * either added to or cleared from the decor view's systemUiVisibility. from makes a fresh helper
 * on each call, so settings never carry over between calls.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/** Collects an activity's bar colours (colour resources) and flags, and sets them on its window in applyBar(). */
class StatusBarHelper private constructor(private val activity: Activity) {

    private var statusBarColor = 0
    private var navigationBarColor = 0
    private var lightStatusBar = false
    private var fullScreenLayout = false

    fun setStatusBarColor(colorRes: Int) { statusBarColor = colorRes }

    fun setNavigationBarColor(colorRes: Int) { navigationBarColor = colorRes }

    fun setLightStatusBar(light: Boolean) { lightStatusBar = light }

    fun setFullScreenLayout(fullScreen: Boolean) { fullScreenLayout = fullScreen }

    @Suppress("DEPRECATION")
    fun applyBar() {
        val window = activity.window
        if (statusBarColor != 0) window.statusBarColor = ContextCompat.getColor(activity, statusBarColor)
        if (navigationBarColor != 0) window.navigationBarColor = ContextCompat.getColor(activity, navigationBarColor)
        var flags = window.decorView.systemUiVisibility
        val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Both layout flags move together: with fullScreenLayout false, LAYOUT_FULLSCREEN and
        // LAYOUT_STABLE are removed even if the theme or an earlier caller set them.
        flags = if (fullScreenLayout) flags or layoutFlags else flags and layoutFlags.inv()
        flags = if (lightStatusBar) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.decorView.systemUiVisibility = flags
    }

    companion object {
        @JvmStatic
        fun from(activity: Activity): StatusBarHelper = StatusBarHelper(activity)

        /** Status bar text in the given colour: dark icons for a dark colour (0 is black), else light ones. */
        @JvmStatic
        fun setStatusTextColor(activity: Activity, color: Int) =
            from(activity).apply { setLightStatusBar(ColorUtils.calculateLuminance(color) < 0.5) }.applyBar()
    }
}
