package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.base.functions.IFunctionManager

/**
 * Stand-in for the video editor SDK's missing FunctionTree (outside code, not served by any
 * registry; written from unnamed.BottomPanel): the function bar's item tree as the host gives it.
 */
object FunctionTree {
    interface Provider {
        /** The top-level items. */
        fun getFunctionItems(): List<FunctionItem>?

        /** The item for the selected track slot (null: none). */
        fun getItemForSlot(track: NLETrack, slot: NLETrackSlot, manager: IFunctionManager): FunctionItem?

        /** Whether leaving the item selects its parent rather than closing the option panel. */
        fun shouldSelectParent(item: FunctionItem): Boolean

        fun getDefaultItem(): FunctionItem?
    }
}
