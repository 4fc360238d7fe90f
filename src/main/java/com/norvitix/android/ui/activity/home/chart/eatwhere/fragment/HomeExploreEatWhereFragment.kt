/*
 * Shows a two-column staggered grid of paged places to eat, with a row of filter chips, a filter
 * button, a location button and a filter layer shown as a child fragment. newInstance writes the
 * launch flags into the arguments, and the lazy properties read them back the first time they are
 * used. Clicks on chips and buttons change the search keys held in HomeExploreEatWhereViewModel
 * and then show, dismiss or apply the filter layer. onCreateView binds the layout and runs
 * initView, which sets up the grid and starts the collectors tied to the view lifecycle. onResume
 * sets the first search keys once and activates the shared VideoManager under this fragment's
 * hashCode. onPause deactivates it again.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.di.ActivityModule
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel.HomeExploreEatWhereViewModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.belritec.util.Log
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.AnalyticsTracker
import unnamed.Executable
import unnamed.EatWhereFilterBarAdapter
import unnamed.GpsOpener
import unnamed.VideoManager
import unnamed.CuisineSectionKey
import unnamed.SearchFilterDataLoader
import unnamed.TileServiceCompat
import unnamed.ViewedPoiCallback
import unnamed.DisplayUtil
import unnamed.HomeExploreRepositoryContract
import unnamed.FragmentHomeExploreEatWhereBinding
import unnamed.LoadStateFooterAdapter
import unnamed.Navigator
import unnamed.EatWherePoiAdapter
import unnamed.DensityUtils
import unnamed.CommonUtils
import unnamed.GoogleGpsManager
import unnamed.BindingAdapters.setShape

/**
 * Hilt entry-point fragment that serves three modes chosen by arguments: SR1, home (with or
 * without recommendation) and plain explore. It also acts as the Executable that scrolls the list
 * to the top, and it provides the VideoManager the grid's adapter uses.
 */
@AndroidEntryPoint
class HomeExploreEatWhereFragment : Hilt_HomeExploreEatWhereFragment(), Executable, VideoManager.VideoManagerProvider {
    
    companion object {
        /**
         * Read in three places: the lazy isRecommendation, initView and updateFilterSuggestion
         * (directly from arguments), and buildGaTagName (with a default of false).
         */
        const val ARG_IS_RECOMMENDATION = "EXTRA_IS_RECOMMENDATION"

        /**
         * Writes every flag into the fragment's arguments, which overrides any key of the same
         * name already in the given bundle. viewPagerProvider is kept only in a field of this
         * instance and is never put in the arguments.
         */
        @JvmStatic
        fun newInstance(
            bundle: Bundle? = null,
            isSr1: Boolean = false,
            isHome: Boolean = false,
            isOtherRegion: Boolean = false,
            regionId: Int,
            isRecommendation: Boolean = false,
            geo: String? = null,
            gaSource: String,
            viewPagerProvider: (() -> ViewPager2)? = null
        ): HomeExploreEatWhereFragment {
            val fragment = HomeExploreEatWhereFragment()
            fragment.viewPagerProvider = viewPagerProvider
            val args = bundle ?: Bundle()
            fragment.arguments = args
            fragment.arguments?.putBoolean("EXTRA_IS_SR1", isSr1)
            fragment.arguments?.putBoolean("EXTRA_IS_HOME", isHome)
            fragment.arguments?.putBoolean("EXTRA_IS_OTHER_REGION", isOtherRegion)
            fragment.arguments?.putInt("regionId", regionId)
            fragment.arguments?.putBoolean(ARG_IS_RECOMMENDATION, isRecommendation)
            // geo is written only when it is non-null. Without it, onResume and onDismiss read
            // null and pass null to setSearchKeysGeo.
            if (geo != null) fragment.arguments?.putString("geo", geo)
            fragment.arguments?.putString("GASource", gaSource)
            return fragment
        }

        /** The GA source the page was opened with (DebouncedPoiCollector's impression label). */
        @JvmStatic
        internal fun sourceFragment(fragment: HomeExploreEatWhereFragment): String =
            fragment.arguments?.getString("GASource") ?: ""

        /** SR1 hosts this page as the photo search ("PhotoSR1"), as buildGaTagName tells them apart. */
        @JvmStatic
        internal fun isPhotoSearch(fragment: HomeExploreEatWhereFragment): Boolean = fragment.isSr1

        /** The GA sn of the impression: the page's screen tag with its page number. */
        @JvmStatic
        internal fun recordTimeStamp(fragment: HomeExploreEatWhereFragment): String? = fragment.sourceTag()
    }

