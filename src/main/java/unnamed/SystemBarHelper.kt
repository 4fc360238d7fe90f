package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Status-bar set-up of the CK screens (album, drafts): the bar colour from a colour resource,
 * light or dark icons, drawn behind a transparent bar, content padded below the bar.
 */
class SystemBarHelper private constructor(private val activity: Activity) {
    private var color = Color.BLACK
    private var darkIcons = false
    private var navigationColor: Int? = null
    private var transparent = false

    fun getColorBySelf(colorRes: Int) = setBarColor(colorRes)

    fun getSystemBarTintManager(transparent: Boolean) = apply { this.transparent = transparent }

    /** Colours the bar now, with dark icons on a light colour. */
    fun changeUIMode(colorRes: Int) = apply {
        setBarColor(colorRes)
        setDarkIcons(ColorUtils.calculateLuminance(color) > 0.5)
        apply()
    }

    /** Pads the content view by the status bar's height. */
    fun setPadding() = apply {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return@apply
        ViewCompat.setOnApplyWindowInsetsListener(content) { v: View, insets: WindowInsetsCompat ->
            v.setPadding(v.paddingLeft, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, v.paddingRight, v.paddingBottom)
            insets
        }
    }

    fun applyTransparentBar() = apply { transparent = true }

    fun setBarColor(colorRes: Int) = apply { color = ContextCompat.getColor(activity, colorRes) }

    fun setNavigationBarColor(colorRes: Int) = apply { navigationColor = ContextCompat.getColor(activity, colorRes) }

    fun setDarkIcons(dark: Boolean) = apply { darkIcons = dark }

    fun apply() {
        val window = activity.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, !transparent)
        @Suppress("DEPRECATION")
        window.statusBarColor = if (transparent) Color.TRANSPARENT else color
        @Suppress("DEPRECATION")
        navigationColor?.let { window.navigationBarColor = it }
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }

    companion object {
        fun of(activity: Activity) = SystemBarHelper(activity)

        fun with(activity: Activity) = SystemBarHelper(activity)
    }
}
