/*
 * Shows media items in a four-column grid whose data source each subclass supplies through
 * observeItems. onCreate gets two view models scoped to the host activity, so sibling fragments of
 * that activity share them. onCreateView then inflates the layout and builds the adapter, which
 * needs pickerViewModel, so onCreate must run first. Items flow from the subclass's observation
 * into the adapter. The latest list is cached, so a recreated view can be refilled without
 * observing again.
 */
package com.talnenor.ui.gallery.album.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnenor.ui.R
import com.talnenor.ui.gallery.viewmodel.GalleryDataViewModel
import com.talnenor.ui.gallery.viewmodel.GalleryPickerViewModel
import com.ss.android.ugc.cut_log.LogUtil
import unnamed.DisplayUtils
import unnamed.GridSpacingItemDecoration
import unnamed.MediaData
import unnamed.PickerAdapter

abstract class BasePickerFragment : Fragment() {

    private lateinit var adapter: PickerAdapter

    lateinit var pickerViewModel: GalleryPickerViewModel
    lateinit var dataViewModel: GalleryDataViewModel
    /**
     * Read only once, when the view is built, and handed to the adapter; assigning it afterwards
     * does not reach the current adapter.
     */
    var callback: PickerAdapter.OnItemClickListener? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Stays true when the view is recreated, because the subclasses tie their observers to the
     * fragment's lifecycle rather than the view's.
     */
    private var itemsObserved = false
    private var lastItems: List<MediaData>? = null

    abstract fun observeItems(onItems: (List<MediaData>) -> Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.d(TAG, "create")
        pickerViewModel = ViewModelProvider(
            this.requireActivity(),
            object : ViewModelProvider.Factory {
                // This factory is used only when the activity holds no GalleryPickerViewModel yet;
                // otherwise the existing instance is returned.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return GalleryPickerViewModel(requireActivity().application) as T
                }
            }
        ).get(GalleryPickerViewModel::class.java)
        dataViewModel = ViewModelProvider(
            this.requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(this.requireActivity().application)
        ).get(GalleryDataViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_default_picker, container, false)
        recyclerView = view.findViewById(R.id.materialRecycleView)
        setupRecyclerView()
        return view
    }

    private fun setupRecyclerView() {
        val context = requireContext()
        val activity = requireActivity()
        adapter = PickerAdapter(context, activity, pickerViewModel)
        adapter.listener = callback
        val layoutManager = GridLayoutManager(context, SPAN_COUNT)
        recyclerView.layoutManager = layoutManager
        val itemMargin = DisplayUtils.dpToPx(ITEM_MARGIN)
        // same spacing horizontally and vertically
        recyclerView.addItemDecoration(GridSpacingItemDecoration(SPAN_COUNT, itemMargin, false))
        recyclerView.recycledViewPool.setMaxRecycledViews(0, 30)
        recyclerView.adapter = adapter
        if (!itemsObserved) {
            itemsObserved = true
            // The lambda reads the adapter property each time it fires, so after the view is
            // recreated it feeds the newest adapter.
            observeItems { lastItems = it; adapter.submitItems(it) }
        } else {
            lastItems?.let { adapter.submitItems(it) }
        }
    }

    fun observeAdapter() {
        // Adds a further observation; unlike the first one, it does not update lastItems.
        observeItems { adapter.submitItems(it) }
    }

    companion object {
        const val TAG = "cutui.BasePickerFragment"
        const val SPAN_COUNT = 4
        const val ITEM_MARGIN = 2f
    }
}
