/*
 * Runs a search-filter screen whose behaviour is set by the argument bundle built in newInstance:
 * filter or continue mode, SR1 mode, region and API entry point. onCreateView inflates the
 * binding, and initView wires the flexbox chip lists, click handlers, swipe-refresh and
 * lifecycle-bound collectors that push FilterViewModel state into the views. Moving the price
 * slider updates the label at once but reaches viewModel.updatePriceRange only after a debounce.
 * The food and location pickers return their keys through filterLauncher into
 * viewModel.updateSearchKey. Confirm either returns and broadcasts the selected keys and finishes
 * the activity, or hands the API entry point to viewModel.onConfirm.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.filter.activity.FilterFoodOptionActivity
import com.norvitix.android.ui.activity.search.filter.activity.FilterLocationOptionActivity
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import unnamed.FilterButtonListAdapter
import unnamed.FragmentFilterBinding
import unnamed.SearchResultNavigator

/**
 * Filter screen for search options.
 */
@AndroidEntryPoint
class FilterFragment :  Hilt_FilterFragment() {

    companion object {
        /**
         * Action of the local broadcast that onConfirmClick sends in filter mode, carrying the
         * "searchKey" and "SR1_TAB_TYPE" extras.
         */
        const val ACTION_UPDATE_SEARCH_KEY = "UPDATE_SEARCH_KEY_ACTION"
        /**
         * Debounce window for slider moves: a drag that fires changes 50 ms apart triggers one
         * updatePriceRange call, 200 ms after the last move.
         */
        const val DELAY_MS = 200L
        const val DEFAULT_REGION_ID = 8

        /**
         * Create a new instance of [FilterFragment] with the provided arguments.
         */
        fun newInstance(
            searchKeyModelArrayList: java.util.ArrayList<SearchKeyInfo>? = null,
            hideAndSelectedSearchOptionModels: java.util.ArrayList<HideAndSelectedSearchOptionModel>? = null,
            tmConfig: CountryModel.TmConfig?,
            regionId: Int,
            isFilter: Boolean,
            isSR1: Boolean,
            alwaysShowSearchBtn: Boolean = false,
            alwaysHideContinueBtn: Boolean = false,
            sr1TabType: Int = 4,
            apiEntryPoint: Int,
            filterType: Int = 0,
            isBookWithPrepaidMenuFirstOptionEnabled: Boolean = false,
        ): FilterFragment {
            // This class reads back the keys regionId, isFilter, EXTRA_IS_SR1, apiEntryPoint and
            // SR1_TAB_TYPE by the same literals, so renaming a key here means renaming it at the
            // read site too.
            val args = Bundle().apply {
                putParcelableArrayList("searchKey", searchKeyModelArrayList)
                putInt("regionId", regionId)
                putParcelableArrayList("PARAM_HIDE_SELECT_MODEL", hideAndSelectedSearchOptionModels)
                putBoolean("isFilter", isFilter)
                putBoolean("EXTRA_IS_SR1", isSR1)
                putBoolean("PARAM_ALWAYS_SHOW_SEARCH_BUTTON", alwaysShowSearchBtn)
                putBoolean("PARAM_ALWAYS_HIDE_CONTINUE_BUTTON", alwaysHideContinueBtn)
                putInt("apiEntryPoint", apiEntryPoint)
                putInt("SR1_TAB_TYPE", sr1TabType)
                putInt("EXTRA_POS", filterType)
                putParcelable("EXTRA_TM_CONFIG", tmConfig)
                putBoolean("isBookWithPrepaidMenuFirstOptionEnabled", isBookWithPrepaidMenuFirstOptionEnabled)
            }
            // Arguments are attached before the fragment is added, so the lazy regionId and every
            // later arguments read see them; without them, each read site falls back to its own
            // default.
            return FilterFragment().apply {
                arguments = args
            }
        }
    }

    internal lateinit var binding: FragmentFilterBinding
    /**
     * Scoped to this fragment, so the view model and its selected keys survive view recreation but
     * not the fragment's removal.
     */
    internal val viewModel by viewModels<FilterViewModel>()
    private val app = NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication

    // Selected price range indices
    private var priceStartIndex = 0
    /**
     * Together with priceStartIndex, a zero-based index into the price range list for the slider
     * thumbs; setupPriceRange, the slider listener and onResetClick write them, and
     * updatePriceLabel reads them.
     */
    private var priceEndIndex = 0
    /**
     * Holds the collector of the current debounced price flow, so setupPriceRange can cancel it
     * before starting another and only one collector runs per price list.
     */
    private var priceChangeJob: Job? = null

