package com.ss.ugc.android.editor.components.mask

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLEMask
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentMask
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.core.api.CommitLevel
import unnamed.MaskSegmentState
import unnamed.PluginEventKeys

/**
 * The mask panel's view model (missing in the tree, written from its caller VideoMaskFragment):
 * one per activity; it reads and sets the mask of the selected clip (its shape resource, its
 * feather from 0 to 1 and whether it is inverted).
 */
class VideoMaskViewModel(activity: FragmentActivity) : BaseEditorViewModel(activity) {

    /** The mask frame the preview draws: the selected clip's while the panel is up, else null. */
    val maskSegmentState = nleEditorContext.eventLiveData(PluginEventKeys.MASK_SEGMENT_STATE_CHANGE_EVENT)

    /** Told the play time when a keyframe changes the mask (no keyframe editor is in the build). */
    val keyframeUpdateState = MutableLiveData<Long>()

    private fun selectedMask(): NLESegmentMask? = getSelectedSlot()?.masks?.firstOrNull()?.segment

    val currentMaskFeather: Float get() = selectedMask()?.feather ?: 0f

    val currentMaskInvert: Boolean get() = selectedMask()?.invert ?: false

    fun getSelectedSlot(): NLETrackSlot? = nleEditorContext.getSelectedSlot()

    fun show() {
        maskSegmentState.value = getSelectedSlot()?.let { MaskSegmentState(it) }
    }

    fun hide() {
        maskSegmentState.value = null
    }

    /** The list entry of the selected clip's mask, by its file; 0 (the none entry) without one. */
    fun getFetchResIndex(resources: List<ResourceItem>): Int {
        val path = selectedMask()?.effectSDKMask?.resourceFile ?: return 0
        return resources.indexOfFirst { it.path == path }.coerceAtLeast(0)
    }

    /** Puts the chosen shape on the selected clip in place of its mask; the none entry (no file) takes it off. */
    fun updateMask(item: ResourceItem) {
        val slot = getSelectedSlot() ?: return
        slot.clearMask()
        if (item.path.isNotEmpty()) {
            val resource = NLEResourceNode().apply {
                resourceFile = item.path
                resourceId = item.resourceId
                resourceName = item.name
            }
            slot.addMask(NLEMask().apply { segment = NLESegmentMask().apply { effectSDKMask = resource } })
        }
        nleEditorContext.commit(CommitLevel.DONE)
        show()
    }

    /** While dragging (done false) the edit is applied; on release it becomes one undo step. */
    fun updateFeather(feather: Float, done: Boolean) {
        val mask = selectedMask() ?: return
        mask.feather = feather
        nleEditorContext.commit(if (done) CommitLevel.DONE else CommitLevel.COMMIT)
    }

    fun updateInvert(invert: Boolean) {
        val mask = selectedMask() ?: return
        mask.invert = invert
        nleEditorContext.commit(CommitLevel.DONE)
    }
}
