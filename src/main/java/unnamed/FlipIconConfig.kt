/*
 * Settings for a flip icon: resource 0, position NONE and enabled by default.
 */
package unnamed

import com.ss.ugc.android.editor.base.theme.IconPosition

data class FlipIconConfig(
    val flipIconDrawableRes: Int = 0,
    val position: IconPosition = IconPosition.NONE,
    val enable: Boolean = true
)
