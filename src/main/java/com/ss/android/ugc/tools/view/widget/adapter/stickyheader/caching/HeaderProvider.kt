package com.ss.android.ugc.tools.view.widget.adapter.stickyheader.caching

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Header provider provides header views for the sticking
 */
interface HeaderProvider {
    /**
     * Should return a header for the position on an expected time
     * This method can be called many times for the same position [position] so please
     * provide same header each time if you have no reason to do it differently
     * @param recyclerView RecyclerView
     * @param position Position of the header in the Adapter
     */
    fun getHeader(recyclerView: RecyclerView, position: Int): View?

    /**
     * Invalidates current set of headers because of a significant change at the underlying data which could break
     * position and existence state of given headers
     */
    fun invalidate()
}
