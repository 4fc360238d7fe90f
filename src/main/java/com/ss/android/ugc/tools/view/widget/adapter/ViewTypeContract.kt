/*
 * Reserved view types for header, footer and divider rows, taken from the lowest values of the Int
 * range.
 */
package com.ss.android.ugc.tools.view.widget.adapter

object ViewTypeContract {
    /**
     * 用于表示header的viewType
     */
    const val ITEM_VIEW_TYPE_HEADER = Int.MIN_VALUE + 2

    /**
     * 用于表示footer的viewType
     */
    const val ITEM_VIEW_TYPE_FOOTER = Int.MIN_VALUE

    /**
     * 用于表示divider的viewType
     */
    const val ITEM_VIEW_TYPE_DIVIDER = Int.MIN_VALUE + 1

}
