/*
 * Handles touches on video-cover track slots in the editor preview. Touch down selects the slot,
 * and touch up either keeps that selection or clears it. attachTo must run first, because it fills
 * the view models and editor context that every later step reads. Before that they are null, so
 * the ?. calls do nothing. Selection state lives in SelectionStore under three keys, and touch
 * down records in a flag whether the touched slot was already selected before touch up reads it.
 */
package unnamed

import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.INLEStickerRuntime
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.base.viewmodel.adapter.StickerUIViewModel
import com.ss.ugc.android.editor.components.base.texteditor.ICKStyleTextEditor
import com.ss.ugc.android.editor.core.NLEEditorContext

open class TextStickerTouchHandler : BaseTrackTouchHandler() {

    private var stickerViewModel: StickerViewModel? = null
    private var uiViewModel: StickerUIViewModel? = null
    private var editorContext: NLEEditorContext? = null
    private val selectionListener = DefaultSelectionListener()
    /**
     * Set on each touch down from the stored selection as it was before that touch overwrote it,
     * then read by the following touch up.
     */
    private var wasSelectedOnTouchDown = false

    override fun attachTo(activity: FragmentActivity, container: FrameLayout) {
        super.attachTo(activity, container)
        uiViewModel = StickerUIViewModel.getJSHierarchy(activity)
        stickerViewModel = StickerViewModel.getInstance(activity)
        editorContext = EditorContextHolder.getEditorContext(activity)
        registerSelectionListener(selectionListener)
    }

    override fun getStickerRuntime(): INLEStickerRuntime? {
        // Gives the sticker API only when canKeepMediaPeriodHolder reports true; otherwise, or
        // with no context attached, the result is null.
        val session = if (editorContext?.canKeepMediaPeriodHolder() == true) editorContext?.containerColor_0d7_KjUmaterial3_release_2()?.stickerApi else null
        return session
    }

    override fun canHandleSlot(trackInfo: NLETrack, slot: NLETrackSlot): Boolean {
        val value = previewPanelViewModel()?.accessgetDefaultAlphaAndScaleSpringp()?.value
        // A null cover value counts as disabled; && stops at the first false, so the base check
        // and SlotValidator run only for an enabled cover.
        return value?.cover?.enable == true && super.canHandleSlot(trackInfo, slot) && SlotValidator.isValidSlot(slot)
    }

    override fun onSlotTouchUp(trackInfo: NLETrack, slot: NLETrackSlot, event: MotionEvent): Boolean {
        super.onSlotTouchUp(trackInfo, slot, event)
        // Touching the slot that was already stored as selected before touch down clears the
        // selection: first the track, then the slot, then an event with a null slot.
        if (wasSelectedOnTouchDown) {
            editorContext?.let {
                SelectionStore.put(it, "selected_video_cover_track", null)
                SelectionStore.put(it, "selected_video_cover_track_slot", null)
                SelectionStore.put(it, "slot_select_change_event", SelectionEvent(null, true))
            }
            // Null tells the preview panel that no slot is selected, matching the cleared store.
            previewPanelViewModel()?.getPercentDownloaded(null)
        } else {
            val selectedUuid = editorContext?.let(SelectionStore::getSelectedSlot)?.uuid
            // The text editor is hidden only when a different, non-blank selection exists, so
            // touching the selected slot again leaves it open.
            if (selectedUuid?.isNotBlank() == true && selectedUuid != slot.uuid) {
                EditorRegistry.find(ICKStyleTextEditor::class.java).hide()
            }
            editorContext?.let {
                SelectionStore.put(it, "selected_video_cover_track_slot", slot)
                SelectionStore.put(it, "selected_video_cover_track", SlotKeyProvider.keyFor(editorContext!!, slot))
                SelectionStore.put(it, "slot_select_change_event", SelectionEvent(slot, true))
            }
            // Hands the preview panel the touched track and slot as its new selection.
            previewPanelViewModel()?.getPercentDownloaded(Pair(trackInfo, slot))
        }
        return true
    }

    override fun onSlotTouchDown(trackInfo: NLETrack, slot: NLETrackSlot, event: MotionEvent): Boolean {
        super.onSlotTouchDown(trackInfo, slot, event)
        // Compared before the writes below replace the stored slot; otherwise every touch up would
        // see its own slot as already selected.
        wasSelectedOnTouchDown = slot.uuid == editorContext?.let(SelectionStore::getSelectedSlot)?.uuid
        // Same rule as in touch up: hide the text editor only when switching away from another
        // stored selection.
        if (!editorContext?.let(SelectionStore::getSelectedSlot)?.uuid.isNullOrBlank()) {
            if (slot.uuid != editorContext?.let(SelectionStore::getSelectedSlot)?.uuid) {
                EditorRegistry.find(ICKStyleTextEditor::class.java).hide()
            }
        }
        // Written in the order slot, track key, change event, so listeners of the event see the
        // other two keys already updated.
        editorContext?.let {
            SelectionStore.put(it, "selected_video_cover_track_slot", slot)
            SelectionStore.put(it, "selected_video_cover_track", SlotKeyProvider.keyFor(editorContext!!, slot))
            SelectionStore.put(it, "slot_select_change_event", SelectionEvent(slot, true))
        }

        previewPanelViewModel()?.getPercentDownloaded(Pair(trackInfo, slot))

        // Every touch down asks the UI to show the text panel.
        uiViewModel?.showTextPanelEvent?.value = StickerPanelEvent(true)
        // Always reports the touch as consumed, as onSlotTouchUp does.
        return true
    }
}
