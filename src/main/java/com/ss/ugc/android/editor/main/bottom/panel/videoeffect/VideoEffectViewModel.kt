package com.ss.ugc.android.editor.main.bottom.panel.videoeffect

import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.core.api.CommitLevel
import java.util.concurrent.TimeUnit
import unnamed.PluginEventKeys

/**
 * The effects panel's view model (missing in the tree, written from its caller
 * EffectItemFragment): it puts a video effect on a track of its own at the play position, lasting
 * three seconds or up to the video's end, or swaps the resource of the selected effect.
 */
class VideoEffectViewModel(activity: FragmentActivity) : BaseEditorViewModel(activity) {

    private fun selectedEffect(): NLESegmentEffect? =
        nleEditorContext.getSelectedSlot()?.mainSegment?.let { NLESegmentEffect.dynamicCast(it) }

    /** The resource file of the selected effect; "" when no effect is selected. */
    fun selectedEffectPath(): String = selectedEffect()?.effectSDKEffect?.resourceFile ?: ""

    private fun playPosition(): Long = TimeUnit.MILLISECONDS.toMicros(nleEditorContext.videoPlayer.currentPosition())

    /** Whether at least MIN_DURATION of video is left after the play position. */
    fun canInsertEffect(): Boolean = nleEditorContext.getMainTrack().maxEnd - playPosition() >= MIN_DURATION

    fun addVideoEffectForSlot(
        resourcePath: String,
        resourceName: String,
        resourceId: String,
        isApply: Boolean,
        category: String,
        categoryParent: String
    ) {
        val model = nleEditorContext.nleEditor.model ?: return
        val start = playPosition()
        val slot = NLETrackSlot().apply {
            mainSegment = NLESegmentEffect().apply {
                effectName = resourceName
                effectSDKEffect = resource(resourcePath, resourceName, resourceId)
            }
            startTime = start
            endTime = minOf(start + DEFAULT_DURATION, nleEditorContext.getMainTrack().maxEnd)
        }
        model.addTrack(NLETrack().apply {
            extraTrackType = NLETrackType.EFFECT
            layer = model.layerMax + 1
            addSlot(slot)
        })
        nleEditorContext.commit(CommitLevel.DONE)
        // The new effect is the selected one, so the list marks it.
        nleEditorContext.eventLiveData(PluginEventKeys.SELECTED_NLE_TRACK_SLOT).value = slot
    }

    fun updateEffect(resourcePath: String, resourceName: String, resourceId: String) {
        val effect = selectedEffect() ?: return
        effect.effectName = resourceName
        effect.effectSDKEffect = resource(resourcePath, resourceName, resourceId)
        nleEditorContext.commit(CommitLevel.DONE)
    }

    private fun resource(path: String, name: String, id: String) = NLEResourceNode().apply {
        resourceFile = path
        resourceName = name
        resourceId = id
    }

    companion object {
        private val MIN_DURATION = TimeUnit.MILLISECONDS.toMicros(100L)
        private val DEFAULT_DURATION = TimeUnit.SECONDS.toMicros(3L)
    }
}
