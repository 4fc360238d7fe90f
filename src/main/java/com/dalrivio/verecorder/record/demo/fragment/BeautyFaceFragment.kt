/*
 * Fragment that shows one tab's composer items in a horizontal list and forwards item clicks to a
 * listener. setTabItem and setItemClickListener return the fragment so the calls chain. The tab's
 * items reach the adapter only when the view is created.
 */
package com.dalrivio.verecorder.record.demo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrivio.verecorder.R
import com.volcengine.ck.res.bean.ComposerItem
import com.volcengine.ck.res.bean.ComposerTabItem
import unnamed.BeautyItemAdapter
import unnamed.OnComposerItemClickListener

class BeautyFaceFragment : Fragment() {

    interface ItemClickListener {
        fun onItemClick(item: ComposerItem)
    }

    private var tabItem: ComposerTabItem? = null
    /**
     * Created with the fragment rather than the view, so it outlives view recreation.
     */
    private val adapter = BeautyItemAdapter()
    private var itemClickListener: ItemClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.recorder_fragment_beauty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_beauty)
        // Items are handed to the adapter only here, so calling setTabItem after the view exists
        // does not refresh the list.
        tabItem?.let { adapter.setItems(it.items) }
        adapter.setOnItemClickListener(object : OnComposerItemClickListener {
            override fun onItemClick(item: ComposerItem, position: Int) {
                // The position is dropped, and with no listener set the click goes nowhere.
                itemClickListener?.onItemClick(item)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    fun setTabItem(tabItem: ComposerTabItem?) : BeautyFaceFragment {
        this.tabItem = tabItem
        return this
    }

    fun setItemClickListener(listener: ItemClickListener?) : BeautyFaceFragment {
        this.itemClickListener = listener
        return this
    }

    fun findSelectedItem(): ComposerItem? {
        // Returns the first selected item, or null when no tab is set or no item is selected.
        return tabItem?.items?.find { it.isSelected }
    }

    fun getCurrentTabItem(): ComposerTabItem? {
        return tabItem
    }

}
