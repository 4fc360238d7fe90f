/*
 * Shows a frameless dialog layer of filter options at a given vertical offset over an sr1 list and
 * feeds the user's picks back as search keys. The companion's show packs every input into the
 * arguments and adds the fragment under the fixed tag "javaClass", which confirm and dismiss later
 * look up. While its view exists the layer turns off the host pager's swiping, wires two flexbox
 * option lists, collects the view model's flows and sets the confirm button's text and visibility
 * from the arguments. The price bar keeps its thumb positions in selectedStartIndex and
 * selectedEndIndex, which drive both the label and the price key sent to the view model.
 * Confirming or tapping the backdrop refreshes the activity model and dismisses the layer.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory
import com.norvitix.android.ui.activity.sr1.list.Sr1ActivityViewModel
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity
import com.norvitix.android.ui.activity.sr1.list.viewmodel.Sr1FilterLayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.FilterButtonListAdapter
import unnamed.FragmentSr1FilterLayerBinding
import unnamed.DisplayUtil
import unnamed.DisplayUtils

/**
 * Hilt fills searchCountRepositoryFactory, which the lazily built view model factory reads on
 * first use of viewModel.
 */
@AndroidEntryPoint
class Sr1FilterLayerFragment : Hilt_Sr1FilterLayerFragment() {

    companion object {
        /**
         * Argument keys written by show and read back by the view model factory, setupViews and
         * onStart; the tm config is stored under the literal key "EXTRA_TM_CONFIG" instead of a
         * constant.
         */
        const val EXTRA_ROOT_VIEW_HEIGHT = "EXTRA_ROOT_VIEW_HEIGHT"
        const val EXTRA_POS_Y = "EXTRA_POS_Y"
        const val EXTRA_PRICE_LIST = "EXTRA_PRICE_LIST"
        const val EXTRA_HIDE_OPTIONS_MODEL = "EXTRA_HIDE_OPTIONS_MODEL"

        const val EXTRA_OPTION_TYPE = "EXTRA_OPTION_TYPE"
        const val EXTRA_FILTER_MODEL = "EXTRA_FILTER_MODEL"
        const val EXTRA_COUNT = "EXTRA_COUNT"
        const val EXTRA_SR1_TAB_TYPE = "EXTRA_SR1_TAB_TYPE"

        // tab
        const val TAB_ZERO = 0

        const val TAB_ONE = 1

        const val TAB_TWO = 2

        const val TAB_THREE = 3

        const val TAB_FOUR = 4

        const val TAB_FIVE = 5

        const val TAB_SIX = 6

        const val TAB_SEVEN = 7

        const val TAB_EIGHT = 8

        /**
         * Unlike the tab constants this is a JVM field rather than a compile-time constant.
         */
        @JvmField
        val TAB_COUNT = 8

        // filter type list
        const val optionType2_100 = "2_100"
        /**
         * Option type codes compared with the EXTRA_OPTION_TYPE argument; in this class only
         * optionType90 and optionType104 are checked, and they hide the confirm button.
         */
        const val optionType1_100 = "1_100"
        const val optionType108 = "108_108"
        const val optionType103 = "103_103"
        const val optionType102 = "102_102"
        const val optionType104 = "104_104"
        const val optionType107 = "107_107"
        const val optionTypeZeroZero = "0_0"
        const val optionType101 = "101_101"
        const val optionType3_100 = "3_100"
        const val optionType85 = "85_85"
        const val optionType106 = "106_106"

        const val optionTypeMinus1_Minus1 = "-1_-1"
        const val optionType84 = "84_84"
        const val optionType43 = "43_43"
        const val optionType86 = "86_86"
        const val optionType87 = "87_87"
        const val optionType88 = "88_88"
        const val optionType89 = "89_89"
        const val optionType90 = "90_90"
        const val optionType95 = "95_95"
        const val optionType96 = "96_96"
        const val optionType98 = "98_98"
        const val optionType25 = "25_25"
        const val optionType109 = "109_109"
        const val optionType110 = "110_110"

        /**
         * Nullable lists and the tm config are stored as given, so the reader gets null back for
         * them; the layer is added without a back-stack entry, and commitAllowingStateLoss lets
         * this run after the host has saved its state, in which case the add is not restored.
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            tmConfig: CountryModel.TmConfig?,
            priceRange: ArrayList<CountryModel.PriceRange>?,
            filterList: ArrayList<FilterBarOptionModel>,
            hideAndSelectedSearchOptionModelList: ArrayList<HideAndSelectedSearchOptionModel>?,
            countAll: Int,
            sr1TabType: Int,
            optionType: String,
            rootViewHeight: Int,
            posY: Int

        ) {

            val bundle = Bundle().apply {
                putInt(EXTRA_ROOT_VIEW_HEIGHT, rootViewHeight)
                putInt(EXTRA_POS_Y, posY)
                putString(EXTRA_OPTION_TYPE, optionType)
                putParcelable("EXTRA_TM_CONFIG", tmConfig)
                putParcelableArrayList(EXTRA_FILTER_MODEL, filterList)
                putParcelableArrayList(EXTRA_HIDE_OPTIONS_MODEL, hideAndSelectedSearchOptionModelList)
                putParcelableArrayList(EXTRA_PRICE_LIST, priceRange)
                putInt(EXTRA_COUNT, countAll)
                putInt(EXTRA_SR1_TAB_TYPE, sr1TabType)
            }
            // Adding a DialogFragment through a plain transaction still shows its dialog; the tag
            // is what confirm and dismiss search for.
            Sr1FilterLayerFragment().apply {
                arguments = bundle
                fragmentManager.beginTransaction().add(this, "javaClass").commitAllowingStateLoss()
            }
        }

        /**
         * Does nothing when no fragment has the tag or it is another type; otherwise it runs the
         * confirm button's click listener, so refresh(true) and dismissal happen as after a tap.
         */
        @JvmStatic
        fun confirm(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag("javaClass") as? Sr1FilterLayerFragment)?.clickConfirmButton()
        }

