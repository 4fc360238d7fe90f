package com.ss.ugc.android.editor.main.bottom.panel.anim

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideoAnimation
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.core.api.CommitLevel
import java.util.concurrent.TimeUnit
import unnamed.EditViewModelFactory

/**
 * The animation panel's view model (missing in the tree, written from its caller AnimFragment):
 * one per activity; it applies the in, out or combined animation ("in", "out", "combine") to the
 * selected clip, one of each type, tagged by type as the editor's animation handler tags them, and
 * sets its duration between the default and the clip's length (the slider's 0..1 fraction).
 */
class AnimViewModel(activity: FragmentActivity) : BaseEditorViewModel(activity) {

    /** The duration a new animation gets, in milliseconds. */
    val defaultAnimDuration = 500L

    /** The animation's duration as a fraction between the default (0) and the whole clip (1). */
    val durationProgressVal = MutableLiveData<Float>()

    /** Whether the selected clip has an animation of the panel's type (its duration can be set). */
    val showAnimDurationView = MutableLiveData<Boolean>()

    private fun selectedSlot(): NLETrackSlot? = nleEditorContext.getSelectedSlot()

    private fun animation(type: String, slot: NLETrackSlot?): NLEVideoAnimation? =
        slot?.videoAnims?.firstOrNull { it.getExtra(TYPE_KEY) == type }

    /** The selected clip's length in seconds (0 with no clip selected). */
    fun clipDuration(): Float = (selectedSlot()?.duration ?: 0L) / 1_000_000f

    fun selectedAnimPath(type: String): String? =
        animation(type, selectedSlot())?.segment?.effectSDKVideoAnimation?.resourceFile

    /** Puts the item's animation of this type on the selected clip (a new one in place of the others); no item (or no file) takes it off. */
    fun applyAnim(type: String, item: ResourceItem?) {
        val slot = selectedSlot() ?: return
        val path = item?.path
        val existing = animation(type, slot)
        if (path.isNullOrEmpty()) {
            if (existing != null) slot.removeVideoAnim(existing)
        } else if (existing != null) {
            existing.segment?.effectSDKVideoAnimation?.apply {
                resourceFile = path
                resourceId = item?.resourceId
            }
        } else {
            // A new animation takes the place of the clip's others (as the editor's handler does).
            slot.clearVideoAnim()
            slot.addVideoAnim(NLEVideoAnimation().apply {
                setExtra(TYPE_KEY, type)
                segment = NLESegmentVideoAnimation().apply {
                    effectSDKVideoAnimation = NLEResourceNode().apply {
                        resourceFile = path
                        resourceId = item?.resourceId
                        resourceType = NLEResType.ANIMATION_VIDEO
                    }
                }
            })
            setDuration(type, slot, TimeUnit.MILLISECONDS.toMicros(defaultAnimDuration))
        }
        nleEditorContext.commit(CommitLevel.DONE)
        updateDurationView(type)
    }

    /** Sets the animation's duration from the slider's fraction (0: the default, 1: the whole clip); done makes it one undo step. */
    fun updateAnimDuration(type: String, fraction: Float, isUpdate: Boolean) {
        val slot = selectedSlot() ?: return
        if (animation(type, slot) == null) return
        val min = TimeUnit.MILLISECONDS.toMicros(defaultAnimDuration)
        setDuration(type, slot, min + ((slot.duration - min) * fraction).toLong())
        nleEditorContext.commit(if (isUpdate) CommitLevel.DONE else CommitLevel.COMMIT)
        durationProgressVal.value = fraction
    }

    /** An in or combined animation starts with the clip, an out animation ends with it. */
    private fun setDuration(type: String, slot: NLETrackSlot, duration: Long) {
        val animation = animation(type, slot) ?: return
        val length = duration.coerceIn(0L, slot.duration)
        if (type == OUT) {
            animation.startTime = slot.duration - length
            animation.endTime = slot.duration
        } else {
            animation.startTime = 0L
            animation.endTime = length
        }
        animation.segment?.animationDuration = length
        animation.segment?.effectSDKVideoAnimation?.duration = length
    }

    fun updateDurationView(type: String) {
        val slot = selectedSlot()
        val animation = animation(type, slot)
        showAnimDurationView.value = animation != null
        if (slot != null && animation != null) {
            val min = TimeUnit.MILLISECONDS.toMicros(defaultAnimDuration)
            val range = slot.duration - min
            durationProgressVal.value = if (range > 0) ((animation.duration - min).toFloat() / range).coerceIn(0f, 1f) else 0f
        }
    }

    /** The editor changed (undo, redo, another clip): the panel's view follows. */
    fun onUpdate(type: String) = updateDurationView(type)

    companion object {
        private const val TYPE_KEY = "videoAnimationType"
        private const val OUT = "out"

        fun getInstance(activity: FragmentActivity): AnimViewModel =
            EditViewModelFactory.viewModelProvider(activity).get(AnimViewModel::class.java)
    }
}
