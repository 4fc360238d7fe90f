/*
 * Interleaves divider rows, each carrying a DATA value, into a wrapped adapter's list, each placed
 * directly after a chosen delegate position. setDividers keeps the dividers twice: by delegate
 * position in dividerIndexList and by list row in dividerPositions. positionToDelegate and
 * positionFromDelegate convert between the two numberings. Every callback checks the row's view
 * type, then either binds a divider itself or forwards to the delegate with the translated
 * position. Structural delegate changes trigger a full refresh, because divider rows are tied to
 * delegate indices.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 为数据列表添加分割项的Adapter。
 */
abstract class DividerRecyclerViewAdapter<DATA>(val delegate: RecyclerView.Adapter<RecyclerView.ViewHolder>) :
    GridAwareAdapter() {

    companion object {
        /**
         * 分割项的ViewType
         */
        private const val DIVIDER_VIEW_TYPE = Integer.MIN_VALUE + 1
    }

    private val dividerIndexList = mutableListOf<Pair<Int, DATA>>()
    private val dividerPositions = mutableMapOf<Int, DATA>()

    init {
        delegate.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                // Maps both ends to list rows so the range also covers dividers inside it. E.g.
                // with dividers after 0 and 2, a change of (1, 2) becomes rows 2 to 4, which
                // include the divider at row 4.
                val p = positionFromDelegate(positionStart)
                val pEnd = positionFromDelegate(positionStart + itemCount)
                notifyItemRangeChanged(p, pEnd - p)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                val p = positionFromDelegate(positionStart)
                val pEnd = positionFromDelegate(positionStart + itemCount)
                notifyItemRangeChanged(p, pEnd - p, payload)
            }
        })
    }

    /**
     * 向列表中添加分割项，每一项Pair的[first]为分割项所在的数据项位置，[second]为分割项需要传递给[onBindDividerViewHolder]
     * 的参数；多个分割项的[first]相同时保留首次[first]出现的分割项，其余项舍弃。
     */
    fun setDividers(dividers: List<Pair<Int, DATA>>) {
        dividerIndexList.clear()
        // 排除掉first为负的分割项；去掉同位置下的多余分割项
        val validDividers = dividers.filter {
            it.first >= 0
        }.distinctBy {
            it.first
        }.apply {
            dividerIndexList.addAll(this)
        }
        if (validDividers.size > 1) { // 至少添加了两项有效分割项才进行分割项位置排序
            dividerIndexList.sortBy {
                it.first
            }
        }
        dividerPositions.clear()
        // Each divider lands one row after its data item, shifted by the dividers already placed,
        // so ascending order is required. E.g. dividers at 0 and 2 get rows 0+0+1=1 and 2+1+1=4,
        // giving data0, divider, data1, data2, divider, data3.
        dividerIndexList.forEach {
            // 记录分割项在列表中的位置
            dividerPositions[it.first + dividerPositions.size + 1] = it.second
        }
        notifyDataSetChanged()
    }

    fun positionToDelegate(position: Int): Int {
        // Subtracts the divider rows above this row, e.g. row 5 with dividers at rows 1 and 4 maps
        // to 5-2=3.
        return position - dividerPositions.filter { it.key < position }.size
    }

    fun positionFromDelegate(position: Int): Int {
        // Adds the dividers whose data item comes before the position, e.g. position 3 with
        // dividers after 0 and 2 gives 3+2=5.
        return dividerIndexList.filter { it.first < position }.size + position
    }

    /**
     * 返回已添加的分割项相关信息
     */
    fun getDividers(): Map<Int, DATA> = dividerPositions

    /**
     * 绑定分割项View Holder
     */
    abstract fun onBindDividerViewHolder(holder: RecyclerView.ViewHolder, data: DATA)

    /**
     * 创建分割项View Holder
     */
    abstract fun onCreateDividerViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        DIVIDER_VIEW_TYPE -> {
            onCreateDividerViewHolder(parent)
        }
        else -> {
            delegate.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            DIVIDER_VIEW_TYPE -> {
                val data = dividerPositions[position]!!
                onBindDividerViewHolder(holder, data)
            }
            else -> {
                delegate.onBindViewHolder(holder, positionToDelegate(position))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (getItemViewType(position)) {
            DIVIDER_VIEW_TYPE -> {
                onBindViewHolder(holder, position)
            }
            else -> {
                delegate.onBindViewHolder(holder, positionToDelegate(position), payloads)
            }
        }
    }

    /**
     * Counts delegate rows plus dividers after positions below the last one. An empty delegate
     * gives -1+0+1=0, and a divider after the last item is not counted.
     */
    override fun getItemCount(): Int = positionFromDelegate(delegate.itemCount - 1) + 1

    override fun getItemViewType(position: Int): Int =
        if (position in dividerPositions.keys) DIVIDER_VIEW_TYPE else delegate.getItemViewType(positionToDelegate(position))

    override fun getSpanSizeForGridLayoutManager(position: Int, gridLayoutManager: GridLayoutManager): Int = when {
        getItemViewType(position) == DIVIDER_VIEW_TYPE -> {
            // 分割项强制独占一行
            gridLayoutManager.spanCount
        }
        delegate is GridAwareAdapter -> {
            delegate.getSpanSizeForGridLayoutManager(positionToDelegate(position), gridLayoutManager)
        }
        else -> {
            1
        }
    }

    override fun isFullSpanForStaggeredGridLayoutManager(position: Int): Boolean = when {
        getItemViewType(position) == DIVIDER_VIEW_TYPE -> {
            // 分割项强制独占一行
            true
        }
        delegate is GridAwareAdapter -> {
            delegate.isFullSpanForStaggeredGridLayoutManager(positionToDelegate(position))
        }
        else -> {
            false
        }
    }
}
