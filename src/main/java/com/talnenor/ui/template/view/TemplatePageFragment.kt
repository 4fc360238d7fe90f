/*
 * Shows one template category's feed as a two-column staggered grid with pull-to-refresh and
 * tap-to-preview. onCreate reads the category from the arguments and builds the view model through
 * a factory. onCreateView inflates the layout, sets up the grid and adapter, observes the list and
 * has-more LiveData, then requests a load. The adapter is built from the view model, so onCreate
 * must finish before initViews runs.
 */
package com.talnenor.ui.template.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talnenor.ui.R
import com.talnenor.ui.template.TemplateFeedPreviewActivity
import com.talnenor.ui.template.viewmodel.TemplateNetPageModel
import unnamed.FeedClickTracker
import unnamed.TemplateCategory
import unnamed.TemplateFeedDataHolder
import unnamed.TemplateNetPageModelFactory
import unnamed.TemplateRecyclerAdapter

class TemplatePageFragment : Fragment() {

    /**
     * An instance field, so newInstance reads the key from the fragment it has just created.
     */
    private val argCategory = "arg_category"

    companion object {
        /**
         * The category travels in the arguments bundle, which lets onCreate read it again when the
         * fragment is recreated.
         */
        fun newInstance(category: TemplateCategory): TemplatePageFragment {
            val fragment = TemplatePageFragment()
            val bundle = Bundle()
            bundle.putParcelable(fragment.argCategory, category)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: TemplateRecyclerAdapter
    private lateinit var viewModel: TemplateNetPageModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModel initialization.
        arguments?.getParcelable<TemplateCategory>(argCategory)?.let {
            // If the arguments or the category are missing, the elvis branch throws, so every
            // later method can assume viewModel is set.
            viewModel = ViewModelProvider(this, TemplateNetPageModelFactory(it, requireActivity().application)).get(TemplateNetPageModel::class.java)
        } ?: throw Exception("no category")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.page_template_feed_net, container, false)
        initViews(rootView)
        observeViewModel()

        return rootView
    }

    override fun onStart() {
        super.onStart()
        setupRefresh()
    }

    private fun initViews(rootView: View) {
        refreshLayout = rootView.findViewById(R.id.refreshLayoutFeed)

        recyclerView = rootView.findViewById(R.id.feedRv)
        recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        recyclerView.itemAnimator = null
        val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        // With no gap handling, items are never moved between the two columns to fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        recyclerView.layoutManager = layoutManager
        adapter = TemplateRecyclerAdapter(viewModel)
        recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        // Data list.
        val feedLiveData = viewModel.categories
        // Each emission stops the refresh spinner and rebinds the whole list. The observer is tied
        // to the view's lifecycle, so it is removed when the view is destroyed.
        feedLiveData.observe(viewLifecycleOwner, Observer { talneNor ->
            refreshLayout.isRefreshing = false
            adapter.submitItems(talneNor)
            adapter.notifyDataSetChanged()
        })

        val stateLiveData = viewModel.hasMore
        stateLiveData.observe(viewLifecycleOwner, Observer { s ->
            adapter.hasMore = s
        })

        // The load is requested only after both observers are attached, and again on every view
        // creation.
        viewModel.loadCategories(true)
    }

    private fun setupRefresh() {
        // This runs on every onStart, so each call replaces the refresh and click listeners rather
        // than adding new ones.
        refreshLayout.setOnRefreshListener {
            viewModel.loadCategories(true)
        }

        adapter.setItemClickListener(object : TemplateRecyclerAdapter.ItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                FeedClickTracker.trackClick()
                // The shared holder is given the same LiveData and source before the preview
                // activity starts with the current list, the tapped view and its position.
                val builder = TemplateFeedDataHolder.INSTANCE
                builder.setTemplateListLiveData(viewModel.categories)
                builder.setCategory(viewModel.source)
                TemplateFeedPreviewActivity.Companion.start(requireActivity(), viewModel.categories.value, v, position)
            }
        })
    }
}
