/*
 * Interface that reports a RecyclerView's layout orientation and whether its layout is reversed.
 */
package com.ss.android.ugc.tools.view.widget.adapter.stickyheader.util

import androidx.recyclerview.widget.RecyclerView

interface OrientationProvider {

    fun getOrientation(recyclerView: RecyclerView): Int

    fun isReverseLayout(recyclerView: RecyclerView): Boolean
}
