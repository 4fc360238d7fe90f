/*
 * Shows a paged list of premium venues under a horizontal filter bar and starts bookings from it.
 * onCreateView seeds the activity-scoped PremiumPoiSr1ViewModel with the host activity's search
 * parameters, then initView applies theme colours, wires the paging adapter and starts collecting
 * its data. A filter bar tap opens a PopupWindow of options below the bar. Option choices are
 * edited directly on the filter model and snapshotted when the popup opens; on confirm they are
 * applied through the view model and a paging refresh, and on any other dismissal they are rolled
 * back. A venue tap either books the time slot carried in the view's tag or opens a time picker,
 * sometimes through a booking transition dialog, and ends by starting BookingFlowActivity.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.ImageFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.transition.Transition
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TmTimeSlotModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity
import com.norvitix.android.ui.activity.bookingflow.BookingTransitionDialogFragment
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker
import com.norvitix.android.ui.enums.GAScreenNameEnum
import java.util.Calendar
import java.util.Date
import unnamed.KClasses
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.CommonUtils
import unnamed.DateTextUtils
import unnamed.DisplayUtil
import unnamed.DecodeState
import unnamed.FilterBarAdapter
import unnamed.FilterGroupItems
import unnamed.PremiumFilterOptionAdapter
import unnamed.KeyTable
import unnamed.LoadStateFooterAdapter
import unnamed.PremiumMenuSr1Binding
import unnamed.PremiumPoiPagingAdapter
import unnamed.BindingAdapters

class PremiumPoiSr1Fragment : NorviTixSuperFragment() {

    companion object {
        /**
         * Keys of colorMap: setupColors fills the map, and the same map instance is handed to the
         * POI, filter bar and filter option adapters.
         */
        const val KEY_MENU_TITLE_BG = "menuTitleSectionBackgroundColor"
        const val KEY_MENU_PHOTO_SHADOW = "menuPhotoShadowColor"
        const val KEY_ITEM_STROKE = "itemStrokeColor"
        const val KEY_SELECTED_TEXT = "selectedTextColor"
        const val KEY_NORMAL_TEXT = "normalTextColor"
        const val KEY_ITEM_SOLID = "itemSolidColor"
        const val KEY_ITEM_SELECTED_STROKE = "itemSelectedStrokeColor"
        const val KEY_ITEM_SELECTED_SOLID = "itemSelectedSolidColor"
        const val KEY_PAGE_BACKGROUND = "pageBackgroundColor"
        const val CORNER_RADIUS = 8

        /**
         * Read by decodeString for every decode; set once by initDecodeKey when the companion
         * object is initialized.
         */
        private var decodeKey = 0L

        /**
         * Runs before any companion member is used, so decodeKey is set before decodeString can
         * read it.
         */
        init {
            initDecodeKey()
        }

        /**
         * The bundle, which may be null, becomes the fragment arguments unchanged.
         */
        fun newInstance(bundle: Bundle?): PremiumPoiSr1Fragment {
            val fragment: PremiumPoiSr1Fragment = PremiumPoiSr1Fragment()
            fragment.setArguments(bundle)
            return fragment
        }

        internal fun initDecodeKey() {
            decodeKey = -5836021820462192476L
        }

        // Decodes an encoded string constant and stores it in out[0].
        private fun decodeString(offset: Int, encoded: CharArray, out: Array<Any?>) {
            // The first four unpacked chars act as a repeating key: each later char is XORed with
            // chars[position % 4], passed through CharShifter.shift with its offset from index 4,
            // and written back in place. Only the chars after the key are returned.
            val state = DecodeState()
            val chars = DecodeState.unpack(decodeKey xor 0x54430540fa96a16L, encoded, offset)
            state.position = 4
            while (state.position < chars.size) {
                state.shift = state.position - 4
                chars[state.position] = PremiumMenuSubPoiFragment.CharShifter.shift(
                    chars[state.position].code xor chars[state.position % 4].code, state.shift, decodeKey)
                // The loop ends only if this call moves state.position forward, because nothing
                // else in the loop changes it.
                KClasses.x(state, state)
            }
            out[0] = String(chars, 4, chars.size - 4)
        }
    }

    /**
     * Together with pendingFilterBar, remembers a filter tap that was interrupted by the login
     * screen, so onLoginResult can replay it.
     */
    private var pendingPosition: Int? = null

    /**
     * Ripple background for the popup's confirm button. setupColors builds it once, so popups
     * opened later share the same drawable.
     */
    private var verticalEdgeSpace: Drawable? = null

    /**
     * Filter group whose popup is currently open, or null when none is. onFilterClicked and
     * showFilterPopup compare against it to close the popup on a second tap, and
     * onFilterPopupDismissed clears it.
     */
    private var selectedFilterBar: FilterGroupItems.FilterGroupModel? = null

    /**
     * Set by the confirm button just before dismissing. The dismiss listener reads it to decide
     * whether to apply the selection or roll it back, then resets it on the apply path.
     */
    private var isFilterConfirmed = false

    private lateinit var binding: PremiumMenuSr1Binding

    /**
     * Holds at most one popup at a time. showFilterPopup replaces it, and the reference is kept
     * after dismissal, so it may hold a closed popup.
     */
    private var filterPopup: PopupWindow? = null

    /**
     * Adapter of the open popup. The option click and clear handlers notify it after changing
     * selections on the filter model.
     */
    private var filterOptionAdapter: PremiumFilterOptionAdapter? = null

    private var pendingFilterBar: FilterGroupItems.FilterGroupModel? = null

    /**
     * Ripple background for the popup's cancel button, built in setupColors.
     */
    private var cancelButtonBackground: Drawable? = null

    /**
     * True while an enter or exit slide transition is running; onFilterBarItemClicked ignores taps
     * during that time.
     */
    private var isPopupAnimating: Boolean = false

    /**
     * Scoped to the host activity, so the activity and any other fragment in it share this
     * instance. The value is fixed on first access, and if the fragment has no activity at that
     * moment the cached result is null.
     */
    private val viewModel: PremiumPoiSr1ViewModel? by lazy {
        val activity = activity
        if (activity != null) {
            val application = NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001,
                System.currentTimeMillis().toInt()) as NorviTixApplication
            ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(application)).get(PremiumPoiSr1ViewModel::class.java)
        } else {
            null
        }
    }

    // Height of the filter popup: the screen space below the filter bar.
    private val spanCount: Int? by lazy {
        // Example: screen 2400, barOffset 100, status bar 80 and action bar 150 give 2070. If
        // binding.root.height minus barHeight is not 2070, or the layout-hide-navigation flag is
        // set, the navigation bar height (say 130) is subtracted, giving 1940. The value is
        // computed once, on the first popup, and requireContext throws if the fragment is detached
        // then.
        val screenHeight = CommonUtils.getScreenHeight(context)
        val statusBarHeight = DisplayUtil.getStatusBarHeight(requireContext())
        val navigationBarHeight = DisplayUtil.getNavigationBarHeight(requireContext())
        val actionBarHeight = DateTextUtils.getActionBarHeight(context)
        val barHeight = CommonUtils.dispatch(arrayOf<Any?>(context, 43), -1099337556, 1099337559, 43) as Int
        val barOffset = CommonUtils.dispatch(arrayOf<Any?>(context, 43), -1099337556, 1099337559, 43) as Int
        val systemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: 0
        val hidesNavigation = systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION != 0
        val height = screenHeight - (barOffset + statusBarHeight + actionBarHeight)
        if (height != binding.root.height - barHeight || hidesNavigation) {
            height - navigationBarHeight
        } else {
            height
        }
    }

    /**
     * Venue clicks go to onPoiClicked, which reads the PoiModel and optional time slot from the
     * clicked view's tags.
     */
    private val poiAdapter = PremiumPoiPagingAdapter { view ->
        onPoiClicked(view)
    }

    /**
     * The filter bar adapter reports the tapped group, its adapter position and the view. The
     * position is later used to scroll the bar and to replay the tap after login.
     */
    private val filterBarAdapter = FilterBarAdapter { filter, position, view ->
        onFilterBarItemClicked(filter, position, view)
    }

    private val colorMap = HashMap<String, Int>()

    /**
     * Snapshot of the open group's option states, taken when the popup opens. The live options are
     * edited in place, so this copy is what a cancel or outside dismissal restores.
     */
    private var filterOptionBackup = ArrayList<FilterBarOptionModel>()

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLoginResult(result)
        }

    /**
     * The host activity must be a PremiumPoiSr1Activity, otherwise the cast on the params line
     * throws. Its buildParams(true) result is put into selectedParams before the binding receives
     * the view model, and binding is assigned before initView, which depends on it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, false)
        val premiumBinding = viewBinding as PremiumMenuSr1Binding
        val searchParams: HashMap<String, String> = (activity as PremiumPoiSr1Activity).buildParams(true)
        viewModel?.selectedParams?.value = searchParams
        premiumBinding.setViewModel(viewModel)
        binding = premiumBinding
        binding.lifecycleOwner = viewLifecycleOwner
        rootView = binding.root
        initLoadingView()
        initView()
        return binding.root
    }

    /**
     * setupColors runs first so colorMap and the button backgrounds exist before the adapters and
     * popups use them.
     */
    override fun initView() {
        setupColors()
        val recyclerView = binding.poiRecyclerView
        val pool = binding.poiRecyclerView.recycledViewPool
        // Keeps up to 10 recycled views for view type 0 in the POI list's pool.
        pool.setMaxRecycledViews(0, 10)
        recyclerView.setRecycledViewPool(pool)
        binding.filterBarRecyclerView.adapter = filterBarAdapter
        val listView = binding.poiRecyclerView
        val backgroundColor = viewModel?.backgroundColor?.value
        // The load-more footer uses the premium progress drawable for the dark theme and the
        // common one otherwise. Its retry action retries the failed page load in the paging
        // adapter.
        val progressDrawable = if (viewModel?.isDarkTheme?.value == true) {
            ContextCompat.getDrawable(binding.root.context, R.drawable.premium_progressbar)
        } else {
            ContextCompat.getDrawable(binding.root.context, R.drawable.common_progressbar)
        }
        listView.adapter = poiAdapter.withLoadStateFooter(
            LoadStateFooterAdapter(backgroundColor, progressDrawable, loadMore = { poiAdapter.retry() })
        )
        poiAdapter.addOnPagesUpdatedListener { }
        setupSwipeRefresh()
        observePaging()
        addScrollListener()
    }

    override fun loadData() {
        // Observed against the fragment lifecycle. While the value is true, pull-to-refresh is
        // disabled and the list is hidden; when it becomes false or null, the list reappears after
        // 200 ms, but only if isActive still holds so a torn-down view is not touched.
        viewModel?.hasLoaded?.observe(this) { isLoading ->
            binding.swipeRefreshLayout.isEnabled = isLoading != true
            if (isLoading == true) {
                binding.poiRecyclerView.visibility = View.INVISIBLE
            } else {
                binding.root.postDelayed({
                    if (isActive()) {
                        binding.poiRecyclerView.visibility = View.VISIBLE
                    }
                }, 200L)
            }
        }
        // A true value closes any open filter popup. Its dismiss listener then sets this same
        // value back to false.
        viewModel?.isFilterVisible?.observe(this) { shouldDismiss ->
            if (shouldDismiss == true) {
                filterPopup?.dismiss()
            }
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_premium_menu_sr1
    }

    private fun setupColors() {
        // The application instance is obtained through NorviTixApplication.dispatch and cast. Its
        // resources supply the fallback colours whenever the view model has no themed value.
        val applicationContext = (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001,
            System.currentTimeMillis().toInt()) as NorviTixApplication).applicationContext
        val pageBackgroundColor = applicationContext.resources.getColor(R.color.premium_bg)
        val goldenTextColor = applicationContext.resources.getColor(R.color.premium_gold_text)
        colorMap[KEY_PAGE_BACKGROUND] = viewModel?.backgroundColor?.value ?: pageBackgroundColor
        colorMap[KEY_ITEM_SOLID] = viewModel?.buttonColor?.value ?: pageBackgroundColor
        colorMap[KEY_ITEM_STROKE] = viewModel?.buttonTextColor?.value ?: goldenTextColor
        colorMap[KEY_ITEM_SELECTED_SOLID] = viewModel?.itemTextColor?.value ?: goldenTextColor
        colorMap[KEY_ITEM_SELECTED_STROKE] = viewModel?.itemTextColor?.value ?: goldenTextColor
        colorMap[KEY_NORMAL_TEXT] = viewModel?.itemTextColor?.value ?: goldenTextColor
        colorMap[KEY_SELECTED_TEXT] = viewModel?.buttonColor?.value ?: pageBackgroundColor
        // The menu title background falls back to the translucent black resource colour.
        colorMap[KEY_MENU_TITLE_BG] = viewModel?.titleBarBackgroundColor?.value
            ?: binding.root.context.resources.getColor(R.color.black_70_transparent)
        // The photo shadow falls back to whatever parseColorOrDefault returns for an empty string.
        colorMap[KEY_MENU_PHOTO_SHADOW] = viewModel?.itemTextColorAlpha?.value
            ?: BindingAdapters.parseColorOrDefault("", binding.root.context)
        // Without a view model value the adapter defaults to the premium (dark) style.
        poiAdapter.setPremiumStyle(viewModel?.isDarkTheme?.value ?: true)
        poiAdapter.setColors(colorMap)
        poiAdapter.setPartnerConfig(viewModel?.pageConfig?.value)
        filterBarAdapter.colorMap = colorMap

        val confirmRippleColor = ColorStateList.valueOf((NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999,
            2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).resources.getColor(R.color.w))
        val confirmColor = viewModel?.buttonTextColor?.value
            ?: (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001,
                System.currentTimeMillis().toInt()) as NorviTixApplication).applicationContext.resources
                .getColor(R.color.premium_bg)
        val confirmContext = (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001,
            System.currentTimeMillis().toInt()) as NorviTixApplication).applicationContext
        // Confirm button shape: solid fill in the button text colour, no stroke, corner radius 8.
        val confirmShape = BindingAdapters.createGradientDrawable(0, confirmColor, null, null, 8, confirmContext)
        verticalEdgeSpace = RippleDrawable(confirmRippleColor, confirmShape, null)

        val cancelRippleColor = ColorStateList.valueOf((NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999,
            2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).resources.getColor(R.color.w))
        val itemSolidColor = colorMap[KEY_ITEM_SOLID]
        val itemStrokeColor = colorMap[KEY_ITEM_STROKE]
        val cancelContext = (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001,
            System.currentTimeMillis().toInt()) as NorviTixApplication).applicationContext
        // Cancel button shape: item solid colour with a stroke of width 1 in the item stroke
        // colour and corner radius 8, so it reads as an outlined button next to the filled confirm
        // button.
        val cancelShape = BindingAdapters.createGradientDrawable(0, itemSolidColor, itemStrokeColor, 1, 8, cancelContext)
        cancelButtonBackground = RippleDrawable(cancelRippleColor, cancelShape, null)
    }

    private fun setupSwipeRefresh() {
        // Pull-to-refresh reloads from the first page through the paging adapter.
        setupSwipeRefreshLayout(binding.swipeRefreshLayout, true, true)
        binding.swipeRefreshLayout.setOnRefreshListener {
            poiAdapter.refresh()
        }
    }

    private fun observePaging() {
        // repeatOnLifecycle restarts collection whenever the fragment lifecycle returns to
        // CREATED, calling pagingData() again each time. collectLatest cancels an unfinished
        // submitData when a newer PagingData arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel?.pagingData()?.collectLatest { pagingData ->
                    poiAdapter.submitData(pagingData)
                }
            }
        }
    }

    private fun addScrollListener() {
        binding.poiRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
    }

    /**
     * The R.id.poi_model tag must hold a PoiModel or the cast throws. The plain tag holds a
     * TmTimeSlotModel when a slot was tapped; when it is null, the time picker opens instead.
     */
    private fun onPoiClicked(view: View) {
        val poiModel = view.getTag(R.id.poi_model) as PoiModel
        if (view.tag != null) {
            val timeSlotModel = view.tag as TmTimeSlotModel
            val isTMS = poiModel.tmBookingWidget.isTMS
            val bookableChildSeats = timeSlotModel.bookableChildSeats
            val completeAction = Runnable {
                bookTimeSlot(timeSlotModel, poiModel, bookableChildSeats)
            }
            // For TMS venues the booking is first confirmed in the transition dialog, with child
            // seats -1; completeAction runs only after that dialog succeeds. Other venues book at
            // once.
            if (isTMS) {
                val selectedSlot = view.tag as TmTimeSlotModel
                val context = getContext()
                val seat = poiModel.tmBookingWidget.seat
                val timeSlot = selectedSlot.timeSlot
                val bookingDate = poiModel.tmBookingWidget?.bookingDate
                showBookingTransition(context, seat, timeSlot, bookingDate, poiModel.poiId, poiModel.regionId,
                    completeAction, poiModel, -1)
            } else {
                completeAction.run()
            }
        } else {
            showTimePicker(view.context, poiModel)
        }
    }

    /**
     * The slot's booking date becomes selectedDate and its timeSlot the time string. A
     * bookableChildSeats count of 0 or less is sent as -1, so 2 stays 2 and 0 becomes -1.
     */
    private fun bookTimeSlot(timeSlotModel: TmTimeSlotModel, poiModel: PoiModel, bookableChildSeats: Int) {
        val bookingDate = poiModel.tmBookingWidget?.bookingDate
        val timeSlot = timeSlotModel.timeSlot
        val seat = poiModel.tmBookingWidget.seat
        val childSeats = if (bookableChildSeats > 0) bookableChildSeats else -1
        startBookingFlow(timeSlotModel, bookingDate, timeSlot, seat, poiModel, childSeats, null, null, null)
    }

    /**
     * A tap is ignored unless the view model exists, initFlag is true, no refresh is running, no
     * popup transition is running and the group is clickable. An expanded header is collapsed
     * first, and the tap is handled 200 ms later so the popup anchors at the collapsed position.
     */
    private fun onFilterBarItemClicked(filter: FilterGroupItems.FilterGroupModel, position: Int, view: View) {
        val premiumViewModel = viewModel
        if (premiumViewModel != null) {
            val filterBarReady = premiumViewModel.initFlag
            if (filterBarReady != null && filterBarReady.value == true) {
                if (!binding.swipeRefreshLayout.isRefreshing) {
                    if (!isPopupAnimating && filter.isClickable) {
                        val premiumActivity = activity as? PremiumPoiSr1Activity
                        if (premiumActivity != null && !premiumActivity.isCollapsed) {
                            (activity as? PremiumPoiSr1Activity)?.collapseHeader()
                            binding.root.postDelayed({
                                onFilterClicked(filter, position)
                            }, 200L)
                        } else {
                            onFilterClicked(filter, position)
                        }
                    }
                }
            }
        }
    }

    private fun showError(errorCode: Int) {
        activity?.findViewById<View>(R.id.animation_bg)?.visibility = View.GONE
        val backgroundColor = viewModel?.backgroundColor?.value
            ?: binding.root.context.resources.getColor(R.color.premium_bg)
        val highlightColor = viewModel?.itemTextColor?.value
            ?: binding.root.context.resources.getColor(R.color.premium_gold_text)
        val rippleColor = ColorStateList.valueOf(binding.root.context.resources.getColor(R.color.w))
        val shapeDrawable = BindingAdapters.createGradientDrawable(0, highlightColor, null, null, 8, binding.root.context)
        val buttonBackground = RippleDrawable(rippleColor, shapeDrawable, null)
        val retryListener = View.OnClickListener {
            onRetryClicked()
        }
        showConnectionError(errorCode, retryListener, backgroundColor, buttonBackground, backgroundColor,
            highlightColor)
    }

    private fun onRetryClicked() {
        (activity as? PremiumPoiSr1Activity)?.showAnimationBackground()
        poiAdapter.retry()
    }

    /**
     * Only a successful login replays the remembered filter tap and clears the pending values. On
     * any other result the pending values stay until the next startLogin overwrites them.
     */
    private fun onLoginResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val filterBarModel = pendingFilterBar
            val position = pendingPosition
            if (filterBarModel != null && position != null) {
                onFilterClicked(filterBarModel, position)
            }
            pendingFilterBar = null
            pendingPosition = null
        }
    }

    /**
     * Stores the tap before launching so onLoginResult can replay it. The login screen is asked
     * for phone-only registration.
     */
    private fun startLogin(filterBarModel: FilterGroupItems.FilterGroupModel, position: Int) {
        pendingFilterBar = filterBarModel
        pendingPosition = position

        val intent = Intent(getActivity(), ORLoginActivity::class.java)
        intent.putExtra("registerPhoneOnly", true)
        loginLauncher.launch(intent)
    }

    /**
     * Steps in order: scroll the bar to the tapped item, redirect guests to login for login-only
     * groups, toggle option-less groups directly, close the popup when the open group is tapped
     * again, and otherwise mark the group selected and open its popup.
     */
    private fun onFilterClicked(filterBarModel: FilterGroupItems.FilterGroupModel, position: Int) {
        binding.filterBarRecyclerView.smoothScrollToPosition(position)
        if (filterBarModel.isLoginRequired && AuthStore.getIsGuest()) {
            startLogin(filterBarModel, position)
            filterPopup?.dismiss()
            return
        }
        val options = filterBarModel.options
        // A group without options but with a searchKey acts as an on/off switch: its selection
        // flips and the list reloads with no popup. If its searchKey is empty, it falls through to
        // the popup path.
        if (options == null || options.isEmpty()) {
            if (filterBarModel.searchKey.isNotEmpty()) {
                filterPopup?.dismiss()
                viewModel?.selectFilterGroup(filterBarModel, !filterBarModel.isSelected)
                reloadWithFilters()
                return
            }
        }
        val current = selectedFilterBar
        if (current != null && filterBarModel == current) {
            selectedFilterBar = null
            filterPopup?.dismiss()
            return
        }
        viewModel?.setSelectedFilterByKey(filterBarModel.title, true)
        showFilterPopup(filterBarModel)
    }

    /**
     * Parameters are rebuilt by the activity with buildParams(false); if the host is not a
     * PremiumPoiSr1Activity, an empty map is applied. Setting hasLoaded to true hides the list
     * through the loadData observer before the paging refresh starts.
     */
    private fun reloadWithFilters() {
        val activity: PremiumPoiSr1Activity? = getActivity() as? PremiumPoiSr1Activity
        val filterOptions: HashMap<String, String> = activity?.buildParams(false) ?: HashMap()
        viewModel?.applyParams(filterOptions)
        viewModel?.hasLoaded?.setValue(true)
        poiAdapter.refresh()
    }

    private fun showFilterPopup(mFilterBarModel: FilterGroupItems.FilterGroupModel) {
        // A second tap on the group whose popup is open only closes it.
        if (mFilterBarModel.title == selectedFilterBar?.title) {
            filterPopup?.dismiss()
            return
        }
        // Dismissing the previous popup first lets its dismiss listener act on the old backup and
        // reset selectedFilterBar before the backup is cleared and refilled for this group.
        filterPopup?.dismiss()
        selectedFilterBar = mFilterBarModel
        filterOptionBackup.clear()
        // Each option is copied field by field, so later toggles on the live options do not change
        // the snapshot.
        mFilterBarModel.options?.forEach {
            filterOptionBackup.add(
                FilterBarOptionModel(
                    type = it.type,
                    name = it.name,
                    searchKey = it.searchKey,
                    selected = it.selected,
                    showAlways = it.showAlways,
                    isEnabled = it.isEnabled,
                    loginRequired = it.loginRequired,
                    locationRequired = it.locationRequired
                )
            )
        }
        selectedFilterBar = mFilterBarModel

        val filterPop: View =
            LayoutInflater.from(getContext()).inflate(R.layout.filter_bar_option_pop_up_layout, null)

        // Only enabled options with a non-empty searchKey are listed, while the click and clear
        // handlers work on the full options list of the group. The adapter's index therefore
        // counts positions in this filtered list.
        val filterOptionList = mFilterBarModel.options?.filter { it.isEnabled && !it.searchKey.isNullOrEmpty() }
            ?: emptyList()
        filterOptionAdapter = PremiumFilterOptionAdapter(filterOptionList, colorMap) { filterBarOptionModel, index, view ->
            onFilterOptionClicked(mFilterBarModel, filterBarOptionModel, index, view)
        }
        val optionRecyclerView: RecyclerView = filterPop.findViewById(R.id.recycler_view)
        // Options are laid out in two columns.
        optionRecyclerView.layoutManager = GridLayoutManager(optionRecyclerView.context, 2)

        val backgroundColor = viewModel?.backgroundColor?.value
            ?: binding.root.context.getColor(R.color.premium_bg)
        filterPop.setBackgroundColor(backgroundColor)

        val cancelButton: Button = filterPop.findViewById(R.id.cancel_button)
        val cancelTextColor = viewModel?.itemTextColor?.value
            ?: binding.root.context.getColor(R.color.premium_gold_text)
        cancelButton.setTextColor(cancelTextColor)
        cancelButton.setBackgroundDrawable(cancelButtonBackground)
        cancelButton.setOnClickListener { view ->
            clearFilterSelection(mFilterBarModel, view)
        }

        val confirmButton: Button = filterPop.findViewById(R.id.confirm_button)
        val confirmTextColor = viewModel?.buttonColor?.value
            ?: binding.root.context.getColor(R.color.premium_bg)
        confirmButton.setTextColor(confirmTextColor)
        confirmButton.setBackgroundDrawable(verticalEdgeSpace)
        confirmButton.setOnClickListener {
            onConfirmFilter()
        }

        val popupHeight = spanCount ?: 0
        // -1 is MATCH_PARENT, so the popup spans the full width. The height is the space below the
        // filter bar computed in spanCount, and the popup is created non-focusable.
        val popup = PopupWindow(filterPop, -1, popupHeight, false)
        filterPopup = popup
        val enterSlide = Slide()
        enterSlide.duration = 300L
        enterSlide.slideEdge = Gravity.TOP
        enterSlide.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                isPopupAnimating = true
            }

            // The title and option adapter are attached only when the 300 ms slide-in ends, so the
            // list does not populate while the window is still moving.
            override fun onTransitionEnd(transition: Transition) {
                isPopupAnimating = false
                filterPopup?.contentView?.findViewById<TextView>(R.id.title)?.text = mFilterBarModel.title
                val titleView = filterPopup?.contentView?.findViewById<TextView>(R.id.title)
                if (titleView != null) {
                    val titleColor = viewModel?.itemTextColor?.value
                        ?: binding.root.context.getColor(R.color.premium_gold_text)
                    titleView.setTextColor(titleColor)
                }
                optionRecyclerView.adapter = filterOptionAdapter
            }

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}
        })
        popup.enterTransition = enterSlide
        filterPopup?.let {
            val exitSlide = Slide()
            exitSlide.duration = 100L
            exitSlide.slideEdge = Gravity.TOP
            exitSlide.addListener(object : Transition.TransitionListener {
                // At the start of the 100 ms slide-out, the title is blanked and the adapter
                // detached, mirroring the enter transition.
                override fun onTransitionStart(transition: Transition) {
                    isPopupAnimating = true
                    filterPopup?.contentView?.findViewById<TextView>(R.id.title)?.text = ""
                    optionRecyclerView.adapter = null
                }

                override fun onTransitionEnd(transition: Transition) {
                    isPopupAnimating = false
                }

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
            })
            it.exitTransition = exitSlide
        }
        filterPopup?.isOutsideTouchable = false
        // Together with isOutsideTouchable set to false, an empty background drawable is set on
        // the popup before it is shown.
        filterPopup?.setBackgroundDrawable(BitmapDrawable())
        // Every way the popup closes goes through this listener: confirm, a second tap, an outside
        // request, or the next popup opening.
        filterPopup?.setOnDismissListener {
            onFilterPopupDismissed(mFilterBarModel)
        }

        val premiumActivity = activity as? PremiumPoiSr1Activity
        // Same collapse-then-wait-200 ms handling as onFilterBarItemClicked, for when this method
        // is reached with the header still expanded.
        if (premiumActivity != null && !premiumActivity.isCollapsed) {
            (activity as? PremiumPoiSr1Activity)?.collapseHeader()
            binding.root.postDelayed({
                showPopupBelowFilterBar()
            }, 200L)
            return
        }
        filterPopup?.showAsDropDown(binding.filterBarRecyclerView)
    }

    private fun onFilterOptionClicked(mFilterBarModel: FilterGroupItems.FilterGroupModel, item: FilterBarOptionModel, index: Int,
                                      view: View) {
        // Example: options A and B are single-select and C allows multi-select, with A selected.
        // Tapping B selects it, clears A and leaves C as it is, then rebinds the whole list.
        // Deselecting an option, or selecting one when no other option was cleared, updates only
        // that row with its new state as payload.
        item.selected = !item.selected
        var shouldRebind = false
        if (item.selected) {
            val otherItems = mFilterBarModel.options?.filter { it.name != item.name }
            otherItems?.forEach {
                // Whether another option is cleared depends on that option's own allowMultiSelect,
                // not on the one tapped.
                if (!it.allowMultiSelect) {
                    it.selected = false
                    shouldRebind = true
                }
            }
        }

        val adapter = filterOptionAdapter
        if (shouldRebind) {
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.notifyItemChanged(index, item.selected)
        }
    }

    /**
     * Clears the choices on the live model only. Nothing is applied until confirm, and closing
     * without confirm restores them from the backup.
     */
    private fun clearFilterSelection(mFilterBarModel: FilterGroupItems.FilterGroupModel, view: View) {
        mFilterBarModel.options?.forEach {
            it.selected = false
        }
        filterOptionAdapter?.notifyDataSetChanged()
    }

    /**
     * The flag must be set before dismiss because the dismiss listener reads it.
     */
    private fun onConfirmFilter() {
        isFilterConfirmed = true
        filterPopup?.dismiss()
    }

    /**
     * The view model is told first that the popup is gone and the group is no longer highlighted,
     * whichever branch follows.
     */
    private fun onFilterPopupDismissed(mFilterBarModel: FilterGroupItems.FilterGroupModel) {
        viewModel?.isFilterVisible?.setValue(false)
        viewModel?.setSelectedFilterByKey(mFilterBarModel.title, false)
        // Confirmed: the group counts as selected when any of its options is selected, and the
        // list reloads. A group with no options is not applied here. The backup is left for the
        // next showFilterPopup to clear.
        if (isFilterConfirmed) {
            val options = mFilterBarModel.options
            if (options != null && !options.isEmpty()) {
                val hasSelection = options.any { it.selected }
                viewModel?.selectFilterGroup(mFilterBarModel, hasSelection)
                reloadWithFilters()
            }
            isFilterConfirmed = false
        } else {
            // Not confirmed: each backed-up state is written back to the first live option with
            // the same name and searchKey, then the group's selection is passed to the view model
            // as null.
            for (backup in filterOptionBackup) {
                val options = mFilterBarModel.options
                if (options != null) {
                    val matches = options.filter { it.name == backup.name && it.searchKey == backup.searchKey }
                    if (matches.isNotEmpty()) {
                        matches[0].selected = backup.selected
                    }
                }
            }
            viewModel?.selectFilterGroup(mFilterBarModel, null)
            filterOptionBackup.clear()
        }
        selectedFilterBar = null
    }

    private fun showPopupBelowFilterBar() {
        filterPopup?.showAsDropDown(binding.filterBarRecyclerView)
    }

    internal fun showBookingTransition(context: Context?, seat: Int?, timeSlot: String?, bookingDate: String?,
                                      poiId: Int?, regionId: Int?, completeAction: Runnable, poiModel: PoiModel,
                                      childSeats: Int) {
        // Only a NorviTixSuperActivity context shows the dialog. With any other context nothing is
        // shown and completeAction never runs.
        if (context is NorviTixSuperActivity) {
            val dialog = BookingTransitionDialogFragment.newInstance(seat, timeSlot, bookingDate, poiId, regionId,
                childSeats)
            // Success runs completeAction; code 36000 offers a new time (showTimePicker), other codes a retry.
            dialog.setBookingTransitionCallback(PremiumPoiSr1FragmentTransitionListener(completeAction, this, context,
                poiModel, dialog, seat, timeSlot, bookingDate, poiId, regionId, childSeats))
            dialog.show(context.supportFragmentManager, "BookingTransitionDialogFragment")
        }
    }

    internal fun showTimePicker(context: Context, poiModel: PoiModel) {
        val callback = TimePicker.TimePickerCallback<Intent> { data ->
            onTimePicked(poiModel, context, data)
        }
        // Venues that are not boosted send boostId -1.
        val boostedModel = if (poiModel.isBoosted) poiModel else null
        val boostId = boostedModel?.boostId ?: -1
        // The analytics screen name joins the region code for mRegionID, the booking-menu list tag
        // and the venue id.
        val sn = RegionManager.getInstance(NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001,
            System.currentTimeMillis().toInt()) as NorviTixApplication)
            .getRegionCode(mRegionID) + GAScreenNameEnum.BookingMenuList.gaTagName + poiModel.poiId
        val builder = ApiTimePickerStrategy.Builder()
        builder.setRegionId(poiModel.regionId)
            .setPoiId(poiModel.poiId)
            .setHideGuestOffer(true)
            .setPremiumMenu(true)
            .setBoostId(boostId)
            .setGASn(sn)
            .setCallback(callback)
        // The venue's current time slot is preselected only when its widget has at least one time
        // slot.
        if (poiModel.tmBookingWidget != null) {
            if (poiModel.tmBookingWidget.timeSlots != null && !poiModel.tmBookingWidget.timeSlots.isEmpty()) {
                builder.setTime(poiModel.tmBookingWidget.timeSlot)
            }
        }
        // The picker opens preset to the widget's booking date and seat count.
        builder.setDate(poiModel.tmBookingWidget.bookingDate).setSeats(poiModel.tmBookingWidget.seat)
        val strategy = builder.build()
        TimePicker.newInstance(getNorviTixSuperActivity() as AppCompatActivity, strategy)
    }

    private fun onTimePicked(poiModel: PoiModel, context: Context, data: Intent) {
        // Reads the picker result. Defaults apply for missing extras, and an hour of -1 means no
        // time was picked.
        val specialOccasionIds = data.getIntegerArrayListExtra("specialOccasionIds")
        val remark = data.getStringExtra("remark")
        val seatZoneId = data.getStringExtra("seatZoneId")
        // The child-seat extra name is read reflectively from a static String field of the class
        // that KeyTable.load returns.
        val keyLength = KeyEvent.getDeadChar(0, 0) + 12
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val extraKey = (KeyTable.load(keyLength, -1 - packedPosition.compareTo(0L),
            (KeyEvent.getDeadChar(0, 0) + 13489).toChar()) as Class<*>).getField("").get(null) as String
        val childSeats = data.getIntExtra(extraKey, -1)
        val seat = data.getIntExtra("seat", 2)
        val year = data.getIntExtra("year", 2016)
        val month = data.getIntExtra("month", 8)
        val day = data.getIntExtra("day", 1)
        val hour = data.getIntExtra("hour", -1)
        val minute = data.getIntExtra("minute", 0)
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so the default month 8 is September. With no hour
        // picked, the calendar hour is set to 1.
        calendar.set(year, month, day, if (hour == -1) 1 else hour, minute)
        val dateFormat = arrayOfNulls<Any>(1)
        // The date pattern comes from decodeString through a one-element array and is interned
        // before formatting selectedDate.
        decodeString(-1 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), dateFormat)
        val selectedDate = DateTextUtils.formatDate(calendar.time, (dateFormat[0] as String).intern())
        val timeSlotDate: String
        // With a picked hour, the time string is formatted from the picked calendar; without one,
        // from the current moment.
        if (hour != -1) {
            val time = calendar.time
            val timeFormat = arrayOfNulls<Any>(1)
            decodeString(ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf(), timeFormat)
            timeSlotDate = DateTextUtils.formatDate(time, (timeFormat[0] as String).intern())
        } else {
            val now = Date()
            val timeFormat = arrayOfNulls<Any>(1)
            decodeString(KeyEvent.getDeadChar(0, 0), charArrayOf(), timeFormat)
            timeSlotDate = DateTextUtils.formatDate(now, (timeFormat[0] as String).intern())
        }

        // openBookingFlow recomputes the calendar and date strings from the raw values rather than
        // reusing the ones above. TMS venues pass through the transition dialog first, using these
        // strings and the picked child-seat count.
        val completeAction = Runnable {
            openBookingFlow(calendar, year, month, day, hour, minute, data, seat, poiModel, childSeats, seatZoneId,
                specialOccasionIds, remark)
        }
        if (poiModel.tmBookingWidget.isTMS) {
            showBookingTransition(context, seat, timeSlotDate, selectedDate, poiModel.poiId, poiModel.regionId,
                completeAction, poiModel, childSeats)
        } else {
            completeAction.run()
        }
    }

    /**
     * The calendar is reset from the raw picker values before formatting. Unlike onTimePicked, a
     * missing hour here yields a null time string rather than the current time.
     */
    private fun openBookingFlow(calendar: Calendar, year: Int, month: Int, day: Int, hour: Int, minute: Int,
                                data: Intent, seat: Int, poiModel: PoiModel, childSeats: Int, seatZoneId: String?,
                                specialOccasionIds: ArrayList<Int>?, remark: String?) {
        calendar.set(year, month, day, if (hour == -1) 1 else hour, minute)
        val dateFormat = arrayOfNulls<Any>(1)
        decodeString(View.getDefaultSize(0, 0), charArrayOf(), dateFormat)
        val selectedDate = DateTextUtils.formatDate(calendar.time, (dateFormat[0] as String).intern())
        val timeSlotDate: String? = if (hour != -1) {
            val time = calendar.time
            val timeFormat = arrayOfNulls<Any>(1)
            decodeString(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), timeFormat)
            DateTextUtils.formatDate(time, (timeFormat[0] as String).intern())
        } else {
            null
        }
        // The picker's time_slot_model, when present, carries offer details into startBookingFlow;
        // otherwise booking proceeds without a slot model.
        if (data.getParcelableExtra<TmTimeSlotModel>("time_slot_model") != null) {
            startBookingFlow(data.getParcelableExtra<TmTimeSlotModel>("time_slot_model"), selectedDate, timeSlotDate,
                seat, poiModel, childSeats, seatZoneId, specialOccasionIds, remark)
        } else {
            startBookingFlow(null, selectedDate, timeSlotDate, seat, poiModel, childSeats, seatZoneId,
                specialOccasionIds, remark)
        }
    }

    private fun startBookingFlow(timeSlotModel: TmTimeSlotModel?, selectedDate: String?, timeSlotDate: String?,
                                 seat: Int?, poiModel: PoiModel, childSeats: Int, seatZoneId: String?,
                                 specialOccasionIds: ArrayList<Int>?, remark: String?) {
        val intent = Intent(getActivity(), BookingFlowActivity::class.java)
        val bundle: Bundle = Bundle()
        if (poiModel.doorPhoto != null) {
            bundle.putString("photo_url", poiModel.doorPhoto.url)
        }
        // Offer id and member points are added only when the slot has an offer, and the offer
        // title is left out when offerType is 5.
        if (timeSlotModel != null) {
            if (timeSlotModel.offer != null) {
                bundle.putString("offerId", timeSlotModel.offer.offerId.toString())
                if (timeSlotModel.offer.offerType != 5) {
                    bundle.putString("offerTitle", timeSlotModel.offer.title)
                }
                bundle.putString("points", timeSlotModel.basePointForMember)
                bundle.putString("asiaMilesPoints", timeSlotModel.baseAsiaMilesPointForMember)
            }
        }
        // A null seat count defaults to 2.
        bundle.putInt("seat", seat ?: 2)
        bundle.putString("timeSlot", timeSlotDate)
        bundle.putParcelable("PARAM_POI_MODEL_KEY", poiModel)
        bundle.putString("booking_date", selectedDate)
        bundle.putString("regionId", poiModel.regionId.toString())
        bundle.putInt("", poiModel.poiId)
        bundle.putParcelable("time_slot_model", timeSlotModel)
        val keyLength = 12 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The bundle key for childSeats comes from a reflective lookup on the class KeyTable.load
        // returns, in the same way onTimePicked reads the picker result.
        val extraKey = (KeyTable.load(keyLength, 1 - keyTimeout.compareTo(0L),
            (13488 - ImageFormat.getBitsPerPixel(0)).toChar()) as Class<*>).getField("").get(null) as String
        bundle.putInt(extraKey, childSeats)
        bundle.putString("seatZoneId", seatZoneId)
        bundle.putIntegerArrayList("specialOccasionIds", specialOccasionIds)
        bundle.putString("remark", remark)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Lets code outside the fragment check whether a filter popup is open.
     */
    fun isFilterPopupShowing(): Boolean {
        return filterPopup?.isShowing ?: false
    }

    /**
     * Closing from outside goes through onFilterPopupDismissed like any other dismissal. Since
     * isFilterConfirmed is not set, unconfirmed option changes are rolled back.
     */
    fun dismissFilterPopup() {
        filterPopup?.dismiss()
    }
}
