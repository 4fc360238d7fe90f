/*
 * Shows a booking screen that lists menus, seats or offers, filter options and add-ons, all driven
 * by a BookingOfferLayerViewModel taken from the host activity. onCreateView inflates the
 * data-binding layout and calls initView, which wires the adapters and a scroll listener that
 * flips the view model's empty and error state flags. loadData then observes the view model's
 * LiveData to bold section titles, auto-scroll to selected items, and show a coach mark or a
 * choice dialog. Helper methods start detail, login, card and localize screens, and several result
 * callbacks submit the booking again through the view model.
 */
package com.norvitix.android.ui.activity.bookingflow.offerlayer

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.flexbox.FlexboxLayoutManager
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.BookingMenuPriceTierListActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuDetailActivity
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.member.payment.EditCreditCardActivity
import com.norvitix.android.ui.activity.member.payment.EditCreditCardNewCardDialogFragment
import com.norvitix.android.ui.activity.offers.OfferDetailActivity
import com.norvitix.android.ui.enums.TMOfferTypeEnum
import com.belritec.util.Log
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.FragmentBookingPrepaidMenuBinding
import unnamed.MenuOfferAlertAdapter
import unnamed.RNLocalizeModule
import unnamed.DateTextUtils
import unnamed.DisplayUtil
import unnamed.CommonUtils
import unnamed.SeatListAdapter

class BookingOfferLayerFragment : NorviTixSuperFragment() {


