package com.ss.ugc.android.editor.base.functions

/**
 * Stand-in for the video editor SDK's missing IFunctionManager (outside code, not served by any
 * registry; written from unnamed.BottomPanel): the function bar's item tree, as the bar's handlers
 * and controller move in it.
 */
interface IFunctionManager {
    /** Shows the item's children in the bar. */
    fun expandFuncItem(item: FunctionItem)

    /** How many parents the item has up to the tree's root (a top-level item is 1 deep). */
    fun getDepthInFunctionTree(item: FunctionItem): Int
}
