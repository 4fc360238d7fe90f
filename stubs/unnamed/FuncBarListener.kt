package unnamed

import com.ss.ugc.android.editor.base.functions.FunctionItem

/**
 * Stand-in for the video editor SDK's missing FuncBarListener (outside code, not served by any
 * registry; written from unnamed.BottomPanel): told of the function bar's moves.
 */
interface FuncBarListener {
    /** The bar stepped back to this item (null: it closed its option panel). */
    fun onItemExpanded(item: FunctionItem?)

    fun onItemSelected(item: FunctionItem)

    /** The bar now shows this item's children. */
    fun onItemClicked(item: FunctionItem)

    fun onBackToRoot()
}