    companion object {

        /**
         * The bundle becomes the fragment's arguments, which openMenuDetail reads for bookingDate,
         * timeSlot and seat; with a null bundle those extras are all put as null.
         */
        fun newInstance(bundle: Bundle?): BookingOfferLayerFragment {
            val fragment = BookingOfferLayerFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Joined to screenKey() to form the settings flag key that showCoachMarkIfNeeded reads and
         * clears.
         */
        const val COACH_MARK_ID = "coach_mark_booking_offer_layer"

    }

    internal val menuAdapter = BookingMenuAdapter()
    internal val seatAdapter = SeatListAdapter()
    /**
     * Created in initView rather than here because both adapters take the view model's premium
     * flag, which is only read once the view exists.
     */
    internal var offerAdapter: MenuOfferAlertAdapter? = null
    internal var filterAdapter: BookingMenuFilterOptionAdapter? = null

    /**
     * Screen y of hintText, recorded by captureScrollOffset; the scroll listener uses it as the
     * menu/offer boundary and sees 0 until it is captured.
     */
    private var scrollOffset = 0

    lateinit var binding: FragmentBookingPrepaidMenuBinding

    /**
     * Set to false by the first true event from either submitEnabled or refreshing, so later
     * events from either one take the unconditional scroll branch.
     */
    private var shouldAutoScroll = true

    /**
     * The provider is scoped to the activity, so fragments of the same activity get the same
     * instance; if the fragment has no activity on first access, the lazy value stays null for the
     * fragment's lifetime.
     */
    internal val viewModel: BookingOfferLayerViewModel? by lazy {
        activity?.let {
            val application = NorviTixApplication.getInstance(arrayOf(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
            val factory = ViewModelProvider.AndroidViewModelFactory(application)
            return@lazy ViewModelProvider(it, factory).get(BookingOfferLayerViewModel::class.java)
        }
        return@lazy null
    }

    /**
     * Holds the Job of the latest auto-scroll launch; each call to set replaces the stored
     * reference.
     */
    private val autoScrollJob = AtomicReference<Job?>()

    override fun getRootViewLayoutId(): Int = R.layout.fragment_booking_prepaid_menu

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initView reads binding, so binding must be assigned before it is called.
        binding = DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, false)
        binding.viewModel = viewModel
        // Ties the layout's LiveData expressions to the view lifecycle so they stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun initView() {
        // Falls back to non-premium when the view model or its premium value is null.
        offerAdapter = MenuOfferAlertAdapter(viewModel?.premiumData?.value ?: false)
        filterAdapter = BookingMenuFilterOptionAdapter(viewModel?.premiumData?.value ?: false)

        // Animators are removed from every list so item changes apply at once.
        binding.addonList.itemAnimator = null
        binding.addonList.adapter = offerAdapter
        binding.optionList.itemAnimator = null
        // Lays the filter options out in rows that wrap, instead of a single column.
        binding.optionList.layoutManager = FlexboxLayoutManager(binding.root.context)
        binding.optionList.adapter = filterAdapter
        binding.menuList.itemAnimator = null
        binding.menuList.adapter = menuAdapter
        binding.offerList.itemAnimator = null
        binding.offerList.adapter = seatAdapter


        // highlight the section tab that matches the current scroll position
        val headerHeight = CommonUtils.getScreenHeight(binding.root.context)
        val toolbarHeight = DisplayUtil.getStatusBarHeight(binding.root.context)
        val bottomBtnHeight = DateTextUtils.getActionBarHeight(binding.root.context)
        val titleHeight = CommonUtils.dispatch(arrayOf(binding.root.context, 66), -1099337556, 1099337559, 66) as Int
        // Visible content height, e.g. a 2000 px screen minus 80 px status bar, 150 px action bar
        // and 200 px title leaves 1570 px.
        val outOfScreenHeight = headerHeight - toolbarHeight - bottomBtnHeight - titleHeight

        // Boundary is scrollOffset - outOfScreenHeight + a margin; with scrollOffset 2500, 1570
        // and a margin of 100 it is 1030, so scrollY 500 marks the menu section and 1200 the offer
        // section.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            viewModel?.let {
                // Highlighting applies only when both menus and offers exist; with one section the
                // flags are left unchanged.
                if (it.hasMenus.value == true
                            && it.hasOffers.value == true) {
                    // scrollY == 0 forces the menu section at the top even when the boundary is
                    // zero or negative; a scrollY exactly on the boundary matches neither branch.
                    if (scrollY == 0 || scrollY < scrollOffset
                            - outOfScreenHeight + (CommonUtils.dispatch(arrayOf(binding.root.context, 40), -1099337556, 1099337559, 40) as Int)) {
                        // auto focus on menu list
                        it.getEmptyState().value = true
                        // emptyState and errorState are always set as opposites here; their
                        // observers in loadData bold nameText or subtitle accordingly.
                        it.getErrorState().value = false
                    } else if (scrollY > scrollOffset - outOfScreenHeight + (CommonUtils.dispatch(arrayOf(binding.root.context, 40), -1099337556, 1099337559, 40) as Int)) {
                        // auto focus on offer list
                        it.getEmptyState().value = false
                        it.getErrorState().value = true
                    }
                }
            }

        })
    }

    /**
     * Observers are registered against the fragment, not viewLifecycleOwner; each one resets its
     * trigger value so an event is handled once per time it is set.
     */
    override fun loadData() {
        viewModel?.let {

            it.loadingData.observe(this, Observer {
                if (it == true) {
                    // Reset before acting so the coach mark check runs once per load.
                    viewModel?.loadingData?.value = false

                    if (viewModel?.hasOffers?.value == true
                            && viewModel?.hasMenus?.value == true) {

                        // The coach mark is only offered when both menus and offers are present.
                        showCoachMarkIfNeeded()
                    }
                }
            })

            it.showAlert.observe(this, Observer {
                if (it == true) {
                    // Cleared first so the dialog is not shown again for the same trigger.
                    viewModel?.showAlert?.value = false

                    showOperationDialog()
                }
            })

            it.scrollToMenuPosition.observe(this, Observer {
                // The value must be non-null; any position of 0 or more scrolls, and it is reset
                // to -1 afterwards, which this check then ignores.
                if (it!! >= 0) {
                    scrollToChildAfterDelay(it)
                    viewModel?.scrollToMenuPosition?.value = -1
                }
            })

            it.getSubmitEnabled().observe(this, Observer {
                if (it == true) {
                    binding.nameText.setTypeface(Typeface.DEFAULT_BOLD)
                    if (shouldAutoScroll) {
                        // On the first event, scrolling to the top is skipped when a menu is
                        // preselected, so startAutoScrollJob's scroll to that menu is kept.
                        if (viewModel?.firstSelectedIndex == -1) {
                            binding.scrollView.fullScroll(View.FOCUS_UP)
                        }
                    } else {
                        binding.scrollView.fullScroll(View.FOCUS_UP)
                    }
                    shouldAutoScroll = false
                } else {
                    binding.nameText.setTypeface(Typeface.DEFAULT)
                }
            })

            it.getRefreshing().observe(this, Observer {
                if (it == true) {
                    binding.subtitle.setTypeface(Typeface.DEFAULT_BOLD)
                    // The first time, the seat list's on-screen y is used as the scroll target;
                    // later it is converted to a position in the scroll content. This mirrors the
                    // menu case: the first time, it is skipped when an offer is preselected.
                    if (shouldAutoScroll) {
                        if (viewModel?.pendingOfferIndex == -1) {
                            val location = IntArray(2)
                            binding.offerList.getLocationOnScreen(location)
                            binding.scrollView.smoothScrollTo(0, location[1])
                        }
                    } else {
                        // Converts the offer list's screen y into scroll content y; with the list
                        // at 900, the scroll view at 200 and scrollY 300, the target is 1000.
                        val location = IntArray(2)
                        binding.offerList.getLocationOnScreen(location)
                        val scrollLocation = IntArray(2)
                        binding.scrollView.getLocationOnScreen(scrollLocation)
                        binding.scrollView.smoothScrollTo(0, location[1] - scrollLocation[1] + binding.scrollView.scrollY)
                    }
                    shouldAutoScroll = false
                } else {
                    binding.subtitle.setTypeface(Typeface.DEFAULT)
                }
            })

            // Set by the scroll listener when the menu section is in view.
            it.getEmptyState().observe(this, Observer {
                if (it == true) {
                    binding.nameText.setTypeface(Typeface.DEFAULT_BOLD)
                    binding.subtitle.setTypeface(Typeface.DEFAULT)
                }
            })

            // Set by the scroll listener when the offer section is in view.
            it.getErrorState().observe(this, Observer {
                if (it == true) {
                    binding.subtitle.setTypeface(Typeface.DEFAULT_BOLD)
                    binding.nameText.setTypeface(Typeface.DEFAULT)
                }
            })
        }

        // Starts once per loadData call, independent of the observers above.
        startAutoScrollJob()

        lifecycleScope.launch {
            // The collectors are started each time the lifecycle reaches CREATED and cancelled
            // when it falls below it; they receive the repeating coroutine scope.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launchOfferLayerCollectors(this)
            }
        }

        lifecycleScope.launch {
            // Restarted on each STARTED and cancelled on stop, so these observers only run while
            // the fragment is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchBeatTrackingObservers(this@BookingOfferLayerFragment)
            }
        }
    }

    /**
     * Must run after layout for hintText's position to mean anything; it sets the boundary the
     * scroll listener compares against.
     */
    internal fun captureScrollOffset() {
        val location = IntArray(2)
        binding.hintText.getLocationOnScreen(location)
        scrollOffset = location[1]
    }
    /**
     * Holds the source passed to showNewCardDialog and is cleared when an add-card result comes
     * back OK.
     */
    private var pendingCardSource: String? = null

    internal fun showNewCardDialog(source: String) {
        pendingCardSource = source
        val dialog = EditCreditCardNewCardDialogFragment()

        // The request code 5559 routes the dialog's result into onActivityResult, which then
        // starts launchAddCard.
        dialog.setTargetFragment(this, 5559)
        val args = Bundle()
        args.putInt("regionId", mRegionID)
        args.putInt("countryId", mCountryId)
        dialog.arguments = args
        dialog.show(parentFragmentManager, "EditCreditCardNewCardDialogFragment")
    }

    /**
     * Result launchers are registered in field initializers because the Activity Result API
     * requires registration before the fragment is created.
     */
    private val addCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                pendingCardSource = null
                reloadData()
            }
        }

    /**
     * The action is passed as its ordinal under the enum class's simple name, along with the card
     * type chosen in the dialog.
     */
    private fun launchAddCard(addCardType: Int) {

        val intent = Intent(activity, EditCreditCardActivity::class.java).apply {
            putExtra(
                EditCreditCardActivity.Action::class.java.simpleName,
                EditCreditCardActivity.Action.AddFromSetting.ordinal
            )
            putExtra("ARG_ADD_CARD_TYPE", addCardType)
        }
        addCardLauncher.launch(intent)
    }
    private val rnLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                reloadData()
            }
        }

    /**
     * Does nothing when the fragment is detached; a null captureState is sent as 0.
     */
    internal fun launchRnLocalize(refPage: String?, captureState: Int?) {
        context?.let {
            RNLocalizeModule.openMyPoint(
                rnLauncher,
                it,
                refPage,
                captureState ?: 0
            )
        }
    }

    /**
     * The OK results from add card, localize and login all end here and submit the booking again.
     */
    private fun reloadData() {
        viewModel?.submitBooking()
    }

    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                reloadData()
            }
        }

    /**
     * The login screen is opened in phone-registration mode, and an OK result resubmits the
     * booking.
     */
    internal fun showLoginScreen() {
        val intent = Intent(activity, ORLoginActivity::class.java).apply {
            putExtra("registerPhoneOnly", true)
        }
        loginLauncher.launch(intent)
    }

    /**
     * The POI is cast as nullable, so the extra is put as null when the view model has no POI.
     */
    internal fun openPriceTierList(bookingMenuModel: BookingMenuModel) {
        val intent = Intent(
            getNorviTixSuperActivity(),
            BookingMenuPriceTierListActivity::class.java
        )
        intent.putExtra("is_show_button", false)
        intent.putExtra("menu_status_inactive", true)
        intent.putExtra("bookingMenuModel", bookingMenuModel as Parcelable)
        intent.putExtra(
            "EXTRA_POI_MODEL",
            viewModel?.poi?.value as Parcelable?
        )
        startActivity(intent)
    }

    /**
     * Premium menus open PremiumMenuDetailActivity and others BookingMenuDetailActivity; both get
     * the same extras.
     */
    internal fun openMenuDetail(bookingMenu: BookingMenuModel) {
        val context = context
        val intent = when (bookingMenu.isPremiumMenu) {
            true -> Intent(context, PremiumMenuDetailActivity::class.java)
            false -> Intent(context, BookingMenuDetailActivity::class.java)
        }

        intent.putExtra("booking_menu_offer_model", bookingMenu as Parcelable)
        intent.putExtra("menuId", bookingMenu.bookingMenuId)
        intent.putExtra("is_hide_booking", true)
        intent.putExtra("bookingDate", arguments?.getString("bookingDate"))
        intent.putExtra("timeSlot", arguments?.getString("timeSlot"))
        // Seat defaults to 2 when the arguments lack the key, but is null when there are no
        // arguments at all.
        intent.putExtra("seat", arguments?.getInt("seat", 2) as Serializable?)
        val poiModel = viewModel?.poi?.value
        poiModel?.let {
            // PoiID is only added when a POI is loaded, while EXTRA_POI_MODEL is always put,
            // possibly as null.
            intent.putExtra("PoiID", it.poiId)
        }
        intent.putExtra("EXTRA_POI_MODEL", poiModel as Parcelable?)
        intent.putExtra("is_show_select_booking_menu_layout", false)
        bookingMenuLauncher.launch(intent)
    }

    private val bookingMenuLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {}
                Activity.RESULT_CANCELED -> {}
            }
        }

    /**
     * Returns without action when detached or when no loaded offer has this id; the first matching
     * offer is used.
     */
    internal fun openOfferDetail(offerId: Int) {
        val context = context ?: return
        val offerModel = viewModel?.offerList?.value?.firstOrNull { it.offerId == offerId } ?: return
        val intent = Intent(context, OfferDetailActivity::class.java)
        val bundle = Bundle()

        // Retention offers are identified by transfer code and entity id; every other type by
        // coupon id.
        if (offerModel.offerType != TMOfferTypeEnum.TMOfferTypeRetention.value()) {
            bundle.putInt("couponId", offerModel.couponId)
        } else {
            bundle.putString("transferCode", offerModel.transferCode)
            bundle.putInt("entityId", offerModel.entityId)
        }
        // Prefers the view model's region and falls back to the fragment's mRegionID.
        bundle.putInt("regionId", viewModel?.positionData?.value ?: mRegionID)
        bundle.putBoolean("isHideBookingAndShareBtn", true)
        bundle.putString("isFormBookingNow", "isFormBookingNow")
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    // scrolls to the preselected menu, or to the preselected offer when no menu is selected
    private fun startAutoScrollJob() {
        autoScrollJob.set(CoroutineScope(Dispatchers.Main).launch {
            try {
                // -1 means no preselected menu; with no pending offer either, the coroutine ends
                // without scrolling.
                if (viewModel?.firstSelectedIndex == -1) {
                    if (viewModel?.pendingOfferIndex == -1) {
                        return@launch
                    }
                    viewModel?.noticeTextData?.value = context?.getString(R.string.booking_offer_layer_offer_selected)
                    viewModel?.slotCount?.value = viewModel?.maxQuantity

                    delay(200)

                    val location = IntArray(2)
                    // getChildAt returns null for an index that is not laid out, and the resulting
                    // exception is caught below.
                    binding.offerList.getChildAt(viewModel?.pendingOfferIndex ?: 0).getLocationOnScreen(location)
                    // Stopping any fling first keeps smoothScrollTo from being overridden by
                    // leftover momentum.
                    binding.scrollView.fling(0)
                    binding.scrollView.smoothScrollTo(0,
                            location[1] - (CommonUtils.dispatch(arrayOf(context, 50), -1099337556, 1099337559, 50) as Int))

                } else {
                    viewModel?.noticeTextData?.value = ""
                    viewModel?.slotCount?.value = viewModel?.availableSlots

                    delay(200)

                    val location = IntArray(2)
                    binding.menuList.getChildAt(viewModel?.firstSelectedIndex ?: 0).getLocationOnScreen(location)
                    binding.scrollView.fling(0)
                    binding.scrollView.smoothScrollTo(0,
                            location[1] - (CommonUtils.dispatch(arrayOf(context, 100), -1099337556, 1099337559, 100) as Int))

                }
            } catch (e: Exception) {
                Log.i("Auto scroll stopped")
            }
        })
    }

    /**
     * Same scroll as the preselected-menu branch of startAutoScrollJob, but for the given menu
     * list position.
     */
    private fun scrollToChildAfterDelay(offset: Int) {
        autoScrollJob.set(CoroutineScope(Dispatchers.Main).launch {
            try {
                delay(200)

                val location = IntArray(2)
                binding.menuList.getChildAt(offset).getLocationOnScreen(location)
                binding.scrollView.fling(0)
                binding.scrollView.smoothScrollTo(0,
                        location[1] - (CommonUtils.dispatch(arrayOf(context, 100), -1099337556, 1099337559, 100) as Int))
            } catch (e: Exception) {
                Log.i("Auto scroll stopped")
            }
        })
    }

    /**
     * Handles only the new-card dialog's request 5559; types 0 and 1 start the add-card screen,
     * while a missing extra (-1) or any other value is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (
            requestCode == 5559
            && resultCode == Activity.RESULT_OK
        ) {
            when (data?.getIntExtra("ARG_ADD_CARD_TYPE", -1)) {
                0 -> launchAddCard(0)
                1 -> launchAddCard(1)
            }
        }
    }

    /**
     * A flag value of true means the coach mark is still due; it is shown and then cleared, so it
     * appears once per screen key.
     */
    private fun showCoachMarkIfNeeded() {
        val app = (NorviTixApplication.getInstance(arrayOf(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)

        if (app.getSettings()
                        .isFlagSet(screenKey() + COACH_MARK_ID) == true) {
            val dialogFragment = BookingOfferLayerCoachMarkDialogFragment()
            // commitAllowingStateLoss lets the dialog be added even after state is saved, where
            // commit would throw.
            childFragmentManager.beginTransaction()
                    .add(dialogFragment, "BookingOfferLayerCoachMarkDialogFragment")
                    .commitAllowingStateLoss()
            app.getSettings().setFlag(
                    screenKey() + COACH_MARK_ID, false
            )
        }
    }

    /**
     * Picks the message by priority: alertVisible wins even when both sections exist, then both
     * sections, then offers only, then the menu text by default.
     */
    private fun showOperationDialog() {
        val message = when {
            viewModel?.alertVisible?.value == true ->
                getString(
                        R.string.booking_form_offer_layer_option_alert,
                        getString(R.string.booking_form_offer_layer_option_alert_menu)
                )
            viewModel?.hasOffers?.value == true
                    && viewModel?.hasMenus?.value == true ->
                getString(
                        R.string.booking_form_offer_layer_option_alert,
                        getString(R.string.booking_form_offer_layer_option_alert_menu_offer)
                )
            viewModel?.hasOffers?.value == true -> getString(
                    R.string.booking_form_offer_layer_option_alert,
                    getString(R.string.booking_form_offer_layer_option_alert_offer)
            )
            else -> getString(
                    R.string.booking_form_offer_layer_option_alert,
                    getString(R.string.booking_form_offer_layer_option_alert_menu)
            )
        }

        showChooseOperationDialog(
                message,
                getString(R.string.booking_form_offer_layer_option_alert_continue),
                getString(R.string.booking_form_book_without_offer),
                {
                },
                {
                    // The second action proceeds by clicking the checkout button; the first action
                    // is empty.
                    binding.checkoutButton.performClick()
                },
                true
        )
    }

    /**
     * The fully qualified class name, so each fragment class keeps its own coach mark flag.
     */
    fun screenKey(): String {
        return javaClass.name
    }
}