    @Inject
    lateinit var homeExploreEatWhereRepository: HomeExploreRepositoryContract

    @Inject
    lateinit var fetchFoodDetailMetaDataUseCase: TileServiceCompat
    
    @Inject
    lateinit var fetchLocationDetailMetaDataUseCase: SearchFilterDataLoader

    /**
     * Null until onCreateView runs, and null again if it was never bound, so every use goes
     * through a safe call. initView returns early when it is null.
     */
    internal var eatWhereBinding: FragmentHomeExploreEatWhereBinding? = null
    /**
     * Set to true by the filter and location button clicks, and back to false by
     * resetScrollRunnable. While it is true, app bar offset changes do not dismiss the filter
     * layer.
     */
    internal var filterOpened = false
    private var viewPagerProvider: (() -> ViewPager2)? = null
    private var needsRefresh = false
    /**
     * Written by setCurrentPosition and read back through offset(). It starts at 0.
     */
    private var savedPosition = 0

    /**
     * These shared flows have no replay, so a value emitted while nothing is collecting is not
     * delivered to later collectors.
     */
    internal val stringEvents = MutableSharedFlow<String>()

    /**
     * Ids of POIs the user has viewed. setViewedPoiList adds to it, and getViewedPoiIds returns
     * this same set, not a copy.
     */
    val selectedIds = HashSet<Int>()

    fun getViewedPoiIds(): HashSet<Int> = selectedIds

