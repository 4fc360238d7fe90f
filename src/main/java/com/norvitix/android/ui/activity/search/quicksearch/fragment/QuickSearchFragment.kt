/*
 * Runs a quick-search screen with a search box, a wrapping row of filter buttons and a history
 * list, all bound to QuickSearchViewModel. Flows from the view model fill both lists and toggle
 * the clear and jump-to-filter views. Search key events open the search result screen through
 * activity launchers. Their results feed back into bookmarking and into the view model's entry
 * point. The flags hasFocusOnSearch, isKeywordEmpty and hasRelaunchedSearch are shared between
 * listeners and collectors. onCreateView must assign binding before initView runs, because every
 * init step reads it.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.home.HomeAdapter
import com.norvitix.android.ui.activity.home.chart.eatwhere.fragment.HomeExploreEatWhereFilterLayerFragment
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.search.quicksearch.viewmodel.FilterButtonStateMapper
import com.norvitix.android.ui.activity.search.quicksearch.viewmodel.QuickSearchViewModel
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import unnamed.FragmentQuickSearchBinding
import unnamed.AnalyticsTracker
import unnamed.KeyboardUtils
import unnamed.KeyboardVisibilityListener
import unnamed.KeyboardVisibilityHelper
import unnamed.FilterButtonAdapter
import unnamed.QuickSearchHistoryAdapter
import unnamed.QuickSearchItem
import unnamed.SearchKeyParams
import unnamed.SearchResultNavigator
import java.util.ArrayList

/**
 * Hilt-injected fragment whose behaviour is steered by the argument bundle built in newInstance,
 * above all the apiEntryPoint value (0, 11 or 998 change which views and callbacks are used).
 */
@AndroidEntryPoint
class QuickSearchFragment : Hilt_QuickSearchFragment() {

    /**
     * View model scoped to this fragment; the same instance is handed to data binding, to
     * FilterButtonStateMapper and to the filter layout manager.
     */
    internal val viewModel: QuickSearchViewModel by viewModels()

    /**
     * Application object obtained through dispatch; it is used only as the context for
     * RegionManager and AnalyticsTracker calls.
     */
    private val norviTixApplication: NorviTixApplication =
        NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
    /**
     * POI to bookmark when a bookmark result arrives; while it is null onBookmarkResult does
     * nothing, and its regionId is preferred over regionIdValue.
     */
    internal var currentRegionId: PoiModel? = null
    /**
     * True when the current history items contain a FilterSection; written by the history
     * collector in initListeners and read when deciding whether the jump-to-filter view shows.
     */
    private var hasFocusOnSearch: Boolean = false
    /**
     * Set to true once onSearchResult relaunches a search and never reset here; from then on
     * onHopPicksResult no longer derives an entry point from the result.
     */
    private var hasRelaunchedSearch: Boolean = false
    /**
     * Holds the last keyboard visibility reported by KeyboardVisibilityHelper, true meaning the
     * keyboard is shown; it gates the clear button, the dismiss-area tap and the jump-to-filter
     * view.
     */
    private var isKeywordEmpty: Boolean = false
    internal lateinit var binding: FragmentQuickSearchBinding
    internal var onClearCallback: (() -> Unit)? = null
    /**
     * Read once from the "regionId" argument; when there are no arguments or the key is absent,
     * mRegionID is used.
     */
    private val regionIdValue: Int by lazy { arguments?.getInt("regionId", mRegionID) ?: mRegionID }
    /**
     * True only when the apiEntryPoint argument equals 11; a missing argument reads as 0, so it is
     * false.
     */
    internal val hasApiEntryPoint: Boolean by lazy { arguments?.getInt("apiEntryPoint") == 11 }
    /**
     * Cached on first read and never refreshed, so a read before the root view is laid out caches
     * 0.
     */
    private val rootHeight: Int by lazy { binding.root.height }
    /**
     * Anchor passed to BookmarkWidgetHelper.bookmark in every bookmark path; it may be null.
     */
    internal var bookmarkAnchorView: View? = null

    /**
     * Stores the callback that replaces clearing the search text when hasApiEntryPoint is true;
     * newInstance sets it from dialogDismissCallback.
     */
    fun setOnClearCallback(callback: () -> Unit) {
        this.onClearCallback = callback
    }

