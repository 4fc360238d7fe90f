/*
 * Shows a paged news list with a strip of selected search keys, hosted either inside the base
 * filter screen (SR1 mode) or as a standalone view, as chosen by the isSr1 argument. onCreateView
 * builds the binding, then initView wires refresh, both lists, scroll and app-bar listeners and
 * the state collectors that feed them from NewsSr1ViewModel. onResume and onDismiss push the
 * current search keys into the view model, which reloads the list. Tapping the search container
 * opens NewsFilterActivity through filterLauncher; its result updates the view model's keys and
 * the keyword stored in the fragment arguments.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.filter.activity.NewsFilterActivity
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.news.viewmodel.NewsSr1ViewModel
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.FragmentNewsSr1Binding
import unnamed.AnalyticsTracker
import unnamed.NewsLoadStateAdapter
import unnamed.NewsPagingAdapter
import unnamed.Navigator
import unnamed.SearchKeyAdapter

@AndroidEntryPoint
class NewsSr1Fragment : Hilt_NewsSr1Fragment() {

    internal var binding: FragmentNewsSr1Binding? = null

    internal val adapter = NewsPagingAdapter()

    /**
     * Read once on first access; false when there are no arguments or the flag was never set.
     */
    private val isSr1 by lazy {
        arguments?.getBoolean("EXTRA_IS_SR1") == true
    }

    override fun getListView(): RecyclerView? = binding?.recyclerView

    override fun getRootViewLayoutId() = R.layout.fragment_news_sr1

    override fun getTotalCount() = adapter.itemCount
    override fun getFilterBarType(): Int = 3

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. Results other than RESULT_OK are ignored.
     */
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                result.data?.getParcelableArrayListExtra<SearchKeyInfo>("searchKey")?.let { key ->
                    viewModel.updateSelectedSearchKeys(key)
                }

                // A returned keyword is stored in the arguments so the next launchFilter passes it
                // back to the filter screen. Without one, the stored keyword is overwritten with
                // an empty string so an earlier keyword does not carry over.
                result.data?.getStringExtra("keyword")?.let { key ->
                    this.arguments?.let {
                        it.putString("keyword", key)
                    }
                } ?: run {
                    this.arguments?.putString("keyword", "")
                }
            }
        }

    internal val viewModel: NewsSr1ViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // In SR1 mode the base call runs first, and this layout is bound to the rootView it leaves
        // behind. The returned root is then swapped for filterBinding's root, and the app bar is
        // hidden. The other mode inflates the layout directly and returns it as the root.
        if (isSr1) {
            super.onCreateView(inflater, container, savedInstanceState)
            binding = FragmentNewsSr1Binding.bind(rootView)
            rootView = filterBinding?.root
            binding?.appBarLayout?.setVisibility(View.GONE)
        } else {
            binding = FragmentNewsSr1Binding.inflate(inflater, container, false)
            rootView = binding?.root
        }

        // Set before initView so the data-bound views and the collectors launched there have a
        // view lifecycle to follow.
        binding?.lifecycleOwner = viewLifecycleOwner
        initView()

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume because onDismiss rewrites this argument to "biz".
        val source = arguments?.getString("GASource") ?: ""
        viewModel.updateGaSource(source)
        // During a view transition, a reload happens only in SR1 mode and only when the base has
        // handled a region change (isRegionChangedHandled). Otherwise SR1 reloads from its search
        // keys and the non-SR1 mode loads news directly.
        if (isFilterUpdated()) {
            if (isSr1 && isRegionChangedHandled()) {
                onDismiss()
            }
        } else {
            markFilterUpdated(true)
            if (isSr1) {
                viewModel.updateSelectedSearchKeys(getSearchKeys())
            } else {
                viewModel.loadInitialKeys()
            }
        }
    }

    override fun onDismiss() {
        // Marks later analytics as coming from "biz", refreshes the filter summary, then reloads
        // the list from the keys the base currently holds.
        arguments?.putString("GASource", "biz")
        refreshFilterSummary()
        viewModel.updateSelectedSearchKeys(getSearchKeys())
    }

    override fun initView() {
        // Nothing is wired until a binding exists; onCreateView calls this only after assigning
        // it.
        if (binding == null) return
        attachScrollListener(getListView())
        setupSwipeRefresh()
        setupRecyclerView()
        setupKeyRecycler()
        setupScrollListeners()
    }

    override fun loadData() {
        // These are set through the class name, so the limit of 3 applies wherever
        // NewsFilterViewModel reads them, not just in this fragment.
        NewsFilterViewModel.maxThemeLine = 3
        NewsFilterViewModel.maxKeywordLine = 3
    }

    private fun setupSwipeRefresh() {
        setupSwipeRefreshLayout(binding?.swipeRefresh, false, true)
        binding?.swipeRefresh?.setOnRefreshListener {
            // Pull-to-refresh asks the paging adapter to reload; the load-state footer's retry
            // only repeats a failed load.
            adapter.refresh()
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.itemAnimator = null
        binding?.recyclerView?.adapter = adapter.withLoadStateFooter(
            footer = NewsLoadStateAdapter { adapter.retry() },
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Bound to CREATED on the view lifecycle, so collection keeps running while the
            // fragment is stopped and stops only when its view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectLoadStates(this@NewsSr1Fragment)
            }
        }
    }

    private fun setupKeyRecycler() {
        binding?.keyRecyclerView?.itemAnimator = null
        binding?.keyRecyclerView?.adapter = SearchKeyAdapter()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectKeyState(this@NewsSr1Fragment)
            }
        }
    }

    private fun setupScrollListeners() {
        // RecyclerView scroll listener for title/subtitle visibility
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scroll callbacks are ignored while isActive is false.
                if (!isActive) return
                // Title visibility
                binding?.titleText?.let { title ->
                    val canScrollUp = recyclerView.canScrollVertically(-1)
                    // canScrollVertically(-1) is true once the list has left its top, so the
                    // in-list title shows only when the first row is fully at the top. Its text is
                    // reset each time it reappears.
                    title.visibility = if (canScrollUp) {
                        View.GONE
                    } else {
                        binding?.titleText?.text = getString(R.string.news_sr1_title)
                        View.VISIBLE
                    }
                }
                // Subtitle visibility using recycler child tag
                val firstIsTag = (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                    val firstVisiblePosition =
                        layoutManager.findFirstVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
                    val firstVisibleView = firstVisiblePosition?.let { layoutManager.findViewByPosition(it) }
                    firstVisibleView?.tag == true
                } ?: false
                binding?.subtitleText?.text = viewModel.getSubtitle()
                binding?.subtitleText?.visibility = if (firstIsTag) View.VISIBLE else View.GONE
            }
        })

        // AppBarLayout collapse/expand handling
        binding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            NewsSr1FilterLayerFragment.dismiss(childFragmentManager)
            // Any offset change closes the filter layer. The activity title is blanked while the
            // in-layout title is actually on screen and filled in otherwise, so the title shows in
            // only one place.
            activity?.title = if (isViewVisible(binding?.titleText)) "" else getString(R.string.news_sr1_title)
        })

        // Button click listeners
        binding?.scrollTop?.setOnClickListener { onBannerClick(it) }
        binding?.searchContainer?.setOnClickListener { onSearchClick(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the list and key collectors, which run until the view is destroyed, filter
            // state is collected only while the fragment is started and restarts on each start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectFilterState(this@NewsSr1Fragment)
            }
        }
    }

    /**
     * A null view gives false. Otherwise the view must be VISIBLE and have a non-empty part on
     * screen; getGlobalVisibleRect returning true alone is not enough.
     */
    private fun isViewVisible(view: View?): Boolean {
        val scrollBounds = Rect()
        return view?.getGlobalVisibleRect(scrollBounds) == true &&
                view?.visibility == View.VISIBLE &&
                scrollBounds.height() > 0 && scrollBounds.width() > 0
    }

    private fun onBannerClick(view: View) {
    }

    private fun onSearchClick(view: View) {
        launchFilter(viewModel.getCurrentSearchKeys())
    }

    private fun launchFilter(list: List<SearchKeyInfo>) {
        val launcher = filterLauncher
        // Returns without launching when the fragment has no context, as after detaching.
        val context = context ?: return
        // The region falls back to mRegionID when the arguments lack one. The keyword may be null.
        // The key list and any hide/selected options are copied into ArrayLists for the intent.
        NewsFilterActivity.createIntent(
            context,
            arguments?.getInt("regionId", mRegionID) ?: mRegionID,
            arguments?.getString("keyword"),
            ArrayList(list),
            viewModel.getCurrentHideAndSelectedOptions()?.let { ArrayList(it) },
        )
            .let(launcher::launch)
    }

    private fun trackPage(url: String) {
        val regionId = arguments?.getInt("regionId", mRegionID) ?: mRegionID
        val tracker = AnalyticsTracker.getInstance()
        val application = NorviTixApplication.getInstance(
            arrayOfNulls<Any>(0),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt(),
        ) as NorviTixApplication
        tracker.trackEvent(
            application,
            GAActionGroupEnum.SpecialListingRelated.getGaTagName(),
            GAActionNameEnum.ARTICLEGETLIST.getGaTagName(),
            "CityID:$regionId; Sr:Home;url:$url",
        )
        Navigator.openWebView(this, url)
    }

    companion object {

        /**
         * Search keys are stored only when non-null. GASource is stored even when null, so
         * onResume's fallback turns it into an empty source.
         */
        fun newInstance(
            isGuest: Boolean,
            regionId: Int,
            isSr1: Boolean,
            searchKeys: ArrayList<SearchKeyInfo>?,
            GASource: String? = null,
        ): NewsSr1Fragment {
            with(Bundle()) {
                putBoolean("EXTRA_IS_GUEST", isGuest)
                putInt("regionId", regionId)
                putBoolean("EXTRA_IS_SR1", isSr1)
                searchKeys?.let {
                    putParcelableArrayList("searchKey", it)
                }
                putString("GASource", GASource)
                return NewsSr1Fragment().apply { arguments = this@with }
            }
        }
    }
}