    /**
     * Lazy, so the arguments must already be set when one of these is first read. A missing
     * argument reads as false.
     */
    internal val isSr1 by lazy { arguments?.getBoolean("EXTRA_IS_SR1") ?: false }
    internal val isHome by lazy { arguments?.getBoolean("EXTRA_IS_HOME") ?: false }
    private val isRecommendation by lazy { arguments?.getBoolean(ARG_IS_RECOMMENDATION) ?: false }
    /**
     * Obtained once when the fragment is constructed. It is used for colours, screen and bar
     * sizes, analytics and unregistering the broadcast receiver.
     */
    internal val appContext = NorviTixApplication.getJSHierarchy(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
    private val pagingManager: VideoManager by lazy { VideoManager() }
    /**
     * The adapter gets the same VideoManager, this fragment's hashCode as its owner id (the same
     * id used in onResume and onPause), and a lambda that reads isResumed each time it is called.
     */
    internal val pagingAdapter: EatWherePoiAdapter by lazy {
        EatWherePoiAdapter(pagingManager, hashCode()) { isResumed }
    }

    @Inject
    @ActivityModule.CountryCodeMarker
    lateinit var countryCode: String
    
    internal val filterBarAdapter: EatWhereFilterBarAdapter by lazy { EatWhereFilterBarAdapter() }
    internal val intEvents = MutableSharedFlow<Int>()
    /**
     * Unregistered in onDestroy only in SR1 mode. Reading the lazy property there creates the
     * receiver if it did not exist yet.
     */
    internal val scrollReceiver: BroadcastReceiver by lazy { ScrollBroadcastReceiver(this) }
    
    /**
     * Registered while the fragment is being constructed, because activity result launchers must
     * be registered before the fragment is created. A successful login replays the filter button
     * click.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        return@registerForActivityResult onLoginResult(result)
    }

    /**
     * Any pending run is removed from the list before filterOpened is set to true. Otherwise a
     * reset queued earlier could clear the flag right after a filter was opened.
     */
    internal val resetScrollRunnable = Runnable {
        filterOpened = false
    }

    /**
     * The page number is the highest last-visible position among the spans, divided by 15 after
     * adding 15. For example, last visible positions [17, 20] give (20+15)/15 = 2, so the result
     * is the Explore tag followed by 2. Positions 0 to 14 give page 1.
     */
    private fun buildGaTagName(): String? {
        val layoutManager = eatWhereBinding?.recyclerView?.layoutManager as? StaggeredGridLayoutManager ?: return null
        val visibleItemPositions = IntArray(layoutManager.spanCount)
        layoutManager.findLastVisibleItemPositions(visibleItemPositions)
        val lastVisibleItemPosition = visibleItemPositions.max()
        // With nothing visible the positions come back as -1, so (−1+15)/15 = 0 and no tag is
        // built. The result is also null when there is no binding or the layout manager is not a
        // StaggeredGridLayoutManager.
        val pageNumber = ((lastVisibleItemPosition + 15) / 15).takeIf { it > 0 } ?: return null
        return buildString {
            when {
                isSr1 -> append(GAScreenNameEnum.PhotoSR1Page.getGaTagName())
                isHome -> {
                    if (arguments?.getBoolean(ARG_IS_RECOMMENDATION, false) == true) append(GAScreenNameEnum.HomeExplore.getGaTagName())
                    else append(GAScreenNameEnum.Explore.getGaTagName())
                }
                else -> append(GAScreenNameEnum.Explore.getGaTagName())
            }
        } + pageNumber
    }

    private fun buildStorageKey(): String = countryCode + buildGaTagName()

    /**
     * newInstance always writes regionId, so mRegionID is used only when the arguments lack the
     * key or are missing.
     */
    internal val regionId by lazy { arguments?.getInt("regionId", mRegionID) ?: mRegionID }
    /**
     * Loaded on first access with runBlocking, which holds the calling thread until loading ends.
     * After that the map is cached for the life of the fragment.
     */
    internal val districtLandmarkMap by lazy { runBlocking { EatWhereDistrictLoader(this@HomeExploreEatWhereFragment).load() } as Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>> }
    private val cuisineGroupMap by lazy { runBlocking { LoadCuisineDataCoroutine(this@HomeExploreEatWhereFragment).collect() } as Map<CuisineSectionKey, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>> }
    /**
     * Takes the first cuisine section whose key has searchFlag 2 and flattens its group lists,
     * skipping null lists. It keeps the items that pass StatusFifteenPredicate and drops repeats
     * by SearchKeySelector. It is null when no section has flag 2.
     */
    internal val secondLevelCuisines by lazy {
        cuisineGroupMap.filter { it.key.searchFlag == 2 }.values.firstOrNull()
            ?.values?.asSequence()?.filterNotNull()?.flatten()?.filter(StatusFifteenPredicate)
            ?.distinctBy(SearchKeySelector)?.toList()
    }
    /**
     * Works the same way as secondLevelCuisines, using sections with searchFlag 1 and removing
     * repeats by SearchKeyGetter.
     */
    internal val firstLevelCuisines by lazy {
        cuisineGroupMap.filter { it.key.searchFlag == 1 }.values.firstOrNull()
            ?.values?.asSequence()?.filterNotNull()?.flatten()?.filter(StatusFifteenPredicate)
            ?.distinctBy(SearchKeyGetter)?.toList()
    }

    /**
     * Scoped to this fragment, so the search keys survive configuration changes but are not shared
     * with other instances.
     */
    internal val eatWhereViewModel: HomeExploreEatWhereViewModel by viewModels()
    internal fun viewModel(): HomeExploreEatWhereViewModel = eatWhereViewModel

    /** 
     * Add selected IDs from an ArrayList
     */
    fun setViewedPoiList(ids: ArrayList<Int>?) {
        // A null list is ignored, and ids already in the set are not added twice.
        ids?.let { selectedIds.addAll(it) }
    }

    /*
     * Styles a filter chip for the given state: alpha, rounded background, text colour and end arrow drawable.
     */
    internal fun applyFilterChipStyle(chip: TextView?, status: Int?) {
        // States 3 and 4 count as selected in the button click handlers, and they get the bgy fill
        // with w text. State 4 is dimmed to 0.5 alpha. State 1 has the same fill but an up arrow.
        // State 2 and any other value, null included, get the w fill with bgy text. State 2 is
        // dimmed to 0.6 alpha.
        when(status) {
            3 -> {
                chip?.alpha = 1f
                chip?.let {
                    // The 30dp corner radius is converted to pixels with the current display
                    // metrics, so it scales with screen density.
                    it.setShape(cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics).toDouble(), defaultColor = ContextCompat.getColor(appContext, R.color.bgy), defaultStrokeColor = ContextCompat.getColor(appContext, R.color.lgy))
                }
                chip?.setTextColor(ContextCompat.getColor(appContext, R.color.w))
                chip?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.explore_icon_filter_arrow_down_w, 0)
            }
            4 -> {
                chip?.alpha = 0.5f
                chip?.let {
                    it.setShape(cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics).toDouble(), defaultColor = ContextCompat.getColor(appContext, R.color.bgy), defaultStrokeColor = ContextCompat.getColor(appContext, R.color.lgy))
                }
                chip?.setTextColor(ContextCompat.getColor(appContext, R.color.w))
                chip?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.explore_icon_filter_arrow_down_w, 0)
            }
            1 -> {
                chip?.alpha = 1f
                chip?.let {
                    it.setShape(cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics).toDouble(), defaultColor = ContextCompat.getColor(appContext, R.color.bgy), defaultStrokeColor = ContextCompat.getColor(appContext, R.color.lgy))
                }
                chip?.setTextColor(ContextCompat.getColor(appContext, R.color.w))
                chip?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.explore_icon_filter_arrow_up_w, 0)
            }
            2 -> {
                chip?.alpha = 0.6f
                chip?.let {
                    it.setShape(cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics).toDouble(), defaultColor = ContextCompat.getColor(appContext, R.color.w), defaultStrokeColor = ContextCompat.getColor(appContext, R.color.lgy))
                }
                chip?.setTextColor(ContextCompat.getColor(appContext, R.color.bgy))
                chip?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.explore_icon_filter_arrow_down_bgy, 0)
            }
            else -> {
                chip?.alpha = 1f
                chip?.let {
                    it.setShape(cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics).toDouble(), defaultColor = ContextCompat.getColor(appContext, R.color.w), defaultStrokeColor = ContextCompat.getColor(appContext, R.color.lgy))
                }
                chip?.setTextColor(ContextCompat.getColor(appContext, R.color.bgy))
                chip?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.explore_icon_filter_arrow_down_bgy, 0)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (isSr1) {
            // In SR1 mode the superclass inflates the layout. Its return value is ignored, and the
            // binding is taken from rootView instead.
            super.onCreateView(inflater, container, savedInstanceState)
            
            eatWhereBinding = FragmentHomeExploreEatWhereBinding.bind(rootView)
            
            // Move the filter container from this layout into the SR1 filter layer
            (eatWhereBinding?.root as? ViewGroup)?.removeView(eatWhereBinding?.filterContainer)
            // The container has to be removed from its old parent first, because a view that still
            // has a parent cannot be added to another ViewGroup. The SR1 filter layer's container
            // is emptied before the view is added.
            filterBinding?.filterContainer?.removeAllViews()
            filterBinding?.filterContainer?.addView(eatWhereBinding?.filterContainer)
            
            // From here on, SR1 returns the filter layer's root as the fragment view, and the
            // eat-where layout lives inside it.
            rootView = filterBinding?.root
        } else {
            eatWhereBinding = FragmentHomeExploreEatWhereBinding.inflate(inflater, container, false)
            rootView = eatWhereBinding?.root
        }
        // Ties data-binding observers to the view's lifecycle, so they stop when the view is
        // destroyed rather than the fragment.
        eatWhereBinding?.lifecycleOwner = viewLifecycleOwner
        
        // Must run after the binding is set, because initView does nothing without one.
        initView()
        return rootView
    }

    override fun initView() {
        if (eatWhereBinding == null) return

        eatWhereViewModel.setOnDismiss {
            removeConnectionError()
        }
        attachScrollListener(getListView())

        setupSwipeRefreshLayout(eatWhereBinding?.swipeRefresh, !isSr1, true)
        // A pull to refresh reloads the paging data from the start.
        eatWhereBinding?.swipeRefresh?.setOnRefreshListener { pagingAdapter.refresh() }

        // updateFilterSuggestion sets the layout manager and adapter before the listeners and
        // collectors below start using the list.
        updateFilterSuggestion()
        setupListeners()

        // In recommendation mode, fit the filter container between the system bars, the app bar and the screen height
        if (arguments?.getBoolean(ARG_IS_RECOMMENDATION) == true) {
            val bottomNavHeight = DisplayUtil.getStatusBarHeight(appContext) +
                    DisplayUtil.getNavigationBarHeight(appContext) +
                    DensityUtils.getActionBarHeight(appContext)
            val appBarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics)
            val mainScreenHeight = CommonUtils.getScreenHeight(appContext)
            // For example, a 2400px screen with bars of 24 + 48 + 56px and a 50dp app bar at
            // density 3 (150px) gives 2400 − (128 + 150) = 2272px for the container.
            val maxHeight = mainScreenHeight - (bottomNavHeight + appBarHeight)
            eatWhereBinding?.filterContainer?.layoutParams?.height = maxHeight.toInt()
            eatWhereBinding?.filterContainer?.requestLayout()
        }

        setupClickListeners()

        // This runs after updateFilterSuggestion, so in SR1 mode this padding replaces the 10dp
        // top padding set there.
        if (isRecommendation) {
            // Recommendation mode - no top margin
            (eatWhereBinding?.filterContainer?.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                topMargin = 0
            }
        } else if (isSr1) {
            // SR1 mode - 30dp top padding
            eatWhereBinding?.recyclerView?.setPadding(
                eatWhereBinding?.recyclerView?.paddingLeft ?: 0,
                CommonUtils.dispatch(arrayOf<Any?>(eatWhereBinding?.root?.context, 30), -1099337556, 1099337559, 30) as Int,
                eatWhereBinding?.recyclerView?.paddingRight ?: 0,
                eatWhereBinding?.recyclerView?.paddingBottom ?: 0
            )
        }
    }

    private fun setupListeners() {
        // Hide the filter layer when the app bar moves, unless a filter was just opened
        eatWhereBinding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->
            if (!filterOpened) {
                // Passes the same two flags as refresh(), then hides the tab blockers.
                HomeExploreEatWhereFilterLayerFragment.dismiss(childFragmentManager, false, true)
                this.setTabBlockersHidden(true)
            }
        })

        eatWhereBinding?.noOpView?.setOnClickListener {
            // Consume clicks so they don't reach the views underneath.
        }

        // Only SR1 collects positions. The collection restarts each time the view lifecycle
        // reaches CREATED.
        if (isSr1) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    registerAndCollectPositions(this@HomeExploreEatWhereFragment, this)
                }
            }
        }

        // repeatOnLifecycle cancels these jobs when the view stops and starts them again on each
        // start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                EatWhereLaunchCoroutine(this@HomeExploreEatWhereFragment).launchAll(this)
            }
        }
    }

    private fun setupClickListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectFilterBarOptions()
            }
        }

        // Guests are sent to login, and onLoginResult clicks again after a successful login. For
        // other users, the click reloads the selected keys when a geo is set and then flips the
        // bookmark-only filter.
        eatWhereBinding?.filterButton?.setOnClickListener {
            if (AuthStore.getIsGuest() == true) {
                Navigator.openLogin(this, loginLauncher)
            } else {
                eatWhereBinding?.recyclerView?.removeCallbacks(resetScrollRunnable)
                filterOpened = true
                if (eatWhereViewModel.hasGeo()) {
                    eatWhereViewModel.getSelectedKeysProvider?.invoke()?.let { args ->
                        eatWhereViewModel.initSearchKeys(args)
                    }
                }
                // For example, state 3 on item 25_25 counts as selected, so
                // setBookmarkedOnly(false) turns it off. State 1, state 2, or a missing item turns
                // it on.
                val isAlreadySelected = eatWhereViewModel.getFilterBarItems().value?.firstOrNull { it.filterId == "25_25" }?.state?.let { status ->
                    // null, 1...2 -> false, 3...4 -> true
                    status in 3..4
                } ?: false
                eatWhereViewModel.setBookmarkedOnly(!isAlreadySelected)
            }
        }

        // Unlike the filter button, this one does not check for a guest user.
        eatWhereBinding?.clearFilterButton?.setOnClickListener {
            eatWhereBinding?.recyclerView?.removeCallbacks(resetScrollRunnable)
            filterOpened = true
            if (eatWhereViewModel.hasGeo()) {
                eatWhereViewModel.getSelectedKeysProvider?.invoke()?.let { args ->
                    eatWhereViewModel.initSearchKeys(args)
                }
            }
            val isAlreadySelected = eatWhereViewModel.getFilterBarItems().value?.firstOrNull { it.filterId == "0_0" }?.state?.let { status ->
                // null, 1...2 -> false, 3...4 -> true
                status in 3..4
            } ?: false
            // When 0_0 is already selected the geo is cleared. Otherwise a GPS fix is requested,
            // and LocationSuccessCallback handles the result.
            if (isAlreadySelected) {
                eatWhereViewModel.setSearchKeysGeo(null)
            } else {
                // Without a host activity of that type, the click does nothing after filterOpened
                // has already been set.
                val norviTixSuperActivity = getNorviTixSuperActivity() ?: return@setOnClickListener
                GpsOpener.fetchGps(norviTixSuperActivity, LocationSuccessCallback(this@HomeExploreEatWhereFragment))
            }
        }

        // An unselected chip dismisses the layer, selects its geo key and then shows the layer
        // after a delay. A chip that is already selected applies the filters and hides the tab
        // blockers.
        eatWhereBinding?.recommendationChip?.setOnClickListener {
            // Only this chip shows the tab blockers before selecting. The other two chips leave
            // them as they are.
            if (!eatWhereViewModel.isGeoSelected("109_109")) {
                HomeExploreEatWhereFilterLayerFragment.dismiss(childFragmentManager, true, false)
                setTabBlockersHidden(false)
                eatWhereViewModel.setGeo("109_109")
                // Launched on the fragment's lifecycleScope, not the view's, so the delayed show
                // is cancelled only when the fragment is destroyed.
                lifecycleScope.launch {
                    showFilterLayerDelayed()
                }
            } else {
                HomeExploreEatWhereFilterLayerFragment.applyFilters(childFragmentManager)
                setTabBlockersHidden(true)
            }
        }

        eatWhereBinding?.secondChip?.setOnClickListener {
            if (!eatWhereViewModel.isGeoSelected("85_85")) {
                HomeExploreEatWhereFilterLayerFragment.dismiss(childFragmentManager, true, false)
                eatWhereViewModel.setGeo("85_85")
                lifecycleScope.launch {
                    showFilterLayerAfterDelay(this@HomeExploreEatWhereFragment)
                }
            } else {
                HomeExploreEatWhereFilterLayerFragment.applyFilters(childFragmentManager)
                setTabBlockersHidden(true)
            }
        }

        eatWhereBinding?.thirdChip?.setOnClickListener {
            if (!eatWhereViewModel.isGeoSelected("110_110")) {
                HomeExploreEatWhereFilterLayerFragment.dismiss(childFragmentManager, true, false)
                eatWhereViewModel.setGeo("110_110")
                lifecycleScope.launch {
                    refreshFilterLayerDelayed()
                }
            } else {
                HomeExploreEatWhereFilterLayerFragment.applyFilters(childFragmentManager)
                setTabBlockersHidden(true)
            }
        }
    }

    /**
     * Hides the tab touch blockers when [hidden] is true and shows them otherwise.
     */
    private fun setTabBlockersHidden(hidden: Boolean) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.findViewById<View>(R.id.tab_blocker_left)?.visibility = if (hidden) View.GONE else View.VISIBLE
        activity?.findViewById<View>(R.id.tab_blocker_right)?.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    override fun getListView(): androidx.recyclerview.widget.RecyclerView? = eatWhereBinding?.recyclerView

    /**
     * Scrolls without animation. It does nothing when there is no view.
     */
    override fun execute() {
        getListView()?.scrollToPosition(0)
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_home_explore_eat_where

    /**
     * Runs on every resume, but the first search keys are set only while isFilterUpdated() is
     * false. The flag is marked first, so later resumes skip this step.
     */
    override fun onResume() {
        super.onResume()
        // Uses the same owner id that was given to the adapter, so the manager can tell which
        // fragment is in front.
        pagingManager.activate(hashCode())
        eatWhereViewModel.setGaSource(arguments?.getString("GASource") ?: "")
        if (!isFilterUpdated()) {
            markFilterUpdated(true)
            if (isSr1) {
                eatWhereViewModel.setSearchKeysGeo(arguments?.getString("geo"))
            } else {
                eatWhereViewModel.initDefaultSearchKeys()
            }
        } else { if (isSr1 && isRegionChangedHandled()) {
            // In SR1 mode, once the region change has been handled, the keys are rebuilt from the
            // geo argument with the GA source set to biz.
            onDismiss()
        }
        }
        if (needsRefresh && activity is ViewedPoiCallback) {
            (activity as? ViewedPoiCallback)?.onViewedPoisUpdated(HashSet())
        }
    }
    
    override fun onPause() {
        super.onPause()
        pagingManager.deactivate(hashCode())
    }

    override fun getFilterBarType(): Int = 2

    override val manager: VideoManager get() = pagingManager

    override fun loadData() = Unit

    override fun onDismiss() {
        // The GA source is overwritten in the arguments themselves. Later resumes, and
        // sourceFragment, then report biz instead of the launch value.
        arguments?.putString("GASource", "biz")
        eatWhereViewModel.setGaSource(arguments?.getString("GASource") ?: "")
        eatWhereViewModel.setSearchKeysGeo(arguments?.getString("geo"))
    }
    
    override fun onDestroy() {
        if (isSr1) {
            // Only SR1 unregisters the receiver here, before super.onDestroy.
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(scrollReceiver)
        }
        super.onDestroy()
    }

    private fun updateFilterSuggestion() {
        // In recommendation mode the app bar, and the chips in it, are hidden.
        if (arguments?.getBoolean(ARG_IS_RECOMMENDATION) == true) {
            eatWhereBinding?.appBarLayout?.visibility = View.GONE
        } else {
            // Recommendation mode hides the app bar with the chips; otherwise the chip list gets
            // the filter bar adapter, with change animations off.
            eatWhereBinding?.chipRecyclerView?.itemAnimator = null
            eatWhereBinding?.chipRecyclerView?.adapter = filterBarAdapter as androidx.recyclerview.widget.RecyclerView.Adapter<*>
        }

        if (isSr1) {
            // SR1 mode - 10dp top padding
            eatWhereBinding?.recyclerView?.setPadding(
                eatWhereBinding?.recyclerView?.paddingStart ?: 0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    resources.displayMetrics
                ).toInt(),
                eatWhereBinding?.recyclerView?.paddingEnd ?: 0,
                eatWhereBinding?.recyclerView?.paddingBottom ?: 0
            )
        }
        // The change animation is turned off for the grid too, so rebinding an item swaps it
        // without a fade.
        eatWhereBinding?.recyclerView?.itemAnimator = null
        eatWhereBinding?.recyclerView?.layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        // The list adapter is the paging adapter with a footer added. The footer's retry button
        // calls pagingAdapter.retry().
        eatWhereBinding?.recyclerView?.adapter = pagingAdapter.withLoadStateFooter(LoadStateFooterAdapter { pagingAdapter.retry() })

        // Started from here, after the adapter is set. It is restarted whenever the view lifecycle
        // reaches CREATED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                with(MainCollectorLaunchScope(this@HomeExploreEatWhereFragment)) { invoke() }
            }
        }
    }
    
    /** 
     * Where a position lies relative to the visible items: -1 before, 0 within, 1 after.
     */
    internal fun visibilityOf(position: Int): Int {
        // Uses the R.id.pos tag on the first and last attached children, and a missing tag counts
        // as 0. For example, tags 10 and 21 give −1 for 9, 0 for 15 and 1 for 22. With no children
        // both ends are 0, so only position 0 counts as visible.
        val layoutManager = eatWhereBinding?.recyclerView?.layoutManager as? StaggeredGridLayoutManager
        val firstVisiblePos = layoutManager?.let {
            val topView = it.getChildAt(0)
            topView?.getTag(R.id.pos) as? Int ?: 0
        } ?: 0
        val lastVisiblePos = layoutManager?.let {
            val bottomView = it.getChildAt(it.childCount - 1)
            bottomView?.getTag(R.id.pos) as? Int ?: 0
        } ?: 0
        
        Log.d("HomeExploreEatWhereFragment", "minIndex: $firstVisiblePos, maxIndex: $lastVisiblePos")
        return when {
            position < firstVisiblePos -> -1
            position in firstVisiblePos..lastVisiblePos -> 0
            else -> 1
        }
    }
    
    /** 
     * Find View by tag in the recycler view's layout manager
     */
    private fun findViewByTag(tag: Int): View? {
        // Compares each child's plain tag, not its R.id.pos tag, with the given value. It returns
        // null when there is no binding, no layout manager, or no match.
        val recyclerView = eatWhereBinding?.recyclerView ?: return null
        val layoutManager = recyclerView.layoutManager ?: return null
        val childCount = layoutManager.childCount
        if (childCount < 0) return null
        for (i in 0..childCount) {
            val child = layoutManager.getChildAt(i)
            if (child?.tag as? Int == tag) return child
        }
        return null
    }

    /** 
     * Track GA screen with the current page number
     */
    fun trackGaScreen() {
        // Nothing is tracked when no GA tag can be built, for example when no item is visible.
        AnalyticsTracker.getInstance().trackScreen(appContext, buildGaTagName() ?: return)
    }

    /** 
     * Get search keys from ViewModel
     */
    override fun getSearchKeys(): List<SearchKeyInfo> {
        return eatWhereViewModel.getSearchKeys()
    }

    /** 
     * Update search keys from list
     */
    fun updateSearchKeys(searchKeys: List<SearchKeyInfo>?) {
        // A null list is ignored. The view model's current bookmarkedOnly, sortBy and geo keys are
        // always kept, and incoming keys of those kinds are dropped. For example, current [geo,
        // sortBy=1, cuisine=3] with incoming [sortBy=2, district=5] becomes [geo, sortBy=1,
        // district=5].
        if (searchKeys != null) {
            val newKeys = ArrayList<SearchKeyInfo>()
            // Keep bookmark, sort and geo keys
            newKeys.addAll(eatWhereViewModel.getSearchKeys().filter { 
                it.searchKey.startsWith("bookmarkedOnly", true) || 
                it.searchKey.startsWith("sortBy", true) ||
                it.searchKey.startsWith("geo", true)
            })
            // Add the other incoming keys
            newKeys.addAll(searchKeys.filter { 
                !(it.searchKey.startsWith("bookmarkedOnly", true)) && 
                !(it.searchKey.startsWith("sortBy", true)) &&
                !(it.searchKey.startsWith("geo", true))
            })
            // The same list is passed to both calls, and then the view model's resetSearchKeys
            // runs.
            eatWhereViewModel.initSearchKeys(newKeys)
            eatWhereViewModel.setConfirmedKeys(newKeys)
            eatWhereViewModel.resetSearchKeys()
        }
    }

    /**
     * Clicks the tab that belongs to the given state key.
     */
    fun performTabClick(state: String) {
        // Ensure app bar is visible before interacting with tabs
        eatWhereBinding?.appBarLayout?.setExpanded(true, false)
        // Post so the click runs after the pending layout pass
        eatWhereBinding?.root?.post {
            // The app bar is expanded without animation, and the click is posted so it happens
            // after the layout that expanding it causes.
            clickByKey(state)
        }
    }

    /**
     * Does nothing unless isActive() is true. Keys that are not listed below are ignored.
     */
    private fun clickByKey(state: String) {
        if (!isActive()) return

        // Each key maps to the view whose click handler selects it. So 25_25 still sends guests to
        // login.
        when (state) {
            "109_109" -> eatWhereBinding?.recommendationChip?.callOnClick()
            "85_85" -> eatWhereBinding?.secondChip?.callOnClick()
            "110_110" -> eatWhereBinding?.thirdChip?.callOnClick()
            "25_25" -> eatWhereBinding?.filterButton?.callOnClick()
            "0_0" -> {
                val isSet = GoogleGpsManager.getInstance(NorviTixApplication.getJSHierarchy(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).isGpsAvailable()
                    && GoogleGpsManager.getInstance(NorviTixApplication.getJSHierarchy(arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getBestLocation() != null
                // The location button is clicked only when GPS is off or there is no best
                // location. When a location is already known, nothing happens.
                if (!isSet) {
                    eatWhereBinding?.clearFilterButton?.callOnClick()
                }
            }
        }
    }

    /** 
     * Closes the filter layer (the host calls it before it switches page or opens quick search).
     */
    fun refresh() {
        // Does not reload the list. It passes the same flags the app bar offset listener uses.
        HomeExploreEatWhereFilterLayerFragment.dismiss(childFragmentManager, false, true)
    }

    /** 
     * Check if filter layer is showing
     */
    fun isFilterLayerShowing(): Boolean {
        return HomeExploreEatWhereFilterLayerFragment.isShowing(childFragmentManager)
    }

    /** Whether the list holds any POI (HomeExploreHostFragment.hasEatWhereContent). */
    fun hasContent(): Boolean = pagingAdapter.itemCount > 0

    /** The GA tag of what is on screen (EatWhereMediaOpener's gaSn). */
    internal fun sourceTag(): String? = buildGaTagName()

    /** SR1 follows its filter bar (DebouncedDurationCollector); the other pages the typed query. */
    internal fun isSearchModeEnabled(): Boolean = isSr1

    /**
     * The list index of the photo the reel was opened on (EatWhereMediaOpener): the reel starts
     * at 0, so ScrollBroadcastReceiver adds it to the reel's index.
     */
    internal fun setCurrentPosition(position: Int) {
        // Stored for offset(). Nothing else in this fragment reads it.
        savedPosition = position
    }

    internal fun offset(): Int = savedPosition

    /** Positions opened in the reel while hosted by Sr1PagerActivity. */
    internal fun selectedPositions(): MutableSet<Int> = openedPositions

    /**
     * The set is returned live by selectedPositions, so callers add to this instance directly.
     */
    private val openedPositions = HashSet<Int>()

    /** The loading placeholder of a refresh (HandleLoadStates starts it as a refresh begins). */
    internal fun setShimmer(start: Boolean) {
        // Only shows or hides the loading view. It does not start or stop any animation.
        eatWhereBinding?.loadingView?.visibility = if (start) View.VISIBLE else View.GONE
    }

    private fun onLoginResult(result: ActivityResult) {
        // Any other result, such as the user cancelling, leaves the filter untouched. The repeated
        // click checks the guest state again.
        if (result.resultCode == Activity.RESULT_OK) {
            eatWhereBinding?.filterButton?.callOnClick()
        }
    }
}
