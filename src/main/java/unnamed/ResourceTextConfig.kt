/*
 * Holds immutable text settings with defaults; textSelectedColor defaults to the textColor passed
 * in, so one override sets both.
 */
package unnamed

import com.ss.ugc.android.editor.base.R
import com.ss.ugc.android.editor.base.theme.resource.Position

data class ResourceTextConfig(
    val enableText: Boolean = true,
    val textColor: Int = R.color.white,
    val textSelectedColor: Int = textColor,
    val textPosition: Position = Position.UP,
    val textMaxLen: Int = 12,
    val textSize: Int = 14,
    val textMargin: Int = 3
)
