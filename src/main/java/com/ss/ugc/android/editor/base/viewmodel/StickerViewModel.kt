package com.ss.ugc.android.editor.base.viewmodel

import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLESegmentSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentSubtitleSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.core.AnimationType
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.StickerTransformParam
import java.util.concurrent.TimeUnit
import unnamed.EditViewModelFactory
import unnamed.SelectSlotEvent

/**
 * The editor's sticker actions (the SDK's StickerViewModel, missing in the tree): they edit the
 * sticker slots of the model through the editor context's sticker editor; the sticker they act on is
 * the selected one. Splitting, copying, info stickers and animation previews need the engine's
 * sticker resources: those do nothing.
 */
class StickerViewModel(activity: FragmentActivity) : BaseEditorViewModel(activity) {
    fun splitSlot() {}
    fun copySlot() {}
    fun removeSticker() {
        nleEditorContext.stickerEditor.removeSticker(CommitLevel.DONE)
    }
    /** The current sticker lasts three seconds from the play position (as a new image sticker does). */
    fun setStickerDefaultTime() {
        val start = TimeUnit.MILLISECONDS.toMicros(nleEditorContext.videoPlayer.currentPosition())
        nleEditorContext.stickerEditor.updateStickerTimeRange(start, start + TimeUnit.SECONDS.toMicros(3L))
    }
    fun applyInfoSticker(item: ResourceItem, param: StickerTransformParam) {}
    fun curTrackSlot(): NLETrackSlot? = nleEditorContext.stickerEditor.selectedSticker()
    fun curInfoOrImageSticker(): NLESegmentSticker? =
        curTrackSlot()?.mainSegment?.takeIf { curSticker() == null }?.let { NLESegmentSticker.dynamicCast(it) }

    /** The selected sticker when it is a text sticker. */
    fun curSticker(): NLESegmentTextSticker? = curTrackSlot()?.let { NLESegmentTextSticker.dynamicCast(it.mainSegment) }

    /** The flower file of the selected text sticker's style, empty when it has none. */
    fun selectedFlowerPath(): String = curSticker()?.style?.flower?.resourceFile ?: ""

    /** The font file of the selected text sticker's style, empty when it has none. */
    fun selectedFontPath(): String = curSticker()?.style?.font?.resourceFile ?: ""

    /** Whether the selected sticker is a subtitle. */
    val isSubtitle: Boolean
        get() = curTrackSlot()?.let { NLESegmentSubtitleSticker.dynamicCast(it.mainSegment) } != null

    /** Whether style edits of a subtitle go to every subtitle. */
    var shouldApplyToAllSubtitle = false

    /** The selected subtitle's style goes to every other subtitle of the model. */
    fun applyCurStatusToAllSubtitle() {
        val current = curTrackSlot()?.let { NLESegmentSubtitleSticker.dynamicCast(it.mainSegment) } ?: return
        nleEditorContext.nleEditor.model?.tracks?.forEach { track ->
            track.slots?.forEach { slot ->
                NLESegmentSubtitleSticker.dynamicCast(slot.mainSegment)?.let { if (it != current) it.style = current.style }
            }
        }
        nleEditorContext.nleEditor.commit()
    }

    /** The selected text sticker, or a new empty one, selected, when none is selected. */
    fun trySelectStickerOrAdd(): NLESegmentTextSticker? {
        curSticker()?.let { return it }
        val slot = nleEditorContext.stickerEditor.applyTextSticker()
        nleEditorContext.eventLiveData("select_sticker_event").value = SelectSlotEvent(slot)
        return curSticker()
    }

    /**
     * The text sticker's edits (made on its segment) go to the timeline at the level given; the
     * immediate flag only tells the engine to redraw at once.
     */
    fun updateTextSticker(immediate: Boolean = false, commitLevel: CommitLevel = CommitLevel.COMMIT) {
        if (curSticker() == null) return
        when (commitLevel) {
            CommitLevel.COMMIT -> nleEditorContext.nleEditor.commit()
            CommitLevel.DONE -> {
                nleEditorContext.nleEditor.commit()
                nleEditorContext.nleEditor.done()
            }
            else -> {}
        }
    }

    /** A text sticker left without text is taken off the timeline when its panel closes. */
    fun tryDeleteEmptySticker() {
        val sticker = curSticker() ?: return
        if (sticker.content.isNullOrEmpty()) {
            nleEditorContext.stickerEditor.removeSticker(CommitLevel.COMMIT)
        }
    }
    fun updateInfoOrImageSticker() {}
    fun startStickerAnimationPreview(slot: NLETrackSlot, type: AnimationType) {}
    fun stopStickerAnimationPreview(slot: NLETrackSlot) {}

    companion object {
        fun getInstance(activity: FragmentActivity): StickerViewModel =
            EditViewModelFactory.viewModelProvider(activity).get(StickerViewModel::class.java)
    }
}
