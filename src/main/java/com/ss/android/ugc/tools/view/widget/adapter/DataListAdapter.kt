/*
 * Holds the adapter's items in one private list that all mutators edit and getItemCount reads. The
 * plain mutators raise the matching RecyclerView notification, while the Quietly variants leave
 * notifying to the caller.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * 支持data结构的Adapter
 */
abstract class DataListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mutableDataList = mutableListOf<T>()

    /**
     * 在Adapter的子类中获取创建数据项而无需拷贝
     */
    protected val dataList: List<T>
        get() = mutableDataList

    /**
     * 设置列表中的所有项
     */
    fun setData(data: List<T>?) {
        setDataQuietly(data)
        notifyDataSetChanged()
    }

    /**
     * 设置列表中的所有项但不通知ui刷新
     */
    open fun setDataQuietly(data: List<T>?) {
        // The caller's list is copied into the backing list, so later changes to it do not reach
        // the adapter; null leaves the adapter empty.
        mutableDataList.clear()
        if (data != null) {
            mutableDataList.addAll(data)
        }
    }

    /**
     * 在末尾追加新项
     */
    open fun appendData(add: List<T>?) {
        if (add != null) {
            // The old size is the insert start, e.g. 3 items plus 2 appended notify the range (3,
            // 2).
            val pos = mutableDataList.size
            mutableDataList.addAll(add)
            notifyItemRangeInserted(pos, add.size)
        }
    }

    /**
     * 插入新项
     */
    fun insertData(insert: List<T>?, position: Int) {
        if (insert != null) {
            // position must lie in 0..size, or addAll throws IndexOutOfBoundsException.
            mutableDataList.addAll(position, insert)
            notifyItemRangeInserted(position, insert.size)
        }
    }

    /**
     * 更新单个项
     */
    fun update(data: T?, position: Int) {
        // A null item is ignored without notifying; position must be an existing index.
        if (data != null) {
            mutableDataList[position] = data
            notifyItemChanged(position)
        }
    }

    /**
     * 清除所有项
     */
    fun clearData() {
        clearDataQuietly()
        notifyDataSetChanged()
    }

    /**
     * 清除所有项但不通知ui刷新
     */
    fun clearDataQuietly() {
        mutableDataList.clear()
    }

    /**
     * 获得数据集合的副本，对获取出的副本修改不会对原本数据集合造成影响
     */
    fun getData() = mutableDataList.toMutableList()

    /**
     * 使用索引从集合中获取元素
     */
    fun getData(position: Int): T = mutableDataList[position]

    final override fun getItemCount(): Int = mutableDataList.size

}
