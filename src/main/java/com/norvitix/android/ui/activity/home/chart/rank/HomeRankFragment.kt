/*
 * Shows one ranked chart: a row of filter chips above a paged list that sits between an issue-date
 * header and a description footer. The view model is built from the fragment arguments and a chart
 * service. While the view is STARTED, the fragment collects three view model flows: UI state, list
 * key and issue date. Each new list key cancels the running paging collection, reports analytics
 * and builds a new footer. The first page that arrives afterwards installs a fresh header, gallery
 * and footer ConcatAdapter. Login and bookmark results come back through two activity-result
 * launchers handed to the bookmark widget.
 */
package com.norvitix.android.ui.activity.home.chart.rank

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitix.android.R
import com.norvitix.android.network.models.ChartSR1Model
import com.norvitix.android.network.services.HomeChartService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetWrapper
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.belritec.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ChartGalleryAdapter
import unnamed.ChartListAdapter
import com.norvitix.android.ui.activity.chart.ChartDescItem
import unnamed.MultiTypeAdapter
import com.norvitix.android.ui.enums.ChartTypeEnum
import unnamed.DateTimeUtils
import unnamed.DateTextFormatter
import unnamed.FragmentHomeRankBinding
import unnamed.AnalyticsTracker
import com.norvitix.android.ui.activity.chart.ChartDateItem
import unnamed.RankViewModelFactory
import unnamed.Executable

/**
 * Implements Executable so that the host can call execute to jump the list back to its top.
 */
class HomeRankFragment : NorviTixSuperFragment(), Executable {
    companion object {
        @JvmStatic
        fun create(bundle: Bundle? = null): HomeRankFragment {
            return HomeRankFragment().apply { arguments = bundle }
        }
    }

    /**
     * Receives the selected chart type, or 0 when none is selected, on every updateChartMode call.
     */
    private var onCountChanged: ((Int) -> Unit)? = null
    private var _binding: FragmentHomeRankBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView has assigned _binding.
     */
    private val binding get() = checkNotNull(_binding)
    private var listAdapter: ChartListAdapter? = null
    /**
     * Stays null from each list-key change until the first PagingData arrives, which tells
     * submitPagingData to build a new adapter chain.
     */
    private var galleryAdapter: ChartGalleryAdapter? = null
    /**
     * Holds the prefixed screen name from the previous updateChartMode call. It is sent as the
     * next event's label and passed to each new gallery adapter.
     */
    private var gaLabel: String? = null
    /**
     * Set by clickItemById to suppress exactly one trackEvent call, then reset by updateChartMode.
     */
    private var skipNextGa: Boolean = false


