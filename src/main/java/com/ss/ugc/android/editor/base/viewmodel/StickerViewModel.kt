package com.ss.ugc.android.editor.base.viewmodel

import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLESegmentSticker
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.core.AnimationType
import com.ss.ugc.android.editor.core.api.params.StickerTransformParam
import unnamed.EditViewModelFactory

/**
 * Stand-in for the video editor SDK's missing StickerViewModel (outside code, not served by any
 * registry): the sticker actions of the editor. They edit the NLE engine's sticker slots, which are
 * not built, so each does nothing and no sticker is ever selected.
 */
class StickerViewModel(activity: FragmentActivity) : BaseEditorViewModel(activity) {
    fun splitSlot() {}
    fun copySlot() {}
    fun removeSticker() {}
    fun setStickerDefaultTime() {}
    fun applyInfoSticker(item: ResourceItem, param: StickerTransformParam) {}
    fun curTrackSlot(): NLETrackSlot? = null
    fun curInfoOrImageSticker(): NLESegmentSticker? = null
    fun updateInfoOrImageSticker() {}
    fun startStickerAnimationPreview(slot: NLETrackSlot, type: AnimationType) {}
    fun stopStickerAnimationPreview(slot: NLETrackSlot) {}

    companion object {
        fun getInstance(activity: FragmentActivity): StickerViewModel =
            EditViewModelFactory.viewModelProvider(activity).get(StickerViewModel::class.java)
    }
}