    // The same members under the names the fragment's helpers (FilterUiBinder, the collectors)
    // read them by.
    internal val filterViewModel: FilterViewModel get() = viewModel
    internal val filterViews: FragmentFilterBinding get() = binding
    internal val hostContext: android.content.Context get() = requireContext()
    internal val country: Int get() = regionId
    internal var priceRanges: List<CountryModel.PriceRange>? = null
    internal val selectedStartIndex: Int get() = priceStartIndex
    internal val selectedEndIndex: Int get() = priceEndIndex
    /**
     * Reads searchCount's value at call time; it does not observe later changes.
     */
    internal val resultCount: Int get() = viewModel.searchCount.value

    /**
     * Forwards to setLoading, so helpers can toggle the footer progress without touching the
     * binding.
     */
    internal fun updateLoadingView(loading: Boolean) = setLoading(loading)

    // Region ID from the arguments, falling back to mRegionID
    private val regionId by lazy { arguments?.getInt("regionId", mRegionID) ?: mRegionID }

    /**
     * Result launcher for handling SearchKeyInfo results from FilterFoodOption and FilterLocationOption activities.
     */
    private val filterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleSearchKeyResult(result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        // Data binding expressions observe with the view's lifecycle, so they stop when the view
        // is destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        rootView = binding.root
        // Must run after binding is assigned, since initView and everything it calls read binding.
        initView()
        return binding.root
    }

    /**
     * Sets up a [RecyclerView] with a [FilterButtonListAdapter] and a flexbox layout manager.
     * Optionally applies max line limit.
     */
    private fun setupList(recyclerView: RecyclerView, lineMax: (() -> Int)? = null) {
        // Each list gets its own adapter instance, and items wrap into rows from left to right.
        recyclerView.adapter = FilterButtonListAdapter()
        // The layout manager queries getMaxLine during layout, so a limit changed in the view
        // model takes effect on the next layout without rebuilding the manager.
        recyclerView.layoutManager = object : FlexboxLayoutManager(recyclerView.context) {
            // Max line count is read from the provider when one is given
            override fun getMaxLine(): Int = lineMax?.invoke() ?: super.getMaxLine()
        }.apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
    }

