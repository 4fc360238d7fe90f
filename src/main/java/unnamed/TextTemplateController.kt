/*
 * Declares what a text-template panel needs from its controller: refresh, reset and release,
 * lookups of template size and template by id, panel state and current time, selection and index
 * changes, and access to the sticker view model and text slots.
 */
package unnamed

import android.util.SizeF

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.viewmodel.TextTemplate
import com.ss.ugc.android.editor.base.viewmodel.adapter.StickerUIViewModel

interface TextTemplateController {
    fun refresh()

    fun reset()

    fun getTemplateSize(id: String): SizeF

    fun getTextTemplate(id: String): TextTemplate

    fun getPanelState(): TextPanelState

    fun getCurrentTime(): Long

    /**
     * 设置选中状态
     */
    fun setSelected(id: String, force: Boolean = false)

    fun setTemplateIndex(id: String, index: Int)

    fun isEditing(): Boolean

    fun getStickerViewModel(): StickerUIViewModel

    fun release()

    fun getTextSlots(): List<NLETrackSlot>

    fun selectSlot(slot: NLETrackSlot)
}
