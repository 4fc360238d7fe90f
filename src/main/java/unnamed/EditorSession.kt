package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.core.NLEEditorContext

/**
 * The edit's audio count, as the music lists check it against their limit (missing in the tree,
 * written from its callers): the slots on the model's audio tracks.
 */
object EditorSession {
    fun getAudioCount(context: NLEEditorContext): Int =
        context.getNLEModel().tracks.filter { it.trackType == NLETrackType.AUDIO }.sumOf { it.slots.size }
}
