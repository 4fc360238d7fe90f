/*
 * Lists the options of one composer item in a horizontal list. Each click is reported as an (item,
 * index) pair to itemSelection in the effect view model, which is scoped to the activity. A parent
 * hands the composer item to showItems, which replaces the adapter's data.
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
import com.dalrivio.verecorder.record.demo.PreviewEffectViewModel
import com.volcengine.ck.res.bean.ComposerItem
import unnamed.MakeupOptionAdapter
import unnamed.OnItemClickCallback
import unnamed.previewEffectViewModel

class MakeupOptionFragment : Fragment() {
    private lateinit var viewModel: PreviewEffectViewModel
    private var currentItem: ComposerItem? = null
    /**
     * Created with the fragment rather than with its view, so showItems can fill it before
     * onViewCreated attaches it, and the same adapter is reattached when the view is recreated.
     */
    private val makeupAdapter = MakeupOptionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = requireActivity().previewEffectViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.recorder_fragment_makeup_option, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val makeupOption = view.findViewById<RecyclerView>(R.id.rv_makeup_option)
        makeupOption.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        makeupAdapter.setOnItemClickListener(object : OnItemClickCallback {
            override fun onItemClick(item: ComposerItem, index: Int) {
                viewModel.itemSelection.value = Pair(item, index)
            }
        })
        makeupOption.adapter = makeupAdapter
    }

    /**
     * Does nothing when item or its items list is null; otherwise it replaces all entries and
     * redraws the whole list.
     */
    fun showItems(item: ComposerItem?) {
        item?.apply { this.items?.let {
            makeupAdapter.setData(it)
            makeupAdapter.notifyDataSetChanged()
        } }
    }
}