    /**
     * Launchers are registered as fields because registerForActivityResult must be called before
     * the fragment is created; each one routes its result to one handler below.
     */
    private val resultLauncherSearch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        onSearchResult(result)
    }
    private val resultLauncherBookmark = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        onBookmarkResult(result)
    }
    /**
     * Results from searches started by onSearchResult come back through this launcher to
     * onHopPicksResult.
     */
    private val resultLauncherKeyword = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        onHopPicksResult(result)
    }

    /**
     * On RESULT_OK, marks the relaunch and opens the search again with the latest replayed search
     * keys; if nothing is replayed the flag is still set but nothing launches.
     */
    private fun onSearchResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            hasRelaunchedSearch = true
            val searchKeys = viewModel.searchKeyEvents().replayCache.firstOrNull() ?: return
            SearchResultNavigator.launchWithSearchKeys(this, resultLauncherKeyword, searchKeys)
        }
    }

    /**
     * Bookmarks currentRegionId in one of three ways: with the categories picked in the result,
     * or, when none were picked or no data came back, with the region's default bookmark category.
     */
    private fun onBookmarkResult(result: ActivityResult) {
        if (currentRegionId == null) return
        if (result.data != null) {
            val categoryRoot = result.data?.extras?.getParcelable<PoiBookmarkCategoryRootModel>("categories")
            if (categoryRoot != null) {
                val categories = ArrayList<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel>()
                // Both lists are merged keeping only bookmarked entries; for example ids 1,2 and
                // 2,3 give 1,2,2,3, which distinctBy reduces to 1,2,3.
                categories.addAll(categoryRoot.bookmarkCategories?.filter { it.isBookmarked } ?: emptyList())
                categories.addAll(categoryRoot.latestBookmarkCategories?.filter { it.isBookmarked } ?: emptyList())
                val distinctCategories = categories.distinctBy { it.bookmarkCategoryId }
                // Checking the merged list is the same as checking the distinct one, since
                // distinctBy only empties an empty list.
                if (categories.isEmpty()) {
                    // Nothing picked: fall back to the region's default bookmark category
                    val country = RegionManager.getInstance(norviTixApplication)
                        .getCountryModel(currentRegionId?.regionId ?: regionIdValue)
                    // When the region has no country model no bookmark is made at all.
                    if (country != null) {
                        val category = PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel()
                        category.bookmarkCategoryId = country.defaultBookmarkPoiCategoryId
                        BookmarkWidgetHelper.bookmark(
                            currentRegionId,
                            currentRegionId?.regionId ?: regionIdValue,
                            listOf(category),
                            categoryRoot.isPrivate,
                            bookmarkAnchorView,
                            null,
                        )
                    }
                } else {
                    BookmarkWidgetHelper.bookmark(
                        currentRegionId,
                        currentRegionId?.regionId ?: regionIdValue,
                        distinctCategories,
                        categoryRoot.isPrivate,
                        bookmarkAnchorView,
                        null,
                    )
                }
            }
        } else {
            // No result data: the default category is used and the bookmark is always non-private.
            val country = RegionManager.getInstance(norviTixApplication)
                .getCountryModel(currentRegionId?.regionId ?: regionIdValue)
            if (country != null) {
                val category = PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel()
                category.bookmarkCategoryId = country.defaultBookmarkPoiCategoryId
                BookmarkWidgetHelper.bookmark(
                    currentRegionId,
                    currentRegionId?.regionId ?: regionIdValue,
                    listOf(category),
                    false,
                    bookmarkAnchorView,
                    null,
                )
            }
        }
    }

    /**
     * Maps the "Hop Picks" section type to an entry point: Location gives 20, Cuisine 21, Landmark
     * 22, anything else null; for a Cuisine result the view model receives 21.
     */
    private fun onHopPicksResult(result: ActivityResult) {
        var entryPoint: Int? = null
        if (result.resultCode == Activity.RESULT_OK) {
            if (!hasRelaunchedSearch) {
                // A missing extra reads as 0, which matches whichever section has ordinal 0.
                val sectionType = result.data?.getIntExtra("Hop Picks", 0)
                entryPoint = when (sectionType) {
                    HomeAdapter.IndexSectionTypeEnum.Location.ordinal -> 20
                    HomeAdapter.IndexSectionTypeEnum.Cuisine.ordinal -> 21
                    HomeAdapter.IndexSectionTypeEnum.Landmark.ordinal -> 22
                    else -> null
                }
            }
            // After a relaunch this still runs on RESULT_OK, but with entryPoint left null.
            viewModel.setEntryPoint(entryPoint)
        } else if (hasRelaunchedSearch) {
            viewModel.setEntryPoint(null)
        }
    }

    /**
     * Scrolls the first FilterSection item to the top of the history list and hides the jump view;
     * with no section or no items nothing changes.
     */
    private fun scrollToFilterSection() {
        val list = viewModel.historyItems.value as List<QuickSearchItem?>? ?: return
        val index: Int? = list.indexOfFirst { it is QuickSearchItem.FilterSection }.takeIf { it >= 0 }
        if (index != null) {
            (binding.historyList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
            binding.jumpToFilterView.visibility = View.GONE
        }
    }

    /**
     * Shows the filter area and lays filter buttons out left to right, wrapping, capped at
     * MAX_FILTER_LINES lines.
     */
    private fun initFilterView() {
        binding.filterContainer.visibility = View.VISIBLE
        binding.filterList.itemAnimator = null
        val item = FilterButtonAdapter()
        binding.filterList.adapter = item
        val flexboxLayoutManager = object : FlexboxLayoutManager(context) {
            // Keep at most MAX_FILTER_LINES lines of filters and report how many items still fit
            override fun getFlexLinesInternal(): List<FlexLine> {
                // For example five computed lines become two, and the item count of those two is
                // reported as the visible filter count; with two or fewer lines the count is not
                // reported.
                val lines = super.getFlexLinesInternal()
                val size = lines.size
                if (size > MAX_FILTER_LINES) {
                    lines.subList(MAX_FILTER_LINES, size).clear()
                    viewModel.setVisibleFilterCount(lines.sumOf { it.itemCount })
                }
                return lines
            }
        }
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        binding.filterList.layoutManager = flexboxLayoutManager

        lifecycleScope.launch {
            // Each new filterButtons value is mapped through FilterButtonStateMapper and diffed
            // into the adapter while the fragment is at least CREATED.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.filterButtons.collect {
                    item.submitList(it.map(FilterButtonStateMapper(viewModel)))
                }
            }
        }
    }

    /**
     * Binds the history adapter and scrolls to the filter section whenever a new list is shown.
     */
    private fun initHistoryView() {
        binding.historyList.itemAnimator = null
        val item = QuickSearchHistoryAdapter()
        binding.historyList.adapter = item
        val scrollToFilters: () -> Unit = { scrollToFilterSection() }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.historyItems.collect { items ->
                    item.submitList(items) { scrollToFilters() }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.DESTROYED) {
                viewModel.historyItems.collect { scrollToFilters() }
            }
        }
    }

    private fun initSwipeRefreshLayout() {
        setupSwipeRefreshLayout(binding.swipeRefreshLayout, false, true)
    }

    /**
     * The jump view shows only when show is true and hasData is false; callers pass the
     * filter-section flag and keyboard visibility, so it appears when a filter section exists and
     * the keyboard is hidden.
     */
    private fun updateJumpToFilterVisibility(show: Boolean, hasData: Boolean) {
        binding.jumpToFilterView.visibility = if (show && hasData.not()) View.VISIBLE else View.GONE
    }

    /**
     * Without a host activity this returns before any listener or collector is set up.
     */
    private fun initListeners() {
        val hostActivity = activity ?: return
        KeyboardVisibilityHelper.register(hostActivity, object : KeyboardVisibilityListener {
            override fun onVisibilityChanged(insets: KeyboardVisibilityHelper.KeyboardState) {
                isKeywordEmpty = insets.isVisible
                // Showing the keyboard while the fragment is active closes any open filter layer
                // in the child fragment manager.
                if (isActive && isKeywordEmpty) {
                    HomeExploreEatWhereFilterLayerFragment.dismiss(childFragmentManager, false, true)
                }
                // The clear button shows only while the keyboard is shown and the keyword is
                // non-blank.
                val hasKeyword = isKeywordEmpty == true && viewModel.keyword.value.isNullOrBlank().not()
                binding.clearButton.visibility = if (hasKeyword) View.VISIBLE else View.GONE
                updateJumpToFilterVisibility(hasFocusOnSearch, isKeywordEmpty)
            }
        }, true)
        // search bar view
        binding.backButton.setOnClickListener {
            activity?.finish()
        }
        binding.cancelButton.setOnClickListener {
            activity?.finish()
        }
        // The inline search button is hidden while the input has focus and shown when focus
        // leaves.
        binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
            binding.searchButton.visibility = if (hasFocus) View.GONE else View.VISIBLE
        }
        binding.keyboardDismissArea.setOnClickListener {
            // First tap hides the keyboard; a tap while it is already hidden clears the input's
            // focus.
            if (isKeywordEmpty) {
                KeyboardUtils.hideKeyboard(it)
            } else {
                binding.searchInput.clearFocus()
            }
        }
        binding.searchInput.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == 3) {
                var whatWhereList = viewModel.getWhatWhereSearchKeys(false)
                val extraList = viewModel.filterButtons.value

                // For each filter button, takes the first selected search key with the same key;
                // buttons with no selected match are dropped.
                val selectExtraList = extraList.mapNotNull { button ->
                    viewModel.searchKeys.firstOrNull {
                        it.searchKey == button.searchKey && it.isSelect
                    }
                }

                // With neither what/where keys nor selected filters there is nothing to search, so
                // only the keyboard is hidden.
                if (whatWhereList == null && selectExtraList.isEmpty()) {
                    KeyboardUtils.hideKeyboard(binding.searchInput)
                    return@OnEditorActionListener true
                }
                if (whatWhereList == null) {
                    // Falls back to every search key whose key does not start with "whatwhere=",
                    // compared case-insensitively.
                    whatWhereList = viewModel.searchKeys.filter { !it.searchKey.startsWith("whatwhere=", ignoreCase = true) }
                }

                val apiEntryPoint = arguments?.getInt("apiEntryPoint", 0) ?: 0
                // Only an apiEntryPoint of 0 marks the navigation as coming from quick search.
                if (apiEntryPoint == 0) {
                    SearchResultNavigator.setFromQuickSearch(true)
                }
                // With apiEntryPoint 11 the dismiss callback runs instead of clearing the typed
                // text.
                if (hasApiEntryPoint) {
                    onClearCallback?.invoke()
                } else {
                    binding.searchInput.setText("")
                }

                // If no NorviTix activity is available the action is consumed after the input was
                // already cleared, without navigating.
                val activity = getNorviTixSuperActivity() ?: return@OnEditorActionListener true
                val pos = (arguments?.getInt("EXTRA_POS", 0) ?: 0)
                // Result search is marked eligible only when apiEntryPoint is non-zero and a
                // search result screen is not already on top.
                SearchResultNavigator.goToSearchResult(
                    activity,
                    whatWhereList,
                    GAScreenNameEnum.QckSearchSR1Page,
                    GAActionGroupEnum.SearchRelated,
                    GAActionNameEnum.SEARCHQUICK,
                    "search_key_in",
                    apiEntryPoint = apiEntryPoint,
                    isSrSearchEligible = apiEntryPoint != 0 && !SearchResultNavigator.isSearchResultOnTop(),
                    position = pos,
                    regionId = regionIdValue,
                )
                return@OnEditorActionListener true
            }
            false
        })

        binding.searchButton.setOnClickListener {
            // Unlike the editor action, this button needs what/where keys and does nothing without
            // them; it also logs the region and formatted keys before navigating.
            val list = viewModel.getWhatWhereSearchKeys(false) ?: return@setOnClickListener
            val apiEntryPoint = arguments?.getInt("apiEntryPoint", 0) ?: 0
            if (apiEntryPoint == 0) {
                SearchResultNavigator.setFromQuickSearch(true)
            }
            AnalyticsTracker.getInstance().trackEvent(
                norviTixApplication,
                GAActionGroupEnum.SearchRelated.getGaTagName(),
                GAActionNameEnum.SEARCHQUICK.getGaTagName(),
                "CityId:${regionIdValue}; Sr:search_button" + AnalyticsTracker.formatSearchKeys(
                    SearchKeyParams.dispatch(arrayOf<Any>(list), 2101006937, -2101006930, System.currentTimeMillis().toInt()) as Map<String, String>,
                ),
            )
            if (hasApiEntryPoint) {
                onClearCallback?.invoke()
            } else {
                binding.searchInput.setText("")
            }
            val activity = getNorviTixSuperActivity() ?: return@setOnClickListener
            val pos = (arguments?.getInt("EXTRA_POS", 0) ?: 0)
            SearchResultNavigator.goToSearchResult(
                activity,
                list,
                GAScreenNameEnum.QckSearchSR1Page,
                GAActionGroupEnum.SearchRelated,
                GAActionNameEnum.SEARCHQUICK,
                "search_button",
                apiEntryPoint = apiEntryPoint,
                isSrSearchEligible = apiEntryPoint != 0 && !SearchResultNavigator.isSearchResultOnTop(),
                position = pos,
                regionId = regionIdValue,
            )
        }

        // The explore search bar's own search button (search_button inside explore_search_layout;
        // the binding holds that layout as a plain FrameLayout).
        binding.exploreSearchLayout.findViewById<View>(R.id.search_button).setOnClickListener {
            // The explore bar's button always uses apiEntryPoint 11 and always invokes the clear
            // callback, whatever the fragment's own arguments are.
            val enableLangList = viewModel.getWhatWhereSearchKeys(false)
                ?: viewModel.searchKeys.filter { !it.searchKey.startsWith("whatwhere=", ignoreCase = true) }
            onClearCallback?.invoke()

            val activity = getNorviTixSuperActivity() ?: return@setOnClickListener
            val pos = (arguments?.getInt("EXTRA_POS", 0) ?: 0)
            SearchResultNavigator.goToSearchResult(
                activity,
                enableLangList,
                GAScreenNameEnum.QckSearchSR1Page,
                GAActionGroupEnum.SearchRelated,
                GAActionNameEnum.SEARCHQUICK,
                "search_button",
                apiEntryPoint = 11,
                isSrSearchEligible = !SearchResultNavigator.isSearchResultOnTop(),
                position = pos,
                regionId = regionIdValue,
            )
        }
        binding.clearButton.setOnClickListener {
            binding.searchInput.setText("")
        }

        viewModel.keyword.observe(viewLifecycleOwner) {
            // The observed keyword is assumed non-null here; visibility follows the same rule as
            // the keyboard listener.
            val hasKeyword = isKeywordEmpty == true && it!!.isBlank().not()
            binding.clearButton.visibility = if (hasKeyword) View.VISIBLE else View.GONE
        }

        lifecycleScope.launch {
            // New search keys launch the search screen only while the fragment is at least
            // STARTED. The replayed last keys (kept for onSearchResult) are skipped, so coming
            // back does not reopen the results.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val events = viewModel.searchKeyEvents()
                // replayCache.size is read once when collection starts; with one cached value the
                // first emission is dropped and only later keys open the search screen.
                events.drop(events.replayCache.size).collect { searchKeys ->
                    SearchResultNavigator.launchWithSearchKeys(this@QuickSearchFragment, resultLauncherSearch, searchKeys)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.historyItems.collect { items ->
                    hasFocusOnSearch = items?.any { it is QuickSearchItem.FilterSection } == true
                    updateJumpToFilterVisibility(hasFocusOnSearch, isKeywordEmpty)
                }
            }
        }
    }

    /**
     * Sets up views in order: refresh layout, filters unless apiEntryPoint is 998, history, then
     * listeners; the search button starts hidden and the default hint is set before any override.
     */
    override fun initView() {
        // Always init base view
        initSwipeRefreshLayout()
        val apiEntryPoint = arguments?.getInt("apiEntryPoint", 0) ?: 0
        if (apiEntryPoint != 998) {
            initFilterView()
        }
        binding.searchButton.visibility = View.GONE
        initHistoryView()
        initListeners()
        binding.searchInput.setHint(R.string.quick_search_whatwhere)
        if (hasApiEntryPoint) {
            // Focus the search box, then move the cursor to the end and show the keyboard
            binding.searchInput.requestFocus()
            lifecycleScope.launch {
                // Waits 500 ms before moving the cursor to the end and showing the keyboard, and
                // skips both if isActive is false by then.
                delay(500)
                if (this@QuickSearchFragment.isActive) {
                    binding.searchInput.setSelection(binding.searchInput.length())
                    KeyboardUtils.showKeyboard(binding.searchInput)
                }
            }
        } else {
            // The suggestion replaces the default hint only when it is non-blank.
            val keywordSuggestion = arguments?.getString("EXTRA_KEYWORD_SUGGESTION")
            if (keywordSuggestion.isNullOrBlank().not()) {
                binding.searchInput.setHint(keywordSuggestion.toString())
            }
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_quick_search
    }

    /**
     * binding and rootView must be set before initView, which reads them; the root height provider
     * defers to the lazy rootHeight, so the height is taken only when the view model first asks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuickSearchBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        viewModel.setRootHeightProvider {
            rootHeight
        }
        binding.setViewModel(viewModel)
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun loadData() {

    }

    override fun onResume() {
        super.onResume()
        // The screen name is set on every resume, so it is restored after returning from the
        // search result screen.
        AnalyticsTracker.getInstance().screenName = GAScreenNameEnum.QckSearch.getGaTagName()
    }

    override fun onDestroy() {
        // Drops the callback so the dismiss lambda is no longer held once the fragment is
        // destroyed.
        onClearCallback = null
        super.onDestroy()
    }

    companion object {
        /**
         * Number of filter button lines kept by the flexbox layout manager in initFilterView.
         */
        private const val MAX_FILTER_LINES = 2
        private const val DEFAULT_DELAY_MILLIS = 300L

        /**
         * Builds the argument bundle; "keyword" is written only for apiEntryPoint 11, as "" when
         * the suggestion is null, and "withinDistance" only when a distance is given.
         */
        @JvmStatic
        fun newInstance(
            regionId: Int,
            apiEntryPoint: Int = 0,
            isForExplore: Boolean,
            hasNewPoi: Boolean,
            defaultDistance: Float?,
            isGuest: Boolean,
            keywordSuggestion: String?,
            keywordSuggestionSearchKey: String?,
            searchKey: ArrayList<SearchKeyInfo>?,
            searchKeyForExplore: ArrayList<SearchKeyInfo>? = null,
            pos: Int = 0,
            dialogDismissCallback: () -> Unit,
        ): QuickSearchFragment {
            val bundle = Bundle()
            bundle.putInt("apiEntryPoint", apiEntryPoint)
            bundle.putBoolean("EXTRA_IS_EXPLORE", isForExplore)
            bundle.putBoolean("EXTRA_HAS_NEW_POI", hasNewPoi)
            if (apiEntryPoint == 11) {
                bundle.putString("keyword", keywordSuggestion ?: "")
            }
            bundle.putString("EXTRA_KEYWORD_SUGGESTION", keywordSuggestion)
            bundle.putString("EXTRA_KEYWORD_SUGGESTION_SEARCH_KEY", keywordSuggestionSearchKey)
            bundle.putInt("regionId", regionId)
            bundle.putBoolean("EXTRA_IS_GUEST", isGuest)
            bundle.putParcelableArrayList("searchKey", searchKey)
            bundle.putParcelableArrayList("searchKeyForExplore", searchKeyForExplore)
            if (defaultDistance != null) {
                bundle.putFloat("withinDistance", defaultDistance)
            }
            bundle.putInt("EXTRA_POS", pos)
            val quickSearchFragment = QuickSearchFragment()
            // The dismiss callback is set on this instance only and is not part of the bundle, so
            // a fragment recreated from its arguments has none.
            quickSearchFragment.setOnClearCallback(dialogDismissCallback)
            quickSearchFragment.arguments = bundle
            return quickSearchFragment
        }
    }
}
