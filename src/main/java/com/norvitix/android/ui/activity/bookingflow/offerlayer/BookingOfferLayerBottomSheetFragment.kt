/*
 * Shows a bottom-sheet dialog where the user picks either one booking offer or quantities of
 * booking menus, and reports the result to a SelectionListener. show() attaches the sheet with an
 * arguments bundle. setupArguments reads that bundle after the view exists and builds
 * BookingOfferAndMenuViewModel, passing it the listeners declared here, so clicks in the bound
 * views come back to toggleOffer, openMenuDetail, refreshSelection and the confirm and checkout
 * handlers. Choosing an offer clears menu quantities, and a menu change deselects offers. Confirm,
 * checkout and cancel each end in onSelectionChanged; cancel first restores the selection the view
 * model recorded at opening.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.BookingMenuRootListingModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.TMOfferModel
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuDetailActivity
import com.norvitix.android.ui.activity.offers.OfferDetailActivity
import com.norvitix.android.ui.activity.widget.ItemClickListener
import com.norvitix.android.ui.enums.BookingMenuTypeEnum
import com.norvitix.android.ui.enums.TMOfferTypeEnum
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference
import unnamed.BookingOfferLayerButtonBinding
import unnamed.FragmentBookingOfferMenuBinding
import unnamed.MenuChangeListener
import unnamed.ToastUtils
import unnamed.FormatUtils
import unnamed.CommonUtils

class BookingOfferLayerBottomSheetFragment :
    NorviTixSuperBottomSheetDialogFragment()
{
    companion object {

        /**
         * Adds a new sheet to the host's child fragment manager under a fixed tag and returns it.
         * If a fragment with that tag is already attached, nothing is added and null is returned,
         * so a caller setting selectionListener must handle null. commitAllowingStateLoss lets the
         * add go through even after the host has saved its state.
         */
        fun show(fragment: Fragment, bundle: Bundle?): BookingOfferLayerBottomSheetFragment? {
            fragment.childFragmentManager.findFragmentByTag("BookingOfferLayerBottomSheetFragment")
                ?: return BookingOfferLayerBottomSheetFragment().apply {
                    this.arguments = bundle
                    fragment.childFragmentManager.beginTransaction()
                        .add(this, "BookingOfferLayerBottomSheetFragment")
                        .commitAllowingStateLoss()
                }
            return null
        }

        /**
         * Bundle keys read in setupArguments; callers must use these same strings when building
         * the arguments.
         */
        const val IS_MENU_COMPULSORY = "isMenuCompulsory"
        const val IS_ENABLE_BOOKING_MENU_SEAT_CHECK = "isEnableBookingMenuSeatCheck"
        const val BOOKING_MENU_LIST = "booking_menu_list"
        const val BOOKING_OFFER_LIST = "booking_offer_list"
        const val ITEM_COUNT = 8
    }

    /**
     * Nullable because it is inflated only when a dialog exists in onViewCreated; every later use
     * goes through a safe call.
     */
    private var buttonBinding: BookingOfferLayerButtonBinding? = null
    /**
     * Assigned in onCreateView and unbound in onDismiss; setupArguments and the scroll coroutines
     * read it, so they must run in between.
     */
    private lateinit var binding: FragmentBookingOfferMenuBinding
    /**
     * Filled from the arguments, defaulting to 2 when the key is absent; passed to both menu
     * detail screens.
     */
    private var seat: Int = 0
    private var regionId: Int = 0
    private var poiModel: PoiModel? = null
    private var isEnableBookingMenuSeatCheck = false
    private var isMenuCompulsory = false
    private var bookingDate: String = ""
    private var time: String = ""
    private lateinit var viewModel: BookingOfferAndMenuViewModel
    private var isInitial = true
    /**
     * Holds the job of the most recent auto-scroll coroutine launched by setupArguments or the
     * checkout listener; each set replaces the stored reference.
     */
    private val autoScrollJob: AtomicReference<Job> = AtomicReference()
    /**
     * bookingMenuIds that arrived with minimum-purchase errors; onCancel uses them to flag those
     * menus again when it restores the opening menu selection.
     */
    private val minPurchaseQuantityIds = arrayListOf<Int>()
    /**
     * Menu whose detail screen was opened last; onActivityResult adds to its quantity when the
     * premium detail screen returns.
     */
    private var prepareContext: BookingMenuModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the NormalBottomSheetDialog theme
        // applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NormalBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mBinding = DataBindingUtil.inflate<FragmentBookingOfferMenuBinding>(
            inflater,
            R.layout.fragment_booking_offer_menu,
            container,
            false
        )
        // Lets LiveData bound in the layout update the views while the fragment view is alive.
        mBinding.lifecycleOwner = viewLifecycleOwner
        binding = mBinding
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates the button bar straight into the dialog's container frame with bottom gravity
        // and wrap-content height. The bar therefore sits at the bottom of that frame, separate
        // from the fragment's own view tree.
        dialog?.let {
            val bottomSheet = it.findViewById<FrameLayout>(R.id.container)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.BOTTOM
            val buttonBinding =
                DataBindingUtil.inflate<BookingOfferLayerButtonBinding>(
                    layoutInflater,
                    R.layout.booking_offer_layer_button,
                    bottomSheet,
                    true
                )
            buttonBinding.root.layoutParams = params
            // This binding uses the fragment as lifecycle owner, while the main binding uses
            // viewLifecycleOwner.
            buttonBinding.lifecycleOwner = this
            this.buttonBinding = buttonBinding
        }

        // Sets the collapsed peek height to the Int that CommonUtils.dispatch returns for the
        // root's context. The cast assumes the sheet's parent uses CoordinatorLayout params.
        if (isAdded && !isDetached) {
            (view.parent as View).layoutParams.let {
                ((it as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?)?.apply {
                    peekHeight =
                        CommonUtils.dispatch(arrayOf<Any?>(binding.root.context, 474), -1099337556, 1099337559, 474) as Int
                }
            }
        }
        onDataReady()
        // Must run after both bindings exist, because it assigns viewModel to binding and
        // buttonBinding.
        setupArguments()
    }

    fun onDataReady() {
    }

    /**
     * Does all of its work only when arguments is non-null. Otherwise viewModel stays
     * uninitialized, and every listener, onCancel and hasChanges read it.
     */
    fun setupArguments() {
        arguments?.apply {
            // A missing regionId gives 0; it is used for the price-range lookup and passed on to
            // the offer detail screen.
            regionId = getInt("regionId")

            bookingDate = getString("bookingDate") ?: ""
            time = getString("time") ?: ""
            seat = getInt("seat", 2)
            poiModel = getParcelable("poiModel")
            isEnableBookingMenuSeatCheck = getBoolean(IS_ENABLE_BOOKING_MENU_SEAT_CHECK)
            // Wraps the parceled lists in LiveData for the view model; a missing key gives a
            // LiveData holding null.
            val offerList = MutableLiveData<ArrayList<TMOfferModel>>(getParcelableArrayList(BOOKING_OFFER_LIST))
            val menuList = MutableLiveData<BookingMenuRootListingModel>(getParcelable(BOOKING_MENU_LIST))
            menuList.value?.also { menuRoot ->
                menuRoot.minPurchaseQuantityErrorModels?.forEach {
                    minPurchaseQuantityIds.add(it.bookingMenuId)
                }
            }
            // The listener properties are declared lower in the class but are set during
            // construction. By the time onViewCreated calls this, they are non-null.
            viewModel = BookingOfferAndMenuViewModel(
                NorviTixApplication.getInstance(
                    arrayOf<Any?>(),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication,
                offerList,
                menuList,
                isEnableBookingMenuSeatCheck,
                menuClickListener,
                pageDestroyListener,
                offerSelectListener,
                offerDetailListener,
                confirmClickListener,
                checkoutClickListener
            )
            // Takes the currency prefix from the sign of the region's first price range. An empty
            // or null range list, or any exception from the lookup, leaves the view model's
            // default prefix.
            try {
                (NorviTixApplication.getInstance(
                    arrayOf<Any?>(),
                    -2146534999,
                    2146535001,
                    System.currentTimeMillis().toInt()
                ) as NorviTixApplication).let {
                    val priceRanges = RegionManager.getInstance(it.applicationContext).getPriceRanges(regionId)
                    if (priceRanges != null && priceRanges.size > 0) {
                        viewModel.currencyPrefix = priceRanges[0].sign
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isMenuCompulsory = getBoolean(IS_MENU_COMPULSORY)
            // Tells the view model whether a menu must be chosen; the value comes from the
            // arguments and defaults to false.
            viewModel.updateMenuState(isMenuCompulsory)

            binding.viewModel = viewModel
            buttonBinding?.viewModel = viewModel

            // Scrolls to the preselected menu or offer once the sheet is expanded
            autoScrollJob.set(
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // The menu case is checked first, so it wins when both a menu index and an
                        // offer index are set. The sheet is expanded and the coroutine waits 200
                        // ms for layout. It then reads the child's on-screen y and scrolls to y
                        // minus the dispatched offset; for example, a child at 900 with an offset
                        // of 300 scrolls to 600.
                        if (viewModel.selectedMenuIndex != -1) {
                            viewModel.summaryLiveData.value = ""
                            viewModel.itemWidthLiveData.value = viewModel.itemWidth
                            expandBottomSheetContent()
                            delay(200)
                            val arr = IntArray(2)
                            binding.menuRecyclerView.getChildAt(viewModel.selectedMenuIndex).getLocationOnScreen(arr)
                            // Stops any running fling so it does not override the smooth scroll
                            // that follows.
                            binding.scrollView.fling(0)
                            val h =
                                CommonUtils.dispatch(arrayOf<Any?>(getContext(), 100), -1099337556, 1099337559, 100) as Int
                            binding.scrollView.smoothScrollTo(0, arr[1] - h)
                        } else if (viewModel.selectedOfferIndex != -1) {
                            viewModel.summaryLiveData.value =
                                context?.getString(R.string.booking_offer_layer_offer_selected)
                            viewModel.itemWidthLiveData.value = viewModel.itemHeight
                            expandBottomSheetContent()
                            delay(200)
                            val arr = IntArray(2)
                            binding.recyclerView.getChildAt(viewModel.selectedOfferIndex).getLocationOnScreen(arr)
                            binding.scrollView.fling(0)
                            val h =
                                CommonUtils.dispatch(arrayOf<Any?>(getContext(), 50), -1099337556, 1099337559, 50) as Int
                            binding.scrollView.smoothScrollTo(0, arr[1] - h)
                        }
                    } catch (e: Exception) {
                        Log.i("Auto scroll stopped")
                    }
                }
            )
            // Shows an error toast at the top when the passed menu root lists menus with no quota
            // left.
            menuList.value?.noQuotaBookingMenuModels?.apply {
                if (isNotEmpty()) {
                    ToastUtils.showIconToast(
                        getContext(),
                        Gravity.TOP,
                        "您選擇的套餐可購買的數量不足，請重新選擇。",
                        R.drawable.common_toast_error
                    )
                }
            }
        }
    }

    /**
     * These listeners ignore the clicked view and do nothing for a null model.
     */
    private val menuClickListener = ItemClickListener<BookingMenuModel> { model, view -> model?.run { openMenuDetail(model) } }
    private val offerSelectListener = ItemClickListener<TMOfferModel> { model: TMOfferModel?, view: View ->
        model?.run {
            toggleOffer(model) }
    }

    private val offerDetailListener = ItemClickListener<TMOfferModel> { model, view -> model?.run { openOfferDetail(model) } }

    /**
     * Returns without action when the fragment has no context. Retention offers pass transferCode
     * and entityId; every other offer type passes couponId.
     */
    private fun openOfferDetail(model: TMOfferModel) {
        val context = context ?: return
        Intent(context, OfferDetailActivity::class.java).apply {
            val bundle = Bundle()
            if (model.offerType != TMOfferTypeEnum.TMOfferTypeRetention.value()) {
                bundle.putInt("couponId", model.couponId)
            } else {
                bundle.putString("transferCode", model.transferCode)
                bundle.putInt("entityId", model.entityId)
            }
            bundle.putInt("regionId", regionId)
            bundle.putBoolean("isHideBookingAndShareBtn", true)
            bundle.putString(
                "isFormBookingNow",
                "isFormBookingNow"
            )
            putExtras(bundle)
            context.startActivity(this)
        }
    }

    /**
     * Saves the model in prepareContext first so onActivityResult knows which item to update.
     * Premium menus open PremiumMenuDetailActivity for result with request code 10101; other types
     * go through BookingMenuDetailActivity.start with this fragment.
     */
    private fun openMenuDetail(model: BookingMenuModel) {
        prepareContext = model
        if (model.type == BookingMenuTypeEnum.PREMIUM_MENU.value) {
            val intent = Intent(getContext(), PremiumMenuDetailActivity::class.java).apply {
                val extras = Bundle()
                extras.putInt("menuId", model.bookingMenuId)
                extras.putInt("seat", seat)
                extras.putString("timeSlot", time)
                extras.putString("bookingDate", bookingDate)
                extras.putBoolean("is_show_select_booking_menu_layout", true)
                extras.putBoolean("is_hide_booking", true)
                // PoiID is added only when poiModel exists; EXTRA_POI_MODEL is added even when it
                // is null.
                poiModel?.let {
                    extras.putInt("PoiID", it.poiId)
                }
                extras.putParcelable("EXTRA_POI_MODEL", poiModel)
                putExtras(extras)
            }
            startActivityForResult(intent, 10101)
        } else {
            BookingMenuDetailActivity.start(
                model,
                this,
                true,
                bookingDate,
                time,
                seat,
                poiModel,
                true
            )
        }
    }

    /**
     * Makes offers mutually exclusive. Every offer is cleared, then the clicked one is set to the
     * opposite of its earlier state, so clicking the selected offer leaves none selected. Any
     * click, select or deselect, then drops the whole menu selection and disables booking.
     */
    private fun toggleOffer(model: TMOfferModel) {
        var changed = false
        // Read before the loop, which may reset this same model if it is in the offer list.
        val selected = model.isSelected
        viewModel.offersLiveData.value?.apply {
            forEach {
                it.isSelected = false
            }
        }
        model.isSelected = !selected
        viewModel.selectedLiveData.value = model.isSelected
        if (model.isSelected) {
            viewModel.summaryLiveData.value = context?.getString(R.string.booking_offer_layer_offer_selected)
            viewModel.itemWidthLiveData.value = viewModel.itemHeight
            viewModel.offerSelectedLiveData.value = true
        } else {
            viewModel.summaryLiveData.value = ""
            viewModel.itemWidthLiveData.value = viewModel.itemWidth
            viewModel.offerSelectedLiveData.value = false
        }
        viewModel.bookingMenuLiveData.value?.isSelected = false
        viewModel.bookingMenuLiveData.value?.totalPrice = 0.0
        viewModel.bookEnabledLiveData.value = false
        viewModel.bookingMenuState?.notifyDataSetChanged()
        viewModel.offerListState?.notifyDataSetChanged()
        viewModel.countLiveData.value = ""
        viewModel.hasMenuSelectionLiveData.value = false
        // changed becomes true only when a menu had a positive quantity, so the cleared-selection
        // toast appears only when quantities were actually discarded.
        viewModel.bookingMenuLiveData.value?.bookingMenuModels?.forEach {
            if (it.quantity > 0) {
                it.quantity = 0
                changed = true
            }
            it.isError = false
            it.isErrorShown = false
        }
        if (changed) {
            ToastUtils.showCustomToast(
                context,
                getString(R.string.booking_form_selected_offer_cleared_toast),
                Gravity.TOP,
                R.color.bgy
            )
        }
    }

    /**
     * Called by the view model when a menu quantity changes; recomputes totals through
     * refreshSelection.
     */
    private val pageDestroyListener: MenuChangeListener = object : MenuChangeListener {
        override fun onMenuChanged() {
            refreshSelection()
        }
    }

    /**
     * Recomputes totals from current menu quantities, treating a null price as 0. For example,
     * 120.0 × 2 plus 80.0 × 1 gives totalPrice 320.0 and c = 3, so the count shows "3" and booking
     * is enabled. Then it deselects any offers and shows a toast if one had been selected.
     */
    private fun refreshSelection() {
        viewModel.selectedLiveData.value = false
        viewModel.summaryLiveData.value = ""
        viewModel.itemWidthLiveData.value = viewModel.itemWidth
        viewModel.bookingMenuLiveData.value?.apply {
            var c = 0
            bookingMenuModels?.apply {
                // totalPrice is reset and summed only when bookingMenuModels is non-null;
                // otherwise c stays 0.
                totalPrice = 0.0
                forEach {
                    totalPrice += ((it.price ?: 0.0) * it.quantity)
                    c += it.quantity
                }
            }
            isSelected = c > 0
            if (c > 0) {
                viewModel.countLiveData.value = c.toString()
                viewModel.hasMenuSelectionLiveData.value = true
            } else {
                viewModel.countLiveData.value = ""
                viewModel.hasMenuSelectionLiveData.value = false
            }
            // Here offerSelectedLiveData follows the menu selection, so the same flag toggleOffer
            // uses for offers reflects that menus are chosen.
            viewModel.offerSelectedLiveData.value = isSelected
            var changed = false
            viewModel.offersLiveData.value?.apply {
                if (isNotEmpty()) {
                    forEach {
                        if (it.isSelected) {
                            it.isSelected = false
                            changed = true
                        }
                    }
                }
            }
            viewModel.bookingMenuLiveData.value?.isSelected = c > 0
            viewModel.bookingMenuState?.notifyDataSetChanged()
            viewModel.offerListState?.notifyDataSetChanged()
            viewModel.bookEnabledLiveData.value = isSelected
            // The price text is the currency prefix followed by the formatted total.
            viewModel.priceLiveData.value = viewModel.currencyPrefix + FormatUtils.formatDecimalAuto(totalPrice)

            if (changed) {
                ToastUtils.showCustomToast(
                    context,
                    getString(R.string.booking_form_selected_offer_cleared_toast),
                    Gravity.TOP,
                    R.color.bgy
                )
            }
        }
    }

    /**
     * Clears every menu quantity, error list and offer flag before reporting isConfirmed = true,
     * so the listener receives the cleared lists. hasSelection reflects the state at opening: true
     * when an offer id was stored, otherwise whether stored menu quantities exist.
     */
    private val confirmClickListener = View.OnClickListener {
        viewModel.bookingMenuLiveData.value?.apply {
            isSelected = false
            totalPrice = 0.0
            noQuotaBookingMenuModels = arrayListOf()
            minPurchaseQuantityErrorModels = arrayListOf()
            bookingMenuModels?.apply {
                forEach {

                    it.quantity = 0
                    it.isError = false
                }
            }
        }

        viewModel.offersLiveData.value?.apply {
            forEach {
                it.isSelected = false
            }
        }

        selectionListener?.apply {
            onSelectionChanged(
                viewModel.offersLiveData.value, viewModel.bookingMenuLiveData.value, true,
                if (viewModel.selectedOfferId != -1) true else viewModel.menuQuantities.isNotEmpty()
            )
        }
        dismissAllowingStateLoss()
    }

    /**
     * Runs only when menus are selected. A menu fails when its quantity is above zero but below
     * minQuantity; for example, minQuantity 4 with quantity 2 fails and quantity 0 passes. err
     * keeps the list index of the first failure.
     */
    private val checkoutClickListener = View.OnClickListener {
        var err = -1
        if (viewModel.hasMenuSelectionLiveData.value == true) {
            viewModel.bookingMenuLiveData.value?.bookingMenuModels?.apply {
                forEach {
                    if (it.minQuantity != null && it.quantity > 0 && it.quantity < it.minQuantity!!) {
                        it.isError = true
                        if (err == -1) {
                            err = indexOf(it)
                        }
                    }
                }
            }
        }
        // With no failures, the listener gets isConfirmed = false with the hasChanges result, and
        // the sheet closes.
        if (err == -1) {
            selectionListener?.apply {
                onSelectionChanged(viewModel.offersLiveData.value, viewModel.bookingMenuLiveData.value, false, hasChanges())
            }
            dismissAllowingStateLoss()
        } else {
            // Refreshes the adapter so the isError flags show, then expands the sheet, scrolls to
            // the first failing item with the same 200 ms wait and offset rule as setupArguments,
            // and shows a toast.
            viewModel.bookingMenuState?.notifyDataSetChanged()
            try {
                autoScrollJob.set(
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            expandBottomSheetContent()
                            delay(200)
                            val arr = IntArray(2)
                            binding.menuRecyclerView.getChildAt(err).getLocationOnScreen(arr)
                            binding.scrollView.fling(0)
                            val h =
                                CommonUtils.dispatch(arrayOf<Any?>(getContext(), 100), -1099337556, 1099337559, 100) as Int
                            binding.scrollView.smoothScrollTo(0, arr[1] - h)
                        } catch (e: Exception) {
                            Log.i("Auto scroll stopped")
                        }
                    }
                )
            } catch (e: Exception) {
                Log.e("not find item")
            }
            ToastUtils.showIconToast(
                getContext(),
                Gravity.TOP,
                getString(R.string.booking_menu_moq_not_match_alert),
                R.drawable.common_toast_error
            )
        }
    }

    /**
     * Finds the Material design_bottom_sheet view in the dialog window and expands its behavior.
     * Nothing happens when the dialog or window is null, or when the sheet is already expanded.
     */
    fun expandBottomSheetContent() {
        dialog?.let {
            it.window?.also { window ->
                val bottomSheetBehavior = BottomSheetBehavior.from<View>(
                    window.decorView.findViewById(R.id.design_bottom_sheet)
                )
                if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * Set by the host after show(); every outcome report is skipped while it is null.
     */
    var selectionListener: SelectionListener? = null

    /**
     * Restores the selection recorded at opening, then reports isConfirmed = false and
     * hasSelection = false. With a stored offer id, that offer is reselected and menus are
     * cleared. With stored menu quantities, offers are cleared and the counts, the total and the
     * minimum-purchase error flags are written back. With neither, menus are zeroed but the root
     * stays marked selected.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (viewModel.selectedOfferId != -1) {
            viewModel.offersLiveData.value?.apply {
                forEach {
                    it.isSelected = it.offerId == viewModel.selectedOfferId
                }
            }
            viewModel.bookingMenuLiveData.value?.apply {
                isSelected = false
                totalPrice = 0.0
                bookingMenuModels?.forEach {
                    it.quantity = 0
                    it.isError = false
                }
            }
        } else {
            if (viewModel.menuQuantities.isNotEmpty()) {
                viewModel.offersLiveData.value?.apply {
                    forEach {
                        it.isSelected = false
                    }
                }
                viewModel.bookingMenuLiveData.value?.apply {
                    isSelected = true
                    totalPrice = viewModel.totalPrice
                    bookingMenuModels?.apply {
                        forEach {
                            it.quantity = 0
                            it.isError = false
                        }
                        // menuQuantities maps a list position to a count; a position outside
                        // bookingMenuModels would throw here.
                        viewModel.menuQuantities.forEach { (index, count) ->
                            this[index].quantity = count
                        }
                        // Flags each menu whose id was in the original minimum-purchase error list
                        // and appends it to the root's minPurchaseQuantityErrorModels.
                        minPurchaseQuantityIds.forEach {
                            this.forEach { model ->
                                if (it == model.bookingMenuId) {
                                    model.isError = true
                                    minPurchaseQuantityErrorModels.add(model)
                                }
                            }
                        }
                    }
                }
            } else {
                viewModel.bookingMenuLiveData.value?.apply {
                    isSelected = true
                    totalPrice = 0.0
                    bookingMenuModels?.apply {
                        forEach {
                            it.quantity = 0
                            it.isError = false
                        }
                    }
                }
            }
        }
        selectionListener?.apply {
            onSelectionChanged(viewModel.offersLiveData.value, viewModel.bookingMenuLiveData.value, false, false)
        }
    }

    /**
     * For a cancel, the dialog calls onCancel before onDismiss, so the bindings are still bound
     * while the selection is restored.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding.unbind()
        this.buttonBinding?.unbind()
    }

    /**
     * isConfirmed is true only from the confirm button. hasSelection is the opening-state check
     * from confirm, hasChanges from checkout, and false from cancel.
     */
    interface SelectionListener {
        fun onSelectionChanged(
            offers: ArrayList<TMOfferModel>?,
            menu: BookingMenuRootListingModel?,
            isConfirmed: Boolean,
            hasSelection: Boolean
        )
    }

    /**
     * When the premium detail screen returns result 10, the remembered menu gains one unit. This
     * needs quotaLeft above minQuantity and quantity below maxQuantity; for example, quotaLeft 5,
     * minQuantity 2, quantity 3, maxQuantity 6 gives 4. A null quotaLeft counts as 0, and a null
     * minQuantity skips the step.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10101 && resultCode == 10) {
            prepareContext?.also { item ->
                item.minQuantity?.also { moq ->
                    if ((item.quotaLeft ?: 0) > moq && item.quantity < item.maxQuantity) {
                        item.quantity += 1
                        refreshSelection()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Compares the current offer / menu selection with the one the sheet was opened with
    private fun hasChanges(): Boolean {
        // Returns true when nothing was stored at opening, and also when an offer was stored but
        // none is selected now. With a stored offer and a current one, it returns the menu root's
        // isSelected, falling back to comparing offer ids only when the root is null. With stored
        // menu quantities, any selected offer counts as a change.
        var changed = false
        if (viewModel.selectedOfferId != -1) {
            val selectedOffer = viewModel.offersLiveData.value?.firstOrNull { it.isSelected }
            if (selectedOffer != null) {
                changed = viewModel.selectedOfferId != selectedOffer.offerId
                return viewModel.bookingMenuLiveData.value?.isSelected ?: changed
            }
        } else if (viewModel.menuQuantities.size > 0) {
            viewModel.offersLiveData.value?.forEach {
                if (it.isSelected) {
                    changed = true
                }
            }
            if (!changed) {
                // Without a current menu list, no change is reported.
                val bookingMenuModels = viewModel.bookingMenuLiveData.value?.bookingMenuModels ?: return false
                // Stays above zero when a stored quota entry found no nonzero menu at the same
                // position with the same quantity; menuQuantities is keyed by list position.
                var count = viewModel.menuQuantities.size
                // Each nonzero menu must match a stored entry at the same position with the same
                // count. For example, stored {0:2, 3:1} against quantities [2,0,0,1] matches both
                // and returns false, while [2,0,0,0] leaves count at 1 and returns true.
                for ((position, model) in bookingMenuModels.withIndex()) {
                    if (changed) {
                        break
                    }
                    if (model.quantity > 0) {
                        var matched = false
                        for ((index, quantity) in viewModel.menuQuantities) {
                            if (index == position && quantity == model.quantity) {
                                --count
                                matched = true
                                break
                            }
                        }
                        if (!matched) {
                            changed = true
                        }
                    }
                }
                if (count > 0) {
                    return true
                }
            }
            return changed
        }
        return true
    }
}
