package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.TrackPanelActionListener
import com.ss.ugc.android.editor.track.data.SelectType

/**
 * 处理素材及片段选择
 *
 */
interface TrackSelectionCallbacks {
    /**
     * 片段选择
     */
    fun onSegmentSelect(
        track: NLETrack,
        slot: NLETrackSlot,
        selectType: SelectType = SelectType.NORMAL
    )

    /**
     * 重置片段选择
     */
    fun reset()
    /**
     * 获取操作监听
     */
    fun getActionListener(): TrackPanelActionListener
}
