/*
 * Settings for an exit-full-screen icon, which stays disabled and without a position unless the
 * caller sets them.
 */
package unnamed

import com.ss.ugc.android.editor.base.theme.ExitFullScreenIConPosition

data class ExitFullScreenIconConfig(
    var exitFullScreenIconDrawableRes: Int = 0,
    val position: ExitFullScreenIConPosition = ExitFullScreenIConPosition.None,
    val enable: Boolean = false,
    var bias: Int = ExitFullScreenIconDefaults.defaultBias()
)
