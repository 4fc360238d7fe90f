package unnamed

import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.ss.ugc.android.editor.core.NLEEditorContext

/**
 * A text sticker's content as the text panel shows and writes it: the model keeps the plain text.
 */
object TextContentUtils {
    fun toDisplayText(content: String?): String = content ?: ""

    fun toContent(text: String): String = text

    /** A sticker without text is a new one: it takes its default time. */
    fun needsLayoutRefresh(content: String?): Boolean = content.isNullOrEmpty()

    /** The text sticker selected on the timeline, null when the selection is none or not text. */
    fun getCurrentTextSticker(context: NLEEditorContext): NLESegmentTextSticker? =
        context.getSelectedSlot()?.let { NLESegmentTextSticker.dynamicCast(it.mainSegment) }
}