    /**
     * Reads the application context, so it must first be touched after the fragment is attached.
     * startSubPage falls back to 6 both when the key is absent and when arguments are null.
     */
    private val viewModel: HomeExploreViewModel by viewModels {
        RankViewModelFactory(
            context?.applicationContext as Application,
            RetrofitModule().createApiService(
                context, HomeChartService::class.java, mCountryId
            ) as HomeChartService,
            mRegionID,
            rankType,
            arguments?.getInt("startSubPage", 6) ?: 6
        ) as ViewModelProvider.Factory
    }
    /**
     * Matches the "ranktag" argument against RankType ids. The result is null when arguments are
     * null or no id matches.
     */
    private val rankType by lazy {
        val rankTag = arguments?.getInt("ranktag")
        HomeExploreHostFragment.Companion.RankType.values().firstOrNull { it.id == rankTag }
    }
    /**
     * Kept for the whole view, unlike footerAdapter, which is replaced on each list key. Every
     * ConcatAdapter built here shares this one header.
     */
    private val headerAdapter = MultiTypeAdapter().apply { setHasStableIds(false) }
    private var footerAdapter = MultiTypeAdapter()

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment is created. The lambda only runs later, so it can refer to
     * bookmarkWidget, which is declared further down.
     */
    private val bookmarkLoginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            bookmarkWidget.handleBookmarkResult(
                result.data,
                result.resultCode == Activity.RESULT_OK
            )
        }
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLogin(result.data, result.resultCode == Activity.RESULT_OK)
        }
    /**
     * Receives both launchers so that it can start login flows whose results return through the
     * callbacks above.
     */
    private val bookmarkWidget: BookmarkWidgetWrapper = BookmarkWidgetWrapper(
        BookmarkWidgetWrapper.Contracts(
            bookmarkLoginLauncher,
            loginLauncher
        )
    )

    override fun getRootViewLayoutId(): Int = R.layout.fragment_home_rank

    fun setCountChangedListener(listener: ((Int) -> Unit)?) {
        onCountChanged = listener
    }

    /**
     * Only a successful login replays the pending bookmark action. It runs in the fragment's own
     * lifecycleScope, not the view's.
     */
    private fun onLogin(intent: Intent?, isSuccess: Boolean) {
        if (isSuccess) {
            lifecycleScope.launch {
                bookmarkWidget.reTriggerBookmarkEvent()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // _binding must be set before initView, which reads binding. rootView is filled in for the
        // superclass.
        _binding = FragmentHomeRankBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        rootView = binding.root
        initView()
        initLoadingView()
        return binding.root
    }

    override fun initView() {
        val recyclerView = binding.recyclerView
        // galleryAdapter is usually still null here; submitPagingData installs the real adapter
        // chain later.
        recyclerView.adapter = galleryAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        observeState()
        setupFilterList()
        binding.swipeRefresh.apply {
            // Disabled so the user cannot pull to refresh; the spinner is driven only by
            // handleUiState.
            isEnabled = false
            setOnRefreshListener { refreshData() }
        }
    }

    private fun refreshData() {
        // Launched in the view lifecycle scope, so the refresh is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.refresh()
        }
    }

    private fun setupFilterList() {
        val filterItems =
            viewModel.filterConfig?.filterItems
        listAdapter = ChartListAdapter(
            filterItems
        ) { item, position, _ ->

            item?.let {
                // A null item skips selection but still scrolls the chip row to the tapped
                // position.
                viewModel.selectFilter(it)
            }
            binding.filterRecycler.smoothScrollToPosition(position)
        }.apply { setHasStableIds(true) }

        binding.filterRecycler.apply {
            // Turning off change animations stops rebound chips from cross-fading when the
            // selection changes.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            adapter = listAdapter
        }
        // Links the nested pager to the first HomeExploreHostFragment sibling's pager. When no
        // such sibling exists, nothing is linked.
        val homeHostFragment =
            parentFragmentManager.fragments.filterIsInstance<HomeExploreHostFragment>()
                .firstOrNull()
        homeHostFragment?.let { binding.viewPagerHost.setParentViewPager(it.getViewPager()) }
    }

    private fun observeState() {
        lifecycle.addObserver(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // All three child collectors are cancelled when the view drops below STARTED and are
            // launched again when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect {
                        it?.let { handleUiState(it) }
                        Log.d("uiState:", it?.let { it::class.java.name })

                    }

                }
                launch {
                    // A new list key rebuilds the footer and the paged list adapter.
                    var pagingJob: Job? = null
                    viewModel.listKey.collect {
                        if (it != null) {
                            // The old paging stream is cancelled before the adapter is dropped, so
                            // stale pages cannot reach the new chain.
                            pagingJob?.cancel()
                            galleryAdapter = null
                            val type = viewModel.selectedType.value
                            updateChartMode(type)

                            val newFooter = MultiTypeAdapter()
                            val footerTitle = type?.let { titleFor(it) }
                            // An unknown type gives an item with an empty title, and a null type
                            // passes a null item to addItem.
                            val footer = footerTitle?.let { ChartDescItem(it) }
                            newFooter.addItem(footer)
                            footerAdapter = newFooter
                            // Launched as a child of this collector, so stopping the lifecycle
                            // also stops paging.
                            pagingJob = launch {
                                try {
                                    viewModel.getPagingFlow().collect { data ->
                                        submitPagingData(data)
                                    }
                                } catch (e: Exception) {
                                    Log.e(e.message)
                                }
                            }
                        }
                    }
                }
                launch {
                    observeSubtitle()
                }
            }
        }
    }

    /**
     * Success stops the spinner and scrolls to the top, Error only stops it, Loading shows it, and
     * any other state is ignored.
     */
    private fun handleUiState(state: HomeExploreViewModel.UiState) {
        when(state){
            is HomeExploreViewModel.UiState.Success -> {
                binding.swipeRefresh.isRefreshing = false
                binding.recyclerView.scrollToPosition(0)
            }
            is HomeExploreViewModel.UiState.Error -> {
                binding.swipeRefresh.isRefreshing = false
                Log.d("error:${state.message}")

            }
            HomeExploreViewModel.UiState.Loading -> {
                binding.swipeRefresh.isRefreshing = true
            }
            else -> Unit
        }
    }

    private suspend fun observeSubtitle() {
        // collectLatest drops unfinished work for an older date when a newer one arrives.
        viewModel.issueDate.collectLatest { date ->

            val type = viewModel.selectedType.value
            // bestRatingPoi uses chart_issue_date in region 0 and chart_issue_date1 elsewhere.
            // mostBookmarked is the reverse, using chart_issue_date2 in region 0 and
            // chart_issue_date1 elsewhere. mostPopularPoi always uses chart_issue_date2, and every
            // other type uses chart_issue_date1.
            val template = when {
                type == ChartTypeEnum.bestRatingPoi.value() -> {
                    if (mRegionID == 0) R.string.chart_issue_date else R.string.chart_issue_date1
                }
                type == ChartTypeEnum.mostPopularPoi.value() -> R.string.chart_issue_date2
                type == ChartTypeEnum.mostBookmarked.value() -> {
                    if (mRegionID != 0) R.string.chart_issue_date1 else R.string.chart_issue_date2
                }
                else -> {
                    R.string.chart_issue_date1
                }
            }
            val subtitle = getString(template, DateTimeUtils.formatDateDefault(date))
            // The header always holds exactly one date item, replaced in full on each emission.
            headerAdapter.clearItems()
            headerAdapter.addItem(ChartDateItem(subtitle))
            headerAdapter.notifyDataSetChanged()

        }
    }

    private fun titleFor(type: Int): String {
        return when (type) {
            ChartTypeEnum.bestRatingPoi.value() -> getString(R.string.chart_message_best_rating)
            ChartTypeEnum.mostPopularPoi.value() -> getString(R.string.chart_message_most_popular)
            ChartTypeEnum.mostBookmarked.value() -> getString(R.string.chart_message_most_bookmarked)
            ChartTypeEnum.bestDessert.value() -> getString(R.string.chart_message_best_dessert)
            else -> ""
        }
    }

    /**
     * Builds the adapter chain only once per list key. submitData suspends while this paging
     * generation stays current.
     */
    private suspend fun submitPagingData(pagingData: PagingData<ChartSR1Model.ChartSR1ItemModel>) {
        if (galleryAdapter == null) {
            galleryAdapter =
                ChartGalleryAdapter(
                    null,
                    DateTextFormatter.isChineseLocale(),
                    ChartGalleryAdapter.DiffCallback,
                    bookmarkWidget,
                    viewModel.selectedType.value ?: 0,
                    gaLabel
                )

            // The order fixes the layout: the date header is at the top, the ranked items come
            // next, and the description is last.
            val adapter = ConcatAdapter(headerAdapter, galleryAdapter!!, footerAdapter)
            binding.recyclerView.let {
                it.adapter = adapter
                it.adapter?.notifyItemRangeChanged(0, it.adapter?.itemCount ?: 0)
            }
        }
        galleryAdapter?.submitData(pagingData)
    }

    /**
     * For example, topChip 3 gives the screen name ChartSR1Rating and the action
     * CHARTRATINGGETLIST. The tag names are stripped of ".SR1" and ".getlist" respectively. A null
     * topChip sends 0 to the listener, yet the when branches still see null and pick the dessert
     * names.
     */
    private fun updateChartMode(topChip: Int?) {
        onCountChanged?.invoke(topChip ?: 0)
        val gasne = when (topChip) {
            3 -> GAScreenNameEnum.ChartSR1Rating
            0 -> GAScreenNameEnum.ChartSR1Popular
            6 -> GAScreenNameEnum.ChartSR1Bookmark
            else -> GAScreenNameEnum.ChartSR1Dessert
        }.gaTagName.replace(".SR1", "")
        val gaane = (when (topChip) {
            3 -> GAActionNameEnum.CHARTRATINGGETLIST
            0 -> GAActionNameEnum.CHARTPOPULARGETLIST
            6 -> GAActionNameEnum.CHARTBOOKMARKEDGETLIST
            else -> {
                GAActionNameEnum.CHARTDESSERTTGETLIST
            }
        }).gaTagName.replace(".getlist", "")

        AnalyticsTracker.getInstance().trackScreen(context, gasne)
        AnalyticsTracker.getInstance().screenName = gasne

        if (!skipNextGa) {
            // Logged with the label from the previous call, because gaLabel is only updated
            // afterwards.
            AnalyticsTracker.getInstance().trackEvent(
                context,
                GAActionGroupEnum.SpecialListingRelated.gaTagName,
                gaane,
                "CityId:$mRegionID",
                gaLabel
            )
        } else {
            skipNextGa = false
        }

        // Becomes the label for the next event and for gallery adapters created from now on.
        gaLabel = AnalyticsTracker.getInstance().withPrefix(gasne)
    }

    override fun loadData() {
    }

    /**
     * Re-reports the screen on every resume, along with an event unless skipNextGa is set.
     */
    override fun onResume() {
        super.onResume()
        viewModel.selectedType.value?.let {
            updateChartMode(it)
        }
    }

    override fun execute() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Finds the chip through the stable ids enabled in setupFilterList, so id must equal the list
     * adapter's item id. performClick runs the chip listener, which calls selectFilter, and
     * skipNextGa applies to the next updateChartMode call.
     */
    fun clickItemById(id: Int, skipNextGa : Boolean = false) {
        this.skipNextGa = skipNextGa
        binding.filterRecycler.apply {
            val vh = findViewHolderForItemId(id.toLong())
            val position = vh.layoutPosition
            vh.itemView.performClick()
            smoothScrollToPosition(position)
        }
    }
}