        /**
         * Casts only to DialogFragment, so any dialog fragment under the same tag is dismissed.
         */
        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag("javaClass") as? DialogFragment)?.dismissAllowingStateLoss()
        }

        /**
         * SOURCE retention keeps this marker out of the compiled classes; it has no effect at run
         * time.
         */
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
        annotation class Sr1FilterMarker
    }

    @Inject
    lateinit var searchCountRepositoryFactory: SearchCountRepositoryFactory

    // view binding
    internal var binding: FragmentSr1FilterLayerBinding? = null

    // view model
    internal val activityModel: Sr1ActivityViewModel? by lazy {
        // Gets the activity-scoped model shared with the host; any exception, such as
        // requireActivity on a detached fragment, yields null, and because lazy caches the result,
        // that null stays for the fragment's life.
        try {
            ViewModelProvider(requireActivity()).get(Sr1ActivityViewModel::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The tab type picks the count repository: tab 1 uses 3, tab 2 uses 4, tab 3 uses 2, and tab
     * 0, any other value or missing arguments use 0.
     */
    internal val viewModel: Sr1FilterLayerViewModel by viewModels {
        val sr1PagerType = arguments?.getInt(EXTRA_SR1_TAB_TYPE)
        val countTabType = when (sr1PagerType) {
            TAB_ZERO -> TAB_ZERO
            TAB_ONE -> TAB_THREE
            TAB_TWO -> TAB_FOUR
            TAB_THREE -> TAB_TWO
            else -> TAB_ZERO
        }

        // The picked keys go back to the activity's search keys.
        Sr1FilterLayerViewModel.provideFactory(
            norviTixApp!!,
            activityModel?.getSearchKeysFlow(),
            searchCountRepositoryFactory.repositoryAt(countTabType),
            SearchKeysConsumer(this@Sr1FilterLayerFragment),
            this@Sr1FilterLayerFragment,
            arguments
        )
    }

    /**
     * Evaluated once when the fragment is constructed; the view model factory and onStart use it
     * with !!, so a null result throws there.
     */
    private val norviTixApp = NorviTixApplication.getJSHierarchy(
        arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
    ) as NorviTixApplication?

    // start/end index of bar
    internal var selectedStartIndex = 0

    /**
     * Both are inclusive, zero-based tick positions on the price bar; setupPriceRange and the bar
     * listener write them, and updatePriceLabel and the price flow read them.
     */
    internal var selectedEndIndex = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the dialog frame and title, leaving the window's look to the given
        // theme.
        setStyle(STYLE_NO_FRAME, R.style.Sr1FilterLayerDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSr1FilterLayerBinding.inflate(inflater, container, false)
        // Lets bound data in the layout update only while the view lifecycle is active.
        binding?.lifecycleOwner = viewLifecycleOwner
        // Runs before the root is returned, so every binding call in setup sees the inflated
        // views.
        setupViews()
        return binding?.root
    }

    /**
     * Outside Sr1PagerActivity, or with no pager, this silently does nothing.
     */
    private fun setPagerUserInputEnabled(enabled: Boolean) {
        (activity as? Sr1PagerActivity)?.viewPager?.isUserInputEnabled = enabled
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the lock set in setupViews, so the pager is not left unswipeable after the layer
        // closes.
        setPagerUserInputEnabled(true)
    }

    private fun setupViews() {
        setPagerUserInputEnabled(false)
        setupOptionLists()
        setupActions()
        // getInt returns 0 for a missing key, so that case keeps the default text, but null
        // arguments give null, which differs from 0 and switches to the no-count text.
        if (arguments?.getInt(EXTRA_SR1_TAB_TYPE) != TAB_ZERO) {
            binding?.confirmButton?.setText(R.string.filter_searchnow_nocount)
        }

        // A missing option type matches neither code, so the button stays visible.
        binding?.confirmButton?.visibility = when (arguments?.getString(EXTRA_OPTION_TYPE)) {
            optionType90, optionType104 -> View.GONE
            else -> View.VISIBLE
        }
    }

    private fun RecyclerView?.setupFlexRecyclerView() {
        this?.apply {
            // With no item animator, list updates redraw in place instead of animating.
            itemAnimator = null
            adapter = FilterButtonListAdapter()
            // Buttons flow left to right and wrap onto new lines when a row is full.
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
        }
    }

    /**
     * Returns before any setup when the fragment has no context, leaving both lists and the
     * collectors unset.
     */
    private fun setupOptionLists() {
        (context ?: return).apply {
            binding?.recyclerView.setupFlexRecyclerView()
            binding?.secondRecyclerView.setupFlexRecyclerView()
        }

        // update list while searching data source changed
        lifecycleScope.launch {
            // The block starts at CREATED on the fragment's own lifecycle and is cancelled when
            // the fragment is destroyed; the launched collectors run as its children.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The layer's state fills the switch, both option lists and the price range.
                observePercentDownloaded(this@Sr1FilterLayerFragment)
                // Each collector gets its own coroutine so one suspended collect does not hold up
                // the others, while observePercentDownloaded runs inline first.
                launch { collectViewModelFlow(this@Sr1FilterLayerFragment) }
                launch { collectResultCount(this@Sr1FilterLayerFragment) }
                launch { collectResultClicks(this@Sr1FilterLayerFragment) }
            }
        }
    }

    // set price range
    internal fun setupPriceRange(priceRangeList: List<CountryModel.PriceRange>?) {
        // A null or empty list hides the whole price section.
        if (!priceRangeList.isNullOrEmpty()) {
            val selectedRange = viewModel.getJSHierarchy()
            if (!selectedRange.isNullOrEmpty()) {
                // The stored values are read as one-based tick numbers: ["2","4"] gives start 1
                // and end 3; a non-numeric first value gives 0, and a non-numeric last value gives
                // lastIndex, e.g. 4 for five ranges.
                selectedStartIndex = (selectedRange.first().toIntOrNull() ?: 1) - 1
                selectedEndIndex = (selectedRange.last().toIntOrNull()
                    ?: (priceRangeList.lastIndex + 1)) - 1
            } else {
                // No stored selection means the full range is selected.
                selectedStartIndex = 0
                selectedEndIndex = priceRangeList.lastIndex
            }
            updatePriceLabel(priceRangeList)
            // One tick per price entry, so tick indices line up with list indices.
            binding?.priceRangeBar?.setTickCount(priceRangeList.size)
            binding?.priceRangeBar?.setBarWeight(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics))
            binding?.priceRangeBar?.setTickHeight(12f)
            binding?.priceRangeBar?.setThumbRadius(12f)
            binding?.priceRangeBar?.setConnectingLineWeight(12f)
            binding?.priceRangeBar?.setThumbIndices(selectedStartIndex, selectedEndIndex)
            // With no replay and no buffer, a value emitted while no collector is active, below
            // STARTED, is dropped.
            val priceRangeFlow = MutableSharedFlow<Boolean>()
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    priceRangeFlow.collect { narrowed ->
                        // A narrowed range sends every id between the thumbs, e.g. "3,4,5"; the
                        // full range removes the price key.
                        if (narrowed) viewModel.applyTmPrice("priceRangeId", priceRangeList
                            .subList(selectedStartIndex, selectedEndIndex + 1)
                            .joinToString(",", transform = Sr1PriceRangeIdLambda))
                        else viewModel.applyTmOnly()
                    }
                }
            }
            // The indices are updated before the label and collectCount run, so both see the new
            // thumbs; every move launches a separate coroutine.
            binding?.priceRangeBar?.setOnRangeBarChangeListener { _, leftThumbIndex, rightThumbIndex ->
                selectedStartIndex = leftThumbIndex
                selectedEndIndex = rightThumbIndex
                updatePriceLabel(priceRangeList)
                lifecycleScope.launch {
                    collectCount(priceRangeFlow, this@Sr1FilterLayerFragment, priceRangeList)
                }
            }
            binding?.priceLayout?.visibility = View.VISIBLE

        } else {
            binding?.priceLayout?.visibility = View.GONE
        }
    }

    /**
     * The sign comes from the first entry, empty if none. With five ranges, 0..4 shows all prices,
     * 0..2 shows "below" with entry 2's rangeEnd, 1..4 shows "above" with entry 1's rangeStart,
     * and 1..3 joins entry 1's rangeStart and entry 3's rangeEnd with a dash.
     */
    private fun updatePriceLabel(priceRangeList: List<CountryModel.PriceRange>) {
        val maxIndex = priceRangeList.lastIndex
        val priceSign = priceRangeList.firstOrNull()?.sign ?: ""
        binding?.priceText?.text = when {
            selectedStartIndex == 0 && selectedEndIndex == maxIndex -> getString(R.string.filter_all_price)
            selectedStartIndex == 0 && selectedEndIndex != maxIndex -> String.format(
                getString(R.string.filter_price_below),
                priceSign,
                priceRangeList[selectedEndIndex].rangeEnd
            )

            selectedStartIndex != 0 && selectedEndIndex == maxIndex -> String.format(
                getString(R.string.filter_price_above),
                priceSign,
                priceRangeList[selectedStartIndex].rangeStart
            )

            else -> priceSign + priceRangeList[selectedStartIndex].rangeStart + "-" + priceSign + priceRangeList[selectedEndIndex].rangeEnd
        }

    }

    private fun clickConfirmButton() {
        // Runs the listener without touch feedback; after the view is destroyed binding is null
        // and nothing happens.
        binding?.confirmButton?.callOnClick()
    }

    private fun setupActions() {
        // Confirming refreshes with true, while a tap that reaches the root view refreshes with
        // false; both dismiss the layer.
        binding?.confirmButton?.setOnClickListener {
            activityModel?.refresh(true)
            dismissAllowingStateLoss()
        }

        binding?.root?.setOnClickListener {
            activityModel?.refresh(false)
            dismissAllowingStateLoss()
        }
        // observe connection problem
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Messages are shown only while the fragment is at least STARTED; collection stops
                // below that and resumes on the next start.
                viewModel.stringEventsFlow.collect {
                    showFilterToast(this@Sr1FilterLayerFragment, it)
                }
            }
        }
    }

    /**
     * The window attributes are reapplied on every start.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes.also {
                // Assignment replaces every existing flag with this one; a not-focusable window
                // never takes key input focus.
                it.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                // Top-start gravity makes x and y offsets from the top-left corner.
                it.gravity = Gravity.START or Gravity.TOP
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                val posY = arguments?.getInt(EXTRA_POS_Y) ?: 0
                val rootViewHeight = arguments?.getInt(EXTRA_ROOT_VIEW_HEIGHT) ?: 0
                // With rootViewHeight 1800 and posY 400, the height is 1400 plus
                // the status bar height. A missing or zero root height uses the screen height
                // minus the navigation bar instead, minus posY.
                it.height =
                    (if (rootViewHeight > 0) rootViewHeight + DisplayUtil.getStatusBarHeight(norviTixApp!!) else DisplayUtils.getScreenHeight(
                        norviTixApp
                    ) - DisplayUtil.getNavigationBarHeight(norviTixApp!!)) - posY
                it.x = 0
                // Places the layer's top edge posY pixels below the top, matching the height
                // subtracted above.
                it.y = posY
                window.attributes = it
            }
        }
    }
}
