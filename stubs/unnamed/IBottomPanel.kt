package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.functions.IFunctionHandler
import com.ss.ugc.android.editor.base.functions.IFunctionManager

/**
 * Stand-in for the video editor SDK's missing IBottomPanel (outside code, not served by any
 * registry; written from its implementation unnamed.BottomPanel): the editor's function bar, its
 * item tree, handlers and listeners, shown in one container and its option panels in another.
 */
interface IBottomPanel {
    fun getPanelHolder(): PanelHolder

    fun setPanelHolder(holder: PanelHolder)

    /** Builds the bar from the tree (null: the host's configured tree). */
    fun initialize(tree: FunctionTree.Provider?)

    fun addListener(label: FuncBarListener)

    fun registerHandler(handler: IFunctionHandler)

    /** Selects the item of the track slot selected in the editor (null: none). */
    fun onSlotSelected(track: NLETrack?, slot: NLETrackSlot?)

    fun getFunctionManager(): IFunctionManager

    fun show()

    fun hide()

    fun onBackPressed(): Boolean

    fun refreshDefaultItem()
}
