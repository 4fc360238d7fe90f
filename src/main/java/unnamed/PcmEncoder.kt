/*
 * Declares an editor component that is set up through init and labels, takes function handlers,
 * inserts separators into track slots, and can be flushed, reset and released.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.functions.IFunctionHandler
import com.ss.ugc.android.editor.base.functions.IFunctionManager

interface PcmEncoder {
    fun functionManager(): IFunctionManager

    fun setTimeout(timeout: EditorOptions)

    fun order(): EditorOptions

    /**
     * Options default to null, so init can be called with no arguments.
     */
    fun init(options: EditorSetup.Options? = null)

    fun setLabel(label: EditorLabel)

    fun injectSeparator(track: NLETrack, slot: NLETrackSlot)

    fun addFunctionHandler(handler: IFunctionHandler)

    fun flush()

    fun reset()

    fun isEnabled(): Boolean

    fun release()
}
