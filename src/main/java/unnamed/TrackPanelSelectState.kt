/*
 * Holds the track panel's selection: an optional track, slot and index, plus edit style and select
 * type. Only updateMainTrack has no default value.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.data.SelectType
import com.ss.ugc.android.editor.track.widget.TrackStyle

data class TrackPanelSelectState constructor(
    val updateMainTrack: Boolean,
    val track: NLETrack? = null,
    val slot: NLETrackSlot? = null,
    val selectIndex: Int? = null,
    val editType: TrackStyle = TrackStyle.NONE,
    val selectType: SelectType = SelectType.NORMAL
)
