/*
 * Wraps a list supplied by a subclass with a collapsible filter bar, a row of search-key chips, a
 * location or booking picker and a floating "n/total" counter. onCreateView inflates the binding,
 * puts the superclass's rootView inside contentContainer, and feeds the adapters from flows of
 * Sr1FilterBarBaseFragmentViewModel and of the activity-level Sr1ActivityViewModel. The bar starts
 * collapsed. onFilterBarDataLoaded then stores the options, expands the bar, sets up the picker
 * for the current mode and schedules coach marks. Results from the search, change-location and
 * bookmark screens go into the view models or OrderManager, then reload the list or navigate.
 * setSr1ActivityViewModel must run before viewModel is first read, because the factory captures
 * the search-key flow once.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.griver.base.common.env.GriverEnv
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.manager.FoodpandaManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.Sr1ListPoiModel
import com.norvitix.android.network.models.foodpanda.AddressModel
import com.norvitix.android.ui.activity.base.ConnectionErrorFragment
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.bookmarks.BookmarkSr1ListActivity
import com.norvitix.android.ui.activity.coachmark.CoachMarkEnum
import com.norvitix.android.ui.activity.coachmark.CoachMarkScheduler
import com.norvitix.android.ui.activity.coachmark.CoachMarkTask
import com.norvitix.android.ui.activity.delivery.location.ChangeLocationActivity
import com.norvitix.android.ui.activity.mms.MmsActivity
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.activity.sr1.list.fragment.Sr1FilterLayerFragment
import com.norvitix.android.ui.activity.sr1.list.viewmodel.Sr1FilterBarBaseFragmentViewModel
import com.norvitix.android.ui.activity.widget.FilterBarBehavior
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TMBookingPeriod
import com.norvitix.android.ui.enums.DeliveryLocationChangedMode
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.belritec.util.Log
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsTracker
import unnamed.DateTextFormatter
import unnamed.DateTimeUtils
import unnamed.OrderManager
import unnamed.FilterBarCallback
import unnamed.FilterIconAdapter
import unnamed.Sr1FilterAdapter
import unnamed.LandmarkMetaDataUseCase
import unnamed.FragmentSr1FilterBarBinding
import unnamed.GetMetaNameUseCase
import unnamed.MultiTypeAdapter
import unnamed.LocationPermissionHelper
import unnamed.GoogleGpsManager
import unnamed.Sr1NoResultItem
import unnamed.PoiListItem
import unnamed.SearchKeyItemsAdapter
import unnamed.Sr1ListNavigator

@AndroidEntryPoint
abstract class Sr1FilterBarBaseFragment : Hilt_Sr1FilterBarBaseFragment(), FilterBarCallback {
    /**
     * Set from createCounterView in onCreateView. It stays null without a context or when a
     * subclass returns null, and every counter update uses safe calls, so null simply turns the
     * counter off.
     */
    internal var counterView: TextView? = null
    /**
     * Assigned once in showCoachMarks. Because it is non-null from then on, coach marks are queued
     * at most once per fragment instance.
     */
    private var coachMarkHelper: CoachMarkScheduler? = null
    /**
     * Set true by setupTimePicker when it consumes a region change. Subclasses read and write it
     * through setRegionChangedHandled and isRegionChangedHandled.
     */
    private var regionChangedHandled = false
    /**
     * When true, loadDeliveryAddress reports DeliveryLocationChangedMode.NoGPS through
     * onDeliveryLocationChanged if there is neither a stored address nor a GPS fix.
     */
    private var notifyNoGps = false

    @Inject
    lateinit var countryModel: CountryModel

    /**
     * Only the accessors below touch this flag: setFilterUpdated and markFilterUpdated write it,
     * and isFilterUpdated reads it. The base class never acts on it.
     */
    private var filterUpdated = false
    /**
     * Once true, searchLauncher ignores every further result. The base class only ever sets it, so
     * a subclass has to clear it through its internal access before another result can be
     * accepted.
     */
    internal var searchResultHandled = false

    @Inject
    lateinit var findLandmarkMetaDataUseCase: LandmarkMetaDataUseCase

    /**
     * Shared holder of search keys, refreshFlow and filterMode. It arrives through
     * setSr1ActivityViewModel rather than injection, so every use is null-safe and does nothing
     * while it is unset.
     */
    private var sr1ActivityViewModel: Sr1ActivityViewModel? = null

    @Inject
    lateinit var getMetaNameUseCase: GetMetaNameUseCase

    /**
     * Copied from onFilterBarDataLoaded. The picker's tap listener reads it at tap time to skip
     * the analytics event, and setupTimePicker clears it after installing that listener.
     */
    private var isRegionChanged = false
    /**
     * Created by attachScrollListener. onFilterBarDataLoaded and each RESUMED pass re-add it, and
     * removeScrollListener detaches it without clearing the field.
     */
    internal var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Assigned in onCreateView. Every access is a safe call, so code that runs without a view does
     * nothing.
     */
    private var binding: FragmentSr1FilterBarBinding? = null
    private var noResultItem: Sr1NoResultItem? = null
    /**
     * The pending coroutine that changes the counter's visibility. setCounterVisible cancels it
     * before launching a new one unless it is called with cancel = false.
     */
    private var scheduleJob: Job? = null

    /**
     * Built lazily on the first read of viewModel. The factory receives the application, the
     * activity's search-key flow (null if setSr1ActivityViewModel has not run yet), a callback
     * that routes a no-result type into showNoResult, the injected use cases and country, this
     * fragment, the arguments, true, and shouldShowDts evaluated at that moment.
     */
    private val viewModel: Sr1FilterBarBaseFragmentViewModel by viewModels {
        val app = NorviTixApplication.dispatch(
            arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
        ) as NorviTixApplication
        Sr1FilterBarBaseFragmentViewModel.provideFactory(
            app!!,
            sr1ActivityViewModel?.getSearchKeysFlow(),
            { type: NoResultType -> showNoResult(type) },
            findLandmarkMetaDataUseCase,
            countryModel,
            this,
            getMetaNameUseCase,
            arguments,
            true,
            shouldShowDts()
        )
    }

    /**
     * Looks up the country for mRegionID as it stands on the first read and keeps its tmConfig, or
     * null when the country is unknown. Being lazy, it is not recomputed afterwards.
     */
    internal val tmConfig: CountryModel.TmConfig? by lazy {
        RegionManager.getInstance(
            NorviTixApplication.dispatch(
                arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
            ) as NorviTixApplication
        ).getCountry(mRegionID)?.tmConfig
    }

    /**
     * Has no replay and no buffer. emit therefore waits until the CREATED collector in
     * observeRefresh takes each value, and a value emitted with no collector is dropped.
     */
    private val refreshFlow = MutableSharedFlow<Boolean>()

    // The same members under the names the fragment's helpers (collectors, updaters) read them by.
    internal fun viewModelOf(): Sr1FilterBarBaseFragmentViewModel = viewModel
    internal val filterViewModel: Sr1FilterBarBaseFragmentViewModel get() = viewModel
    internal fun activityViewModelOf(): Sr1ActivityViewModel? = sr1ActivityViewModel
    internal val activityViewModel: Sr1ActivityViewModel? get() = sr1ActivityViewModel
    internal val bindingValue: FragmentSr1FilterBarBinding? get() = binding
    internal val filterBinding: FragmentSr1FilterBarBinding? get() = binding
    internal val _binding: FragmentSr1FilterBarBinding? get() = binding
    /**
     * categoryId and countryId both return mRegionID; they are the same value under two names.
     */
    internal val categoryId: Int get() = mRegionID
    internal val countryId: Int get() = mRegionID
    internal val filterType: Int get() = getFilterBarType()
    /**
     * Does no resetting of its own; it only calls reloadList, which is empty in the base class.
     */
    internal fun resetFilterState() = reloadList()
    /**
     * Backed by the view model rather than a fragment field, so reads and writes go straight to
     * viewModel.isLoading.
     */
    internal var isLoading: Boolean
        get() = viewModel.isLoading
        set(value) {
            viewModel.isLoading = value
        }

    /**
     * Ignores the intent and refreshes the filter summary for any broadcast it receives. onDestroy
     * unregisters it from LocalBroadcastManager.
     */
    internal val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            refreshFilterSummary()
        }
    }

    /**
     * Handles a result from the search screen at most once, in this order: guard, mark as handled,
     * tag the action name when this is an Sr1ListFragment, apply the slide transition, and, only
     * on RESULT_OK, replace the keys and run applySearchKeys.
     */
    internal val searchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (searchResultHandled) {
                return@registerForActivityResult
            }

            searchResultHandled = true

            (this as? Sr1ListFragment)?.setActionName(GAActionNameEnum.SEARCHADV)

            // Runs for every accepted result, including a cancel.
            activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.fake_anim)
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing "searchKey" extra becomes an empty list, so a RESULT_OK without keys
                // clears the activity's search keys before applySearchKeys validates them.
                sr1ActivityViewModel?.setSearchKeys(
                    result.data?.getParcelableArrayListExtra<SearchKeyInfo>("searchKey")
                        ?: emptyList()
                )
                applySearchKeys()
            }
        }

    /**
     * Only RESULT_OK carrying an AddressModel does anything. The address is stored in OrderManager
     * and shown if it is non-blank. onDeliveryLocationChanged then fires with AddressDeliverable
     * and ADDRESS_CHANGE_CD even when the address text is blank.
     */
    private val changeLocationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    result.data?.getParcelableExtra<AddressModel>("changeLocationResultKey")
                        ?.let {
                            OrderManager.getInstance().setAddress(it)
                            val address = it.formatted_address
                            if (!address.isNullOrBlank()) {
                                // Called before the text is set: with false in delivery mode,
                                // updateLocationBar changes only the icons, so the address text
                                // set next stays.
                                updateLocationBar(false)
                                binding?.pickerText?.text = address
                            }
                            onDeliveryLocationChanged(
                                it,
                                DeliveryLocationChangedMode.AddressDeliverable,
                                ADDRESS_CHANGE_CD
                            )
                        }
                }
            }
        }

    private val bookmarkLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // Selects the option whose label is the localized "bookmarked" string, passing
                    // true with it.
                    viewModel.selectOption(Pair(getString(R.string.button_bookmarked), true))
                }
            }
        }

    protected fun isFilterUpdated(): Boolean = filterUpdated

    /**
     * Writes the same field as setFilterUpdated; the two are interchangeable.
     */
    protected fun markFilterUpdated(value: Boolean) {
        filterUpdated = value
    }

    /**
     * Dismisses the filter layer from the child fragment manager, then runs the same view model
     * call that onPause runs.
     */
    fun closeFilterLayer() {
        Sr1FilterLayerFragment.dismiss(childFragmentManager)
        val model = viewModel
        // view model call routed through the generated dispatcher
        Sr1FilterBarBaseFragmentViewModel.dispatch(
            arrayOf<Any?>(model), -814223902, 814223911, System.identityHashCode(model)
        )
    }

    fun setFilterUpdated(value: Boolean) {
        filterUpdated = value
    }

    /**
     * Must be called before viewModel is first read. Otherwise the factory receives a null
     * search-key flow, and setupSearchKeyList, which reads the field when the view is built,
     * collects nothing.
     */
    fun setSr1ActivityViewModel(sr1ActivityViewModel: Sr1ActivityViewModel) {
        this.sr1ActivityViewModel = sr1ActivityViewModel
    }

    /**
     * Reached from broadcastReceiver, from each resume through refreshFlow, and from
     * setSearchKeys.
     */
    protected fun refreshFilterSummary() {
        viewModel.refresh()
    }

    protected fun getCoachMarkHelper(): CoachMarkScheduler? = coachMarkHelper

    /**
     * Does nothing until the view model reports the filter ready. When ready it clears the results
     * and any connection error, hides the picker (and the picker host in delivery mode) and
     * reloads. The picker is shown again only by a later updateLocationBar.
     */
    open fun refreshLocationBar() {
        if (viewModel.isFilterReady()) {
            clearResults()
            removeConnectionError()

            getBindingValue()?.pickerLayout?.visibility = View.GONE
            if (isDeliveryMode()) {
                getBindingValue()?.pickerHost?.visibility = View.GONE
            }
            reloadList()
        }
    }

    protected fun getBindingValue(): FragmentSr1FilterBarBinding? = binding

    /**
     * Unlike applySearchKeys, this only stores the keys and refreshes the summary; no validation,
     * reload or navigation happens. With no activity view model the keys are dropped, but the
     * refresh still runs.
     */
    fun setSearchKeys(searchKeys: List<SearchKeyInfo>) {
        sr1ActivityViewModel?.setSearchKeys(searchKeys)
        refreshFilterSummary()
    }

    /**
     * Returns the flow's current value, or a new empty list when the activity view model or the
     * value is null.
     */
    open fun getSearchKeys(): List<SearchKeyInfo> {
        val searchKeys = sr1ActivityViewModel?.getSearchKeysFlow()

        if (searchKeys != null && searchKeys.value != null) {
            return searchKeys.value
        }

        return ArrayList()
    }

    /**
     * The order matters. Inflate the binding, let the superclass build its view inside
     * contentContainer and attach rootView there, then wire the bar lists, the scroll listener and
     * the counter, and collapse the bar last, so it stays hidden until onFilterBarDataLoaded.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSr1FilterBarBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        super.onCreateView(inflater, binding?.contentContainer, savedInstanceState)

        binding?.contentContainer?.addView(rootView)
        // Inside Sr1PagerActivity, both the filter bar host and the picker host are told about the
        // activity's ViewPager.
        if (activity is Sr1PagerActivity) {
            binding?.filterBarHost?.setParentViewPager(
                (activity as Sr1PagerActivity).viewPager)
            binding?.pickerHost?.setParentViewPager(
                (activity as Sr1PagerActivity).viewPager)
        }

        // Icons are built only for TYPE_HORIZONTAL (8). The default type is 4, so the base class
        // skips them unless a subclass overrides getFilterBarType.
        if (getFilterBarType() == TYPE_HORIZONTAL) {
            setupFilterIcons()
        }
        setupFilterBarList()
        setupSearchKeyList()
        // When getListView returns null, no scroll listener is attached, so there is no counter
        // and no elevation change while scrolling.
        attachScrollListener(getListView())
        (binding?.root as? ViewGroup)?.let {
            // The counter is added to the binding's root, and only when that root is a ViewGroup.
            counterView = createCounterView(it)
        }

        collapseFilterBar()

        observeRefresh()

        return binding?.root!!
    }

    /**
     * Closes the filter layer and runs the same view model call as closeFilterLayer before
     * super.onPause, so the layer never stays open across a pause.
     */
    override fun onPause() {
        Sr1FilterLayerFragment.dismiss(childFragmentManager)
        val model = viewModel
        Sr1FilterBarBaseFragmentViewModel.dispatch(
            arrayOf<Any?>(model), -814223902, 814223911, System.identityHashCode(model)
        )
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the application context from GriverEnv, which yields the same LocalBroadcastManager
        // instance across the app.
        LocalBroadcastManager.getInstance(GriverEnv.getApplicationContext())
            .unregisterReceiver(broadcastReceiver)
    }

    /**
     * Both coroutines run on the fragment's lifecycleScope, not the view's. Every time the
     * fragment reaches RESUMED it emits true, and the collector, active from CREATED, turns that
     * into refreshFilterSummary, so the summary refreshes on every resume.
     */
    private fun observeRefresh() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                refreshFlow.collect {
                    refreshFilterSummary()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                refreshFlow
                    .emit(true)
            }
        }
    }

    /**
     * Item, layout and view animations are all disabled, so option updates from the flow replace
     * the icons without animation.
     */
    private fun setupFilterIcons() {
        binding?.filterIconList?.adapter = FilterIconAdapter()
        binding?.filterIconList?.itemAnimator = null
        binding?.filterIconList?.layoutAnimation = null
        binding?.filterIconList?.animation = null
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.getFilterBarOptionsFlow().collect { options ->
                    (binding?.filterIconList?.adapter as? FilterIconAdapter)?.submitList(options)
                }
            }
        }
    }

    // The bar's options: a tap opens the option's layer or searches with its key, and the list is loaded again.
    private fun setupFilterBarList() {
        binding?.filterBarList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.filterBarList?.adapter = Sr1FilterAdapter()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launchFilterBarFlowCollector(this@Sr1FilterBarBaseFragment)
                // observeOptions and observeVisibility run as child coroutines so that the collect
                // below them is reached. With no activity view model, that collect is skipped but
                // the children keep running. A false value from refreshFlow is ignored.
                launch { observeOptions() }
                launch { observeVisibility() }
                // The layer's confirm (true) saved its keys: the list searches again with them.
                sr1ActivityViewModel?.refreshFlow?.collect { confirmed ->
                    if (confirmed) onDismiss()
                }
            }
        }
    }

    /**
     * Type 0, 5 and 6 bars get a picker in onFilterBarDataLoaded and type 8 gets icons. Type 0
     * also decides DTS in shouldShowDts and navigation in applySearchKeys.
     */
    protected open fun getFilterBarType(): Int = 4

    /**
     * FilterBarBehavior is set only when the app bar's params are CoordinatorLayout params.
     * requestLayout makes the new behavior apply.
     */
    private fun setupSearchKeyList() {
        (binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior =
            FilterBarBehavior()
        binding?.appBarLayout?.requestLayout()

        binding?.searchKeyList?.adapter = SearchKeyItemsAdapter()
        binding?.searchKeyList?.itemAnimator = null

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The activity view model is read once here, when the view is built; if it is null
                // at that point, the chips never update for this view.
                sr1ActivityViewModel?.getSearchKeysFlow()?.collect {
                    (binding?.searchKeyList?.adapter as? SearchKeyItemsAdapter)?.setList(it)
                }
            }
        }
    }

    /**
     * Does nothing when the fragment is not active. newState 0 is RecyclerView's idle state.
     */
    private fun onListScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!isActive()) {
            return
        }

        if (binding?.appBarLayout != null && newState == 0) {
            // At the top of the list (no upward scroll left), elevation drops back to 1 dp, for
            // example 2.75 px at density 2.75.
            if (!recyclerView.canScrollVertically(-1)) {
                ViewCompat.setElevation(binding?.appBarLayout!!,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        resources.displayMetrics
                    ))
            }

            // cancel = false leaves any earlier pending visibility change running. This delayed
            // hide becomes scheduleJob, so a later scroll that shows the counter cancels it.
            setCounterVisible(isVisible = false, delay = 2000L, cancel = false)
        }
    }

    /**
     * While scrolling, the app bar's elevation is raised to at least firstCardSlop. The counter
     * shows the count of the first visible PoiListItem, looking past placeholder cards. Scrolling
     * up hides the counter at once, scrolling down updates it, and dy == 0 changes nothing.
     */
    protected open fun onListScrolled(
        recyclerView: RecyclerView,
        firstCardSlop: Int,
        dy: Int,
    ) {
        // Get current visible view and its id

        if (!isActive()) {
            return
        }

        binding?.appBarLayout?.apply {
            if (ViewCompat.getElevation(this) < firstCardSlop) {
                ViewCompat.setElevation(this, firstCardSlop.toFloat())
            }
        }

        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = recyclerView.adapter as? MultiTypeAdapter
        if (adapter != null) {
            var position = RecyclerView.NO_POSITION
            var pos = manager.findFirstVisibleItemPosition()
            if (pos != RecyclerView.NO_POSITION && adapter.getItem(pos) is PoiListItem) {
                var index = (adapter.getItem(pos) as PoiListItem).getCount()
                // A placeholder card (count FAKE_CARD_ITEM_ID) sends the search backwards. For
                // example, first visible item -2 and the one before it 7 gives position 7. If
                // every earlier PoiListItem is a placeholder, position stays NO_POSITION and the
                // counter hides.
                if (index == FAKE_CARD_ITEM_ID) {
                    // we need to go backward
                    while (pos > RecyclerView.NO_POSITION) {
                        if (adapter.getItem(pos) is PoiListItem) {
                            index = (adapter.getItem(pos) as PoiListItem).getCount()
                            if (index != FAKE_CARD_ITEM_ID) {
                                break
                            }
                        }
                        pos--
                    }
                }

                if (index != FAKE_CARD_ITEM_ID) {
                    position = index
                }
            }

            if (dy < 0) {
                setCounterVisible(isVisible = false)
            } else if (dy > 0) {
                updateCounter(position)
            }
        }
    }

    private fun createScrollListener(): RecyclerView.OnScrollListener {
        // Computed once per listener: 4 dp, for example 8 px at density 2.0. It is the minimum
        // elevation while the list moves.
        val FIRST_CARD_SLOP = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            4f,
            resources.displayMetrics).toInt()

        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                onListScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onListScrolled(recyclerView, FIRST_CARD_SLOP, dy)
            }
        }
    }

    /**
     * A null list does nothing. The listener is re-registered each time the view resumes and
     * removed when the view's lifecycle ends.
     */
    protected fun attachScrollListener(recyclerView: RecyclerView?) {
        if (recyclerView == null) {
            return
        }
        scrollListener = createScrollListener()

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scrollListener?.let {
                    // Removing before adding means repeated resumes leave exactly one registration
                    // of the listener.
                    recyclerView.removeOnScrollListener(it)
                    recyclerView.addOnScrollListener(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Suspends until the view lifecycle's scope is cancelled. The finally block then
                // detaches whatever listener the field holds at that time.
                awaitCancellation()
            } finally {
                scrollListener?.let { recyclerView.removeOnScrollListener(it) }
            }
        }
    }

    /**
     * Switches the app bar between WRAP_CONTENT and 0 height. It does nothing when the params are
     * not MarginLayoutParams.
     */
    protected fun setFilterBarExpanded(expand: Boolean) {
        val dpHeight =
            if (expand) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        val params =
            binding?.appBarLayout?.layoutParams as? ViewGroup.MarginLayoutParams
        params?.height = dpHeight
        binding?.appBarLayout?.requestLayout()
    }

    fun requestFilterBarLayout() {
        binding?.appBarLayout?.requestLayout()
    }

    /**
     * By default it cancels the pending change before scheduling the new one, so the latest call
     * wins. A positive delay postpones the change, and the job belongs to the fragment's
     * lifecycleScope.
     */
    private fun setCounterVisible(
        isVisible: Boolean,
        delay: Long = 0L,
        cancel: Boolean = true,
    ) {
        if (cancel) {
            scheduleJob?.cancel()
        }

        scheduleJob = lifecycleScope.launch {
            if (delay > 0) {
                kotlinx.coroutines.delay(delay)
            }
            counterView?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds a badge centred at the top, 10 dp from the top edge, with 10 dp by 4 dp padding,
     * hidden at first and added to recyclerContainer. It returns null without a context.
     */
    protected open fun createCounterView(recyclerContainer: ViewGroup): TextView? {
        val context = context ?: return null
        val metrics = resources.displayMetrics
        val params = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.WRAP_CONTENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            it.setMargins(0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics).toInt(),
                0,
                0)
        }
        return TextView(context).apply {
            val paddingH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics).toInt()
            val paddingV = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, metrics).toInt()

            setPadding(paddingH, paddingV, paddingH, paddingV)

            setBackgroundResource(R.drawable.upload_photo_count_bg)
            TextViewCompat.setTextAppearance(this, R.style.W14N)

            visibility = View.GONE
            recyclerContainer.addView(this, params)

            val textView = this
            // Hides the badge again on every resume, so a counter left visible before a pause does
            // not come back by itself.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    textView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * For example, focus 3 with a total of 20 shows "3/20"; the text is reassigned only when it
     * changes. NO_POSITION, or a total of 0 (the base default), hides the counter instead.
     */
    private fun updateCounter(focusPosition: Int) {
        if (focusPosition != RecyclerView.NO_POSITION && getTotalCount() > 0) {
            val counter = "$focusPosition/${getTotalCount()}"
            if (counterView?.text?.toString() != counter) {
                counterView?.text = counter
            }
            setCounterVisible(isVisible = true)
        } else {
            setCounterVisible(isVisible = false)
        }
    }

    /**
     * Only hides the counter through NO_POSITION; the list is not scrolled.
     */
    private fun backToTop() {
        updateCounter(RecyclerView.NO_POSITION)
    }

    /**
     * Detaches the listener from the current list view but keeps the field. The next resume, or
     * onFilterBarDataLoaded, attaches it again.
     */
    protected fun removeScrollListener() {
        scrollListener?.let {
            getListView()?.removeOnScrollListener(it)
        }
        backToTop()
    }

    protected fun collapseFilterBar() {
        backToTop()

        // Set directly, in addition to the job that backToTop schedules, so the badge is gone as
        // part of the collapse.
        counterView?.visibility = View.GONE

        // perform reset
        val params =
            binding?.appBarLayout?.layoutParams as? ViewGroup.MarginLayoutParams
        // A height of 0 hides the bar until onFilterBarDataLoaded or setFilterBarExpanded restores
        // WRAP_CONTENT.
        params?.height = 0
        binding?.appBarLayout?.requestLayout()
    }

    /**
     * Chooses icons and text by mode, checked in order: takeaway, delivery, delivery-address or
     * pickup. Every path ends by showing the picker layout, including when no mode matches.
     */
    internal fun updateLocationBar(isDetectFailed: Boolean) {
        if (isTakeawayMode()) {
            getBindingValue()?.pickerText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sr_1_picker_book,
                0,
                R.drawable.sr1_closed_restaurant_show,
                0)

            binding?.timePickerLayout?.visibility = View.VISIBLE
        } else if (isDeliveryMode()) {
            if (isDetectFailed) {
                getBindingValue()?.pickerText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sr_1_picker_delivery_nogps,
                    0,
                    0,
                    0)

                val builder = SpannableStringBuilder()
                builder.append(getString(R.string.delivery_sr1_address_detect_fail)).append(' ')
                // The span starts after the first string and its added space. For example, a
                // 14-character first string puts start at 15, so only the second string takes the
                // R.color.o colour.
                val start = builder.length
                builder.append(getString(R.string.delivery_sr1_change_address))
                val color =
                    ContextCompat.getColor(GriverEnv.getApplicationContext(),
                        R.color.o)
                val fcs = ForegroundColorSpan(color)
                builder.setSpan(fcs,
                    start,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                getBindingValue()?.pickerText?.text = builder
            } else {
                getBindingValue()?.pickerText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sr_1_picker_delivery,
                    0,
                    R.drawable.sr1_closed_restaurant_show,
                    0)
            }

            binding?.timePickerLayout?.visibility = View.GONE
        } else if (isDeliveryAddressMode() || isPickupMode()) {
            getBindingValue()?.pickerText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sr_1_picker_delivery_nogps,
                0,
                0,
                0)

            val builder = SpannableStringBuilder()
            builder.append(getString(R.string.takeaway_sr1_gps_alert)).append(' ')
            val start = builder.length
            builder.append(getString(R.string.takeaway_sr1_gps_go_settings))
            val color =
                ContextCompat.getColor(GriverEnv.getApplicationContext(), R.color.o)
            val fcs = ForegroundColorSpan(color)
            builder.setSpan(fcs, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            getBindingValue()?.pickerText?.text = builder

            // This branch installs its own tap listener, replacing any earlier one. A grant then
            // runs refreshDeliveryLocation, and without a NorviTixSuperActivity the tap does
            // nothing.
            getBindingValue()?.pickerLayout?.setOnClickListener {
                val superActivity = getNorviTixSuperActivity() ?: return@setOnClickListener
                LocationPermissionHelper.requestLocationPermission(superActivity) {
                    refreshDeliveryLocation()
                }
            }
            binding?.timePickerLayout?.visibility = View.GONE
        }

        getBindingValue()?.pickerLayout?.visibility = View.VISIBLE
    }

    protected fun setRegionChangedHandled(value: Boolean) {
        regionChangedHandled = value
    }

    protected fun isRegionChangedHandled(): Boolean = regionChangedHandled

    /**
     * Returns early when the view model has no date text, which leaves the picker hidden.
     * Otherwise it shows the takeaway bar with the booking text and hides the divider.
     */
    private fun setupTimePicker() {
        val dateText = getDateText()
        if (dateText.isNullOrBlank()) {
            return
        }

        updateLocationBar(isDetectFailed = false)

        updateBookingText()

        // time picker
        getBindingValue()?.pickerDivider?.visibility = View.GONE
        getBindingValue()?.timePickerLayout?.visibility = View.VISIBLE

        getBindingValue()?.pickerLayout?.setOnClickListener {
            if (!isRegionChanged) {
                // Tracking failures are swallowed, so a tap always reaches openBookingPicker.
                try {
                    AnalyticsTracker.getInstance()
                        .trackEvent(GriverEnv.getApplicationContext(),
                            GAActionGroupEnum.TableMapRelated.gaTagName,
                            GAActionNameEnum.DTSPICKER.gaTagName,
                            "sr:sr1Picker")
                } catch (e: Exception) {
                }
            }
            openBookingPicker()
        }

        // Consumes the region change once and records it for isRegionChangedHandled.
        if (isRegionChanged) {
            isRegionChanged = false
            regionChangedHandled = true
        }
    }

    protected open fun openBookingPicker() {
        // Passes the current total count, null, and the "booking" title. Subclasses can override
        // this to open another picker.
        viewModel.showBookingPicker(getTotalCount(), null,
            getString(R.string.sr1_filterbar_booking))
    }

    protected fun setPickerVisible(isVisible: Boolean) {
        getBindingValue()?.pickerLayout?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Prefers the address stored in OrderManager. Failing that, it reverse-geocodes a GPS fix when
     * GPS is available, and otherwise shows the detection failure. isMapMove true (from
     * setupPicker) shows a stored address without calling onDeliveryLocationChanged; false (from
     * refreshDeliveryLocation) announces it.
     */
    private fun loadDeliveryAddress(isMapMove: Boolean) {
        binding?.pickerLayout?.setOnClickListener {
            // open Change_location page
            val activity = activity ?: return@setOnClickListener
            changeLocationLauncher.launch(Intent(activity, ChangeLocationActivity::class.java))
        }

        // Read before the stored address is checked, but used only on the GPS branch.
        val current = GoogleGpsManager.getInstance(GriverEnv.getApplicationContext())
            .getBestLocation()

        // load delivery default setting
        val address = OrderManager.getInstance().getAddress()
        val formattedAddress = address?.formatted_address
        if (!formattedAddress.isNullOrBlank()) {
            if (!isMapMove) {
                onDeliveryLocationChanged(address,
                    DeliveryLocationChangedMode.AddressDeliverable,
                    ADDRESS_CHANGE_CD
                )
            }
            updateLocationBar(isDetectFailed = false)
            binding?.pickerText?.text = formattedAddress
        } else {
            if (GoogleGpsManager.getInstance(GriverEnv.getApplicationContext())
                    .isGpsAvailable() && current != null
            ) {
                searchAddressByLocation(doubleArrayOf(current.latitude, current.longitude),
                    isMapMove)
            } else {
                if (notifyNoGps) {
                    onDeliveryLocationChanged(null,
                        DeliveryLocationChangedMode.NoGPS,
                        ADDRESS_CHANGE_CD
                    )
                }

                updateLocationBar(isDetectFailed = true)
            }
        }
    }

    private fun searchAddressByLocation(latLng: DoubleArray, isMapMove: Boolean) {
        // latLng holds latitude at index 0 and longitude at index 1, as built in
        // loadDeliveryAddress. The handler stores and shows the address, or the failure state.
        FoodpandaManager.getInstance().getAddressesByGeo(mRegionID, latLng[0], latLng[1],
            AddressResponseHandler(this, isMapMove), Sr1FilterBarBaseFragment::class.java.name)
    }

    /**
     * Returns quietly only when fine location is granted and GPS is available. In delivery mode it
     * runs after loadDeliveryAddress, so a missing permission or GPS replaces whatever that showed
     * with the failure text.
     */
    private fun checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(GriverEnv.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (GoogleGpsManager.getInstance(GriverEnv.getApplicationContext())
                    .isGpsAvailable()
            ) {
                return
            }
        }

        updateLocationBar(isDetectFailed = true)
    }

    /**
     * Hides the picker first; each mode's branch shows it again through updateLocationBar. Modes
     * other than these four leave it hidden.
     */
    private fun setupPicker() {
        binding?.pickerLayout?.visibility = View.GONE

        if (isTakeawayMode()) {
            setupTimePicker()
        } else if (isDeliveryMode()) {
            loadDeliveryAddress(isMapMove = true)
            checkLocationPermission()
        } else if (isDeliveryAddressMode() || isPickupMode()) {
            checkLocationPermission()
        }
    }

    /**
     * Records the region flag and swaps in the new hide/selected options, resyncing only when
     * their non-geo entries changed. Then it stores the options and tags, sets up or hides the
     * picker by bar type, re-expands a collapsed bar, and after a second restores elevation, shows
     * coach marks and re-adds the scroll listener.
     */
    @Suppress("UNCHECKED_CAST")
    fun onFilterBarDataLoaded(
        isRegionChanged: Boolean,
        filterBarOptions: List<FilterBarOptionModel>?,
        hideAndSelectedOptions: List<HideAndSelectedSearchOptionModel>?,
        tags: List<Sr1ListPoiModel.TagModel>?
    ) {
        this.isRegionChanged = isRegionChanged
        val model = viewModel
        val previousOptions = Sr1FilterBarBaseFragmentViewModel.dispatch(
            arrayOf<Any?>(model), -82204024, 82204024, System.identityHashCode(model)
        ) as List<HideAndSelectedSearchOptionModel>?
        Log.d(TAG, "previousHideAndSelectedSearchOptions: $previousOptions ${getFilterBarType()}")
        Log.d(TAG, "hideAndSelectedSearchOptions: $hideAndSelectedOptions ${getFilterBarType()}")

        viewModel.setHideAndSelectedOptions(hideAndSelectedOptions)
        // Entries whose search key starts with "geo=", in any case, are ignored, and the lists are
        // compared element by element in order. For example, ["geo=x", "k1"] and ["GEO=y", "k1"]
        // both reduce to ["k1"], so a location-only change skips syncWithSelectedOptions.
        val previousFilterOptions = previousOptions?.filter { !it.searchKey.startsWith("geo=", true) }
        val currentFilterOptions = hideAndSelectedOptions?.filter { !it.searchKey.startsWith("geo=", true) }
        if (previousFilterOptions != currentFilterOptions) {
            Log.d(TAG, "syncWithSelectedOptions ${getFilterBarType()}")
            viewModel.syncWithSelectedOptions()
        }
        viewModel.setFilterBarOptions(filterBarOptions)
        val model1 = viewModel
        Sr1FilterBarBaseFragmentViewModel.dispatch(
            arrayOf<Any?>(model1, tags), 259400827, -259400817, System.identityHashCode(model1)
        )

        // Types 0, 5 and 6 get a picker; every other type has it hidden.
        if (getFilterBarType() != 0 && getFilterBarType() != 5 && getFilterBarType() != 6) {
            binding?.pickerLayout?.visibility = View.GONE
        } else {
            setupPicker()
        }

        // reset container height
        binding?.appBarLayout?.apply {
            // Only a bar collapsed to height 0 is expanded, so a height set elsewhere is kept.
            if ((layoutParams as? ViewGroup.MarginLayoutParams)?.height == 0) {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
                requestLayout()
            }

            val appBar = this
            postDelayed({
                if (isActive()) {
                    ViewCompat.setElevation(appBar, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        resources.displayMetrics))
                }
            }, 1000L)
        }

        lifecycleScope.launch {
            delay(1000L)
            // this.isActive is the coroutine's state, not the fragment's isActive() used
            // elsewhere. The coroutine belongs to the fragment's lifecycleScope and stops with it.
            if (this.isActive) {
                showCoachMarks()
                scrollListener?.let {
                    getListView()?.removeOnScrollListener(it)
                    getListView()?.addOnScrollListener(it)
                }
            }
        }
    }

    /**
     * A null activity does nothing. On a grant, the callback reloads the delivery address through
     * refreshDeliveryLocation.
     */
    protected fun requestLocationPermission(activity: NorviTixSuperActivity?) {
        if (activity == null) {
            return
        }
        LocationPermissionHelper.requestLocationPermission(activity) {
            refreshDeliveryLocation()
        }
    }

    @Synchronized
    protected open fun showNoResult(type: NoResultType) {
        showNoResult(type, null)
    }

    /**
     * The no-result row reserves header space. A collapsed bar (height 0) reserves a fixed 107 dp,
     * for example 321 px at density 3, except for TIMEOUT_TYPE, which uses the real height. The
     * item is kept even when the list's adapter is not a MultiTypeAdapter.
     */
    @Synchronized
    protected open fun showNoResult(
        type: NoResultType,
        listener: View.OnClickListener?,
    ) {
        val appBar = binding?.appBarLayout
        val filterBarHeight =
            if (appBar != null && appBar.height == 0 && type != NoResultType.TIMEOUT_TYPE) {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    107f,
                    resources.displayMetrics).toInt()
            } else {
                binding?.appBarLayout?.height ?: 0
            }

        val adapter = getListView()?.adapter as? MultiTypeAdapter
        val item = Sr1NoResultItem(filterBarHeight, type, listener)
        noResultItem = item
        adapter?.setNoResultItem(item)
    }

    /**
     * Adds a ConnectionErrorFragment into rootView, offset by the app bar's current height (0
     * without a binding). commitAllowingStateLoss lets this run after the state is saved without
     * throwing.
     */
    @Synchronized
    override fun showConnectionError(
        httpStatus: Int,
        onClickListener: View.OnClickListener?,
    ) {
        if (!isActive()) {
            return
        } else {
            ConnectionErrorFragment.newInstance(
                binding?.appBarLayout?.height ?: 0, httpStatus, null
            ).also {
                it.setResubmitListener(onClickListener)
            }.also {
                childFragmentManager.beginTransaction()
                    .add(rootView.id, it, ConnectionErrorFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Like showConnectionError, but the caller picks the container view and the offset. The
     * rootView parameter shadows the fragment's own rootView.
     */
    @Synchronized
    fun showConnectionErrorAt(
        rootView: View,
        filterViewLayoutHeight: Int,
        httpStatus: Int,
        listener: View.OnClickListener?,
    ) {
        if (!isActive()) {
            return
        } else {
            ConnectionErrorFragment.newInstance(filterViewLayoutHeight, httpStatus, null).also {
                it.setResubmitListener(listener)
            }.also {
                childFragmentManager.beginTransaction()
                    .add(rootView.id, it, ConnectionErrorFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    // Public, so that the lists' own clearResults (Sr1ListFragment's, which also empties its POI list) overrides it.
    @Synchronized
    open fun clearResults() {
        // An inactive fragment keeps its items. A list whose adapter is not a MultiTypeAdapter is
        // left as is.
        if (!isActive()) {
            return
        } else {
            val adapter = getListView()?.adapter as? MultiTypeAdapter
            if (adapter != null) {
                adapter.clearItems()
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Runs once: an existing helper or a missing binding returns at once. The filter-bar mark
     * (priority 0) and the time-picker mark (priority 1) are queued only when the coach mark
     * manager says to show them. In takeaway mode they are queued but not executed here, and stay
     * reachable through getCoachMarkHelper.
     */
    private fun showCoachMarks() {
        if (coachMarkHelper != null || binding == null) {
            return
        }
        coachMarkHelper = CoachMarkScheduler()
        val app = NorviTixApplication.dispatch(
            arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
        ) as NorviTixApplication
        if (app.getCoachMarkManager().shouldShow(CoachMarkEnum.FILTER_BAR_COACH_MARK.mKey)) {
            val coachMark = CoachMarkEnum.FILTER_BAR_COACH_MARK
            val host = binding?.filterBarHost
            // The scheduler shows the bubble at the target and clears the mark's flag, as
            // NorviTixSuperActivity.showCoachMark does; a missing target shows nothing.
            val step = object : CoachMarkTask(coachMark, host) {
                override fun canExecute() = host != null
                override fun getPriority() = 0
            }
            coachMarkHelper?.addCoachMarkTask(step)
        }
        val app1 = NorviTixApplication.dispatch(
            arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
        ) as NorviTixApplication
        if (app1.getCoachMarkManager().shouldShow(CoachMarkEnum.TIME_PICKER_COACH_MARK.mKey)) {
            val coachMark = CoachMarkEnum.TIME_PICKER_COACH_MARK
            val layout = binding?.pickerLayout
            val step = object : CoachMarkTask(coachMark, layout) {
                override fun canExecute() = layout != null
                override fun getPriority() = 1
            }
            coachMarkHelper?.addCoachMarkTask(step)
        }
        if (!isTakeawayMode()) {
            coachMarkHelper?.execute()
        }
    }

    /**
     * The view model call's result is cast to Boolean, so anything else there would throw a
     * ClassCastException.
     */
    protected fun isFilterLoading(): Boolean {
        val model = viewModel
        return Sr1FilterBarBaseFragmentViewModel.dispatch(
            arrayOf<Any?>(model), -1887675350, 1887675352, System.identityHashCode(model)
        ) as Boolean
    }

    /**
     * This getter and the ones below read the view model on every call; the fragment caches none
     * of them.
     */
    fun getDateText(): String? = viewModel.dateText

    fun getPeriodName(): String? = viewModel.getPeriodName()

    fun getPeriod(): Int = viewModel.period

    fun getSeatsNumber(): Int = viewModel.getSeatsNumber()

    fun isFilterReady(): Boolean = viewModel.isFilterReady()

    fun isDeliveryMode(): Boolean = viewModel.isDeliveryMode()

    fun isTakeawayMode(): Boolean = viewModel.isTakeawayMode()

    // The other listing modes, which Sr1ListFragment reads when a response has no filter bar options.
    fun isQueuingMode(): Boolean = viewModel.isQueuingMode()

    fun isBookingMode(): Boolean = viewModel.isBookingMode()

    fun isDineInMode(): Boolean = viewModel.isDineInMode()

    protected fun isDeliveryAddressMode(): Boolean = viewModel.isDeliveryAddressMode()

    protected fun isPickupMode(): Boolean = viewModel.isPickupMode()

    protected fun isAlternateMode(): Boolean = viewModel.isAlternateMode()

    /**
     * Does nothing without a best GPS location. Otherwise it reloads with isMapMove false, so a
     * stored address is announced through onDeliveryLocationChanged.
     */
    protected fun refreshDeliveryLocation() {
        if (GoogleGpsManager.getInstance(GriverEnv.getApplicationContext())
                .getBestLocation() != null
        ) {
            loadDeliveryAddress(isMapMove = false)
        }
    }

    fun updateBookingText() {
        // The plural format is picked unless seats is exactly 1. A count of 0 or less is shown as 2.
        val format = getString(
            if (getSeatsNumber() != 1) R.string.tablemap_booking_seats_number
            else R.string.tablemap_booking_seat_number
        )
        val seatString = String.format(format, if (getSeatsNumber() > 0) getSeatsNumber() else 2)
        // A null date leaves this empty, so the text starts with " / ". "Today" and "tomorrow"
        // labels are kept, and any other day is replaced by the formatted date.
        var dateText = ""
        if (getDateText() != null) {
            dateText = DateTimeUtils.getRelativeDayLabel(GriverEnv.getApplicationContext(), getDateText(), null)
            if (dateText != resources.getString(R.string.today) && dateText != resources.getString(R.string.tomorrow)) {
                dateText = DateTextFormatter.formatDateOrToday(GriverEnv.getApplicationContext(), getDateText())
            }
        }
        // The period name is preferred, then the TMBookingPeriod name for a positive period, else
        // only date and seats. For example, no name, period 0 and 0 seats gives "<date> / "
        // followed by the plural format filled with 2.
        if (!getPeriodName().isNullOrBlank() || getPeriod() > 0) {
            if (!getPeriodName().isNullOrBlank()) {
                getBindingValue()?.pickerText?.text = "$dateText / ${getPeriodName()} / $seatString"
            } else {
                getBindingValue()?.pickerText?.text =
                    "$dateText / ${getString(TMBookingPeriod.getName(getPeriod()))} / $seatString"
            }
        } else {
            getBindingValue()?.pickerText?.text = "$dateText / $seatString"
        }
    }

    /**
     * Validates the current keys inside a coroutine, then picks the action by host activity. A
     * valid search reloads a bookmark list, opens a new SR1 list from MmsActivity or from a type-0
     * bar in Sr1ListActivity, and otherwise reloads. An invalid one opens the list flagged invalid
     * only from MmsActivity. A detached fragment, or no NorviTixSuperActivity, does nothing.
     */
    internal fun applySearchKeys() {
        lifecycleScope.launch {
            if (viewModel.validateSearchKeys(getSearchKeys())) {
                val activity = activity ?: return@launch
                when (activity) {
                    is BookmarkSr1ListActivity -> reloadList()
                    is MmsActivity -> Sr1ListNavigator.openSr1List(getNorviTixSuperActivity()
                        ?: return@launch, getSearchKeys(), isValidSearch = true, fromFilterBar = true,
                        listMode = sr1ActivityViewModel?.filterMode ?: 0, regionId = mRegionID)
                    is Sr1ListActivity -> {
                        if (getFilterBarType() == 0) {
                            Sr1ListNavigator.openSr1List(getNorviTixSuperActivity()
                                ?: return@launch, getSearchKeys(), isValidSearch = true, fromFilterBar = true,
                                listMode = sr1ActivityViewModel?.filterMode ?: 0, regionId = mRegionID)
                        } else {
                            reloadList()
                        }
                    }
                    else -> reloadList()
                }
            } else {
                val activity = activity ?: return@launch
                when (activity) {
                    is MmsActivity -> Sr1ListNavigator.openSr1List(getNorviTixSuperActivity()
                        ?: return@launch, getSearchKeys(), isValidSearch = false, fromFilterBar = true,
                        listMode = sr1ActivityViewModel?.filterMode ?: 0, regionId = mRegionID)
                    else -> reloadList()
                }
            }
        }
    }

    private fun shouldShowDts(): Boolean {
        // DTS is requested only for a type-0 bar in an Sr1ListFragment whose region supports it.
        // DTS is the table-booking date/time/seat picker (DTSPICKER, TableMapRelated), so the
        // region's TM flag (tmConfig.isEnabled) decides.
        return getFilterBarType() == 0 && this is Sr1ListFragment &&
                RegionManager.getInstance(
                    (NorviTixApplication.dispatch(
                        arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
                    ) as NorviTixApplication).applicationContext
                ).isTmEnabled(mRegionID)
    }

    /**
     * Empty in the base class; subclasses override it to react.
     */
    open fun onLocationRefresh() {
    }

    /**
     * Called from the change-location result and from loadDeliveryAddress, always with
     * ADDRESS_CHANGE_CD as changeID. The base class ignores it.
     */
    open fun onDeliveryLocationChanged(
        addressModel: AddressModel?,
        mode: DeliveryLocationChangedMode,
        changeID: Int,
    ) {
        // do nothing
    }

    /**
     * Every list operation here goes through this view. Returning null disables the scroll
     * listener, the no-result row and clearResults.
     */
    protected abstract fun getListView(): RecyclerView?

    open fun getTotalCount(): Int = 0

    /**
     * Empty in the base class, so refreshLocationBar, resetFilterState and applySearchKeys reload
     * nothing unless a subclass overrides it.
     */
    protected open fun reloadList() {
    }

    companion object {
        /**
         * The bar type for which onCreateView builds the filter icon list.
         */
        const val TYPE_HORIZONTAL = 8
        /**
         * Passed as changeID with every delivery location change.
         */
        private const val ADDRESS_CHANGE_CD = 200
        /**
         * The count that marks a placeholder card. onListScrolled skips such cards when picking
         * the counter position.
         */
        private const val FAKE_CARD_ITEM_ID = -2
    }
}

/**
 * Tag for the debug logs in onFilterBarDataLoaded.
 */
private const val TAG = "Sr1Base"
