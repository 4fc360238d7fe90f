/*
 * Immutable seek bar settings for title, mute styling, colours, placement and circle range. The
 * defaults show the title with empty text, place both the bar and the text UP, and use a range of
 * 0 to 100.
 */
package unnamed

import com.ss.ugc.android.editor.base.R
import com.ss.ugc.android.editor.base.theme.resource.Position

data class SeekBarConfig(
    val enableTitleText: Boolean = true,
    val titleTextContent: String = "",
    val isMuteSeekBar: Boolean = false,
    val circleProcessLineColor: Int = R.color.ck_editor_theme_color,
    val muteProcessLeftColor: Int = R.color.ck_editor_theme_color,
    val muteProcessRightColor: Int = R.color.mute_seek_bar,
    val seekBarPosition: Position = Position.UP,
    val textPosition: Position = Position.UP,
    val circleProcessBarRange: Pair<Int, Int> = 0 to 100,
    val enableMinMaxText: Boolean = false
)
