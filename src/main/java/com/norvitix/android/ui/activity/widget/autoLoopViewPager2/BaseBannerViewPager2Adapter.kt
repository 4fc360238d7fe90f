package com.norvitix.android.ui.activity.widget.autoLoopViewPager2

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter base for [BannerViewPager2]. In loop mode it reports Int.MAX_VALUE pages, so the pager
 * can be swiped endlessly from a start page in the middle; [getRealPosition] maps a pager position
 * back to an index of the data.
 */
abstract class BaseBannerViewPager2Adapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private val data = ArrayList<T>()
    private var canLoop = true

    fun setCanLoop(canLoop: Boolean) {
        this.canLoop = canLoop
    }

    fun setData(list: List<T>) {
        data.clear()
        data.addAll(list)
    }

    fun getData(): List<T> = data

    fun getRealPosition(position: Int): Int = if (data.isEmpty()) 0 else position % data.size

    override fun getItemCount(): Int = if (canLoop && data.size > 1) Int.MAX_VALUE else data.size
}