    /**
     * Sets up chip lists (categories, price, offers, features, favorites).
     * Each list is bound to specific aspects of the [FilterViewModel] state.
     */
    private fun setupLists() {
        // bottomBarList and distanceList get an adapter and layout manager only in SR1 mode.
        if (arguments?.getBoolean("EXTRA_IS_SR1") == true) {
            setupList(binding.bottomBarList)
            setupList(binding.distanceList)
        }
        setupList(binding.footerSummaryList)
        setupList(binding.categoryList)
        setupList(binding.resetList)
        setupList(binding.foodList)
        setupList(binding.districtList)
        setupList(binding.confirmList)
        setupList(binding.tagList)
        setupList(binding.promoList)
        setupList(binding.brandList)
        // Only these three lists are line-limited; the rest use the flexbox default.
        setupList(binding.offerList) { viewModel.getOfferMaxLine() }
        setupList(binding.featureList) { viewModel.getFeatureMaxLine() }
        setupList(binding.favoritesList) { viewModel.getFavoritesMaxLine() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected while the view is at least CREATED, unlike the STARTED collectors, so
            // loading changes still reach the footer while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.isLoading.collect { setLoading(it) }
            }
        }
    }

    /**
     * Initializes UI components and click listeners.
     * Sets up search options, filters, and confirm buttons.
     */
    override fun initView() {
        // Read once here for the reset button only; the slider itself is rebuilt from
        // viewModel.priceRanges in setupClicks.
        val priceRange = RegionManager.getInstance(app).getPriceRanges(regionId)

        setupLists()
        setupClicks(priceRange = priceRange)

        setupSwipeRefreshLayout(binding.refreshLayout, false, true)

        // The view model's sections, count, reset, toasts and time picker reach the views.
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view stops and launched again on restart, so
            // launchFilterJobs and the UI state collector start afresh each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchFilterJobs(this@FilterFragment)
                LaunchUiStateCollector(this@FilterFragment).collect(this)
            }
        }
    }

    /**
     * Updates and displays the selected price range label.
     */
    private fun updatePriceLabel(priceRanges: List<CountryModel.PriceRange>) {
        // Example with five ranges (lastIndex 4): indices 0–4 show the all-price text; 0–2 show
        // "below" with range 2's rangeEnd; 1–4 show "above" with range 1's rangeStart; 1–3 show
        // sign and start of range 1, a dash, then sign and end of range 3.
        val lastIndex = priceRanges.lastIndex
        // The currency sign comes from the first range and is empty when that range has none.
        val sign = priceRanges.firstOrNull()?.sign.orEmpty()
        binding.priceLabel.text = when {
            priceStartIndex == 0 && priceEndIndex == lastIndex -> getString(R.string.filter_all_price)
            priceStartIndex == 0 && priceEndIndex != lastIndex -> String.format(getString(R.string.filter_price_below), sign, priceRanges[priceEndIndex].rangeEnd)
            priceStartIndex != 0 && priceEndIndex == lastIndex -> String.format(getString(R.string.filter_price_above), sign, priceRanges[priceStartIndex].rangeStart)
            else -> "$sign${priceRanges[priceStartIndex].rangeStart}-$sign${priceRanges[priceEndIndex].rangeEnd}"
        }
    }

    /**
     * Sets up the price range slider.
     * Updates UI and triggers search when range changes.
     */
    @OptIn(FlowPreview::class)
    private fun setupPriceRange(priceRanges: List<CountryModel.PriceRange>?) {
        // A null or empty list leaves the slider untouched and installs no listener or collector.
        if (priceRanges.isNullOrEmpty()) return

        val priceRangeIds = viewModel.getPriceIds()

        if (priceRangeIds.isNullOrEmpty()) {
            priceStartIndex = 0
            priceEndIndex = priceRanges.lastIndex
        } else {
            // Stored ids are one-based, so ["2", "4"] selects indices 1 and 3. An unparsable first
            // id becomes 1, i.e. index 0, and an unparsable last id becomes lastIndex + 1, i.e.
            // the last index.
            priceStartIndex = (priceRangeIds.first().toIntOrNull() ?: 1) - 1
            priceEndIndex = (priceRangeIds.last().toIntOrNull() ?: (priceRanges.lastIndex + 1)) - 1
        }
        updatePriceLabel(priceRanges)
        binding.priceRangeBar.apply {
            val tickCount = priceRanges.size
            // One tick per price range, so thumb indices map directly onto list positions.
            setTickCount(tickCount)
            setBarWeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, this@FilterFragment.resources.displayMetrics))
            setTickHeight(12f)
            setThumbRadius(15f)
            setConnectingLineWeight(12f)
            setThumbIndices(priceStartIndex, priceEndIndex)
        }
        // Debounce price range changes
        val priceChangeFlow = MutableSharedFlow<Boolean>()
        // Each emission of viewModel.priceRanges calls this again, and cancelling the old
        // collector keeps it from sending a stale list to updatePriceRange.
        priceChangeJob?.cancel()
        priceChangeJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The flow has no replay or buffer, so an emit made while no collector is active,
                // such as while the view is stopped, is dropped.
                priceChangeFlow.debounce(DELAY_MS).collect {
                    // The indices are read when the debounce fires, not when the emit happens, so
                    // only the final thumb positions are sent.
                    viewModel.updatePriceRange(priceStartIndex, priceEndIndex, priceRanges)
                }
            }
        }
        // The label updates on every move; only the view model call is debounced.
        binding.priceRangeBar.setOnRangeBarChangeListener { _, leftPinIndex, rightPinIndex ->
            priceStartIndex = leftPinIndex
            priceEndIndex = rightPinIndex
            updatePriceLabel(priceRanges)
            // emit is a suspend function, so each move starts a short coroutine to deliver it.
            lifecycleScope.launch {
                priceChangeFlow.emit(true)
            }
        }
    }

    /**
     * Toggles loading state.
     * Starts/stops the footer progress animation and shows/hides the progress view.
     */
    private fun setLoading(loading: Boolean) {
        // A drawable that isn't an AnimationDrawable gives null here, and then only the visibility
        // changes.
        val animation = binding.footerBinding.footerView.drawable as? AnimationDrawable
        if (loading) {
            animation?.start()
            binding.footerBinding.footerView.visibility = View.VISIBLE
        } else {
            animation?.stop()
            binding.footerBinding.footerView.visibility = View.GONE
        }
    }

    /**
     * Handles results from [FilterFoodOptionActivity] and [FilterLocationOptionActivity].
     * Keeps the selected or suggested search keys and passes them on with the result.
     */
    private fun handleSearchKeyResult(result: ActivityResult) {
        // Only RESULT_OK is handled; a cancelled picker leaves the view model unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // Null when the result has no intent or no "searchKey" extra. Otherwise only selected
            // or suggested keys pass, and that possibly null list goes to updateSearchKey with the
            // raw result.
            val list = data?.getParcelableArrayListExtra<SearchKeyInfo>("searchKey")
                ?.filter { key -> key.isSelect || key.isSuggestKey }
            lifecycleScope.launch {
                viewModel.updateSearchKey(list, result)
            }
        }
    }

    /**
     * Sets up click listeners for the food and location options and the confirm and reset buttons.
     */
    private fun setupClicks(priceRange: List<CountryModel.PriceRange>?) {
        binding.foodOptionView.setOnClickListener { openFoodOptions(it) }
        binding.locationOptionView.setOnClickListener { openLocationOptions(it) }
        binding.footerBinding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.footerBinding.resetButton.setOnClickListener { onResetClick(priceRange, it) }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.priceRanges.collect { setupPriceRange(it) }
            }
        }
    }

    private fun openFoodOptions(view: View) {
        // The lists are copied into new ArrayLists, so the intent carries a snapshot of the
        // current selection; a missing apiEntryPoint becomes 0.
        val intent = FilterFoodOptionActivity.createIntent(
            view.context,
            ArrayList(viewModel.getSelectedFilterSearchKeyWithSuggestion()),
            ArrayList(viewModel.hideAndSelectedSearchOptionList),
            regionId,
            arguments?.getBoolean("isFilter") ?: false,
            false,
            false,
            arguments?.getInt("apiEntryPoint") ?: 0
        )
        // The result returns through filterLauncher, which is registered in a property initializer
        // so it exists before the fragment is created, as the Activity Result API requires.
        filterLauncher.launch(intent)
    }

    private fun openLocationOptions(view: View) {
        val intent = FilterLocationOptionActivity.createIntent(
            view.context,
            ArrayList(viewModel.getSelectedFilterSearchKeyWithSuggestion()),
            ArrayList(viewModel.hideAndSelectedSearchOptionList),
            regionId,
            arguments?.getBoolean("isFilter") ?: false,
            false,
            false,
            arguments?.getInt("apiEntryPoint") ?: 0
        )
        filterLauncher.launch(intent)
    }

    /**
     * Handles confirm button click.
     * Returns and broadcasts the selected search keys when in filter mode, otherwise continues with the API entry point.
     */
    private fun onConfirmClick(it: View) {
        if (arguments?.getBoolean("isFilter") == true) {
            val intent = Intent()
            // Copied into an ArrayList so the same Serializable snapshot goes into both the result
            // intent and the broadcast.
            val searchKey: Serializable = ArrayList(viewModel.selectedFilterSearchKey)
            intent.putExtra("searchKey", searchKey)
            // The result is set before finish so the caller receives it; finish only schedules the
            // activity's end, so the broadcast below still runs.
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
            // The tab type defaults to 4, matching newInstance's default, and is boxed to
            // Serializable; with null arguments the extra is null.
            LocalBroadcastManager.getInstance(app)
                .sendBroadcast(
                    Intent(ACTION_UPDATE_SEARCH_KEY).putExtra(
                        "searchKey",
                        searchKey
                    ).putExtra(
                        "SR1_TAB_TYPE",
                        arguments?.getInt("SR1_TAB_TYPE", 4) as Serializable?
                    )
                )
        } else {
            val i = arguments?.getInt("apiEntryPoint") ?: 0
            // Entry point 0 also clears the quick-search flag on SearchResultNavigator before
            // confirming.
            if (i == 0) SearchResultNavigator.setFromQuickSearch(false)
            lifecycleScope.launch {
                viewModel.onConfirm(i)
            }
        }
    }

    /**
     * Resets all search-related state in ViewModel and UI.
     * Clears selected filters, resets price indices, and refreshes price range bar.
     */
    private fun onResetClick(priceRange: List<CountryModel.PriceRange>?, v: View) {
        // Reset price range to initial state
        if (!priceRange.isNullOrEmpty()) {
            // Resets the thumbs to the full span of the ranges read in initView, e.g. 0 to 4 for
            // five ranges; with a null or empty list only the view model is reset.
            priceStartIndex = 0
            priceEndIndex = priceRange.lastIndex
            binding.priceRangeBar.apply {
                setThumbIndices(priceStartIndex, priceEndIndex)
            }
        }

        // Reset ViewModel state
        viewModel.resetSearchKey()
    }

    /**
     * No data to load.
     */
    override fun loadData() {
    }

    /**
     * Provides the layout resource for the fragment.
     */
    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_filter
    }

}
