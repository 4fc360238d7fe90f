/*
 * Shows a list of booking offers or bookmarked coupons through a BookingListViewModel that
 * onCreateView builds from the fragment arguments and binds to the layout. When the view model
 * emits a picker event, the fragment either closes the screen or starts another activity, using
 * the event's code as the request code. Coupons returned under codes 2 or 1118 are passed back to
 * the view model. A separate result launcher copies a filter screen's search keys into the view
 * model and refreshes it. The host activity's shared view model gets page and item-limit values,
 * and a screen view is tracked each time loading ends.
 */
package com.norvitix.android.ui.activity.offers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.CouponModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.offers.voucher.VoucherListActivityViewModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.norvitix.android.ui.enums.OfferTypeEnum
import com.belritec.util.Log
import kotlin.reflect.KClass
import unnamed.SessionTracker
import unnamed.FragmentBookingListBinding
import unnamed.AnalyticsTracker
import unnamed.getSearchKeyValue

class BookingListFragment : NorviTixSuperFragment() {
    private lateinit var binding: FragmentBookingListBinding
    /**
     * Scoped to the host activity, so the activity and its other fragments read the same pageSize,
     * errorMessage and itemLimit values. The lazy block runs once, so if the fragment is detached
     * on first read, null is kept for good and every later `?.` call does nothing.
     */
    private val activityViewModel by lazy {
        activity?.let {
            ViewModelProvider(it).get(VoucherListActivityViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without the container, so the view is not attached until the framework adds the
        // returned root.
        val fragmentBinding =
            FragmentBookingListBinding.inflate(LayoutInflater.from(context))
        
        // Indirect static calls: the selector arguments pick the target method
        val viewModel = BookingListViewModel(NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication)
            .apply {
                offerType = arguments?.getString("offerType", "") ?: ""
                skipApiEntryPoint = arguments?.getBoolean("apiV3", false) ?: false
                bookmarkedOnly = arguments?.getBoolean("bookmarkedOnly", false) ?: false
                couponId = arguments?.getInt("couponId", -1) ?: -1
                poiId = arguments?.getInt("PoiID", -1) ?: -1
                // With no regionId argument, this falls back to the fragment's own mRegionID.
                regionId = arguments?.getInt("regionId", mRegionID) ?: mRegionID
                bookingDate = arguments?.getString("booking_date", "") ?: ""
                timeSlot = arguments?.getString("timeSlot", "") ?: ""
                // This stays null only when there are no arguments at all; a missing "seat" key
                // reads as 0, because Bundle.getInt defaults to 0.
                seatCount = arguments?.getInt("seat")
                periodValue = arguments?.getInt("period", 0) ?: 0
                searchCount = arguments?.getInt("count", 0) ?: 0
                // The search key list is built from the fields above on first read, so the
                // arguments' keys are added after them.
                arguments?.getParcelableArrayList<SearchKeyInfo>("searchKey")?.let {
                    searchKeysList.addAll(it)
                }
            }
        // A bookmarked list sets pageSize to BOOKMARK_STATE (8); any other list sets it to 0.
        activityViewModel?.pageSize?.value = if (viewModel.bookmarkedOnly) BOOKMARK_STATE else 0
        activityViewModel?.errorMessage?.value =
            getString(if (viewModel.bookmarkedOnly) R.string.button_bookmarked else R.string.coupon_section_booking_offer)
        if (viewModel.bookmarkedOnly) {
            // Only the bookmarked list fixes itemLimit here; for other lists the scroll listener
            // in initView sets it.
            activityViewModel?.itemLimit?.value = 0
        }

        viewModel.pickerLiveData.observe(viewLifecycleOwner) { (trackingCode, activityClass, bundle) ->
            trackFilterClick(trackingCode)
            // The tracking code is also the request code, so a result comes back to
            // onActivityResult under the same number.
            launchTargetActivity(activityClass, bundle, trackingCode)
        }
        (BookingListViewModel.dispatch(arrayOf<Any?>(viewModel), 848825735, -848825734, System.identityHashCode(viewModel)) as LiveData<Intent>).observe(viewLifecycleOwner) {
                // Intents from the view model go through the result launcher below, not
                // startActivityForResult, so their results go to the launcher's callback.
                intent -> launcher.launch(intent)
        }
         viewModel.onPageChanged = { id ->
            showConnectionError(R.id.container, id) {
                viewModel.refresh(this)
            }
        }
        viewModel.onPageChanged = { id ->
            showConnectionError(R.id.container, id) {
                viewModel.refresh(this)
            }
        }
        fragmentBinding.setViewModel(viewModel)
        fragmentBinding.setLifecycleOwner(viewLifecycleOwner)
        // binding must be assigned before initView, which reads it right away.
        binding = fragmentBinding
        rootView = fragmentBinding.root
        initView()
        return binding.root
    }

    /**
     * Registered as a field initializer because result callbacks have to be registered before the
     * fragment is started; registering later, in a click handler for example, would throw.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.fake_anim)
            if (result?.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK result that carries a "searchKey" list changes anything;
                // otherwise the list and its values stay as they were.
                result.data?.getParcelableArrayListExtra<SearchKeyInfo>("searchKey")
                    ?.let { searchKey ->
                        binding.viewModel?.searchKeysList?.let {
                            // The list is cleared and refilled in place, so the view model keeps
                            // the same list object and holds exactly the returned keys.
                            it.clear()
                            it.addAll(searchKey)
                        }
                        binding.viewModel?.bookingDate = searchKey.getSearchKeyValue("bookingDate")
                        binding.viewModel?.timeSlot = searchKey.getSearchKeyValue("timeSlot")
                        // A missing or empty seat value resets the count to 2, and "4" sets it to
                        // 4; a value that is not a number makes toInt throw.
                        searchKey.getSearchKeyValue("seat").let { seat ->
                            seat?.takeIf { it.isNotEmpty() }?.let {
                                binding.viewModel?.seatCount = it.toInt()
                            } ?: run {
                                binding.viewModel?.seatCount = 2
                            }
                        }

                        // A missing or empty period resets the value to 0, the same default the
                        // arguments use.
                        searchKey.getSearchKeyValue("period").let { period ->
                            period?.takeIf { it.isNotEmpty() }?.let {
                                binding.viewModel?.periodValue = it.toInt()
                            } ?: run {
                                binding.viewModel?.periodValue = 0
                            }
                        }

                        // Refreshes only after all the fields above are updated, so the reload
                        // uses the new filter.
                        binding.viewModel?.refresh(this)
                    }
            }
        }

    private fun trackFilterClick(trackingCode: Int) {
        // Only picker code 2412 sends the filter event; the label carries the fragment's current
        // mRegionID.
        if (trackingCode == 2412) {
            AnalyticsTracker.getInstance().trackEvent(
                context
                ,GAActionGroupEnum.CouponRelated.gaTagName
                ,GAActionNameEnum.BOOKINGOFFERFILTER.gaTagName
                ,"CityId:$mRegionID; sr:bookingOfferSR1"
            )
        }
    }

    override fun initView() {
        setupSwipeRefreshLayout(binding.swipeRefreshLayout, false, false)
        binding.partnerButton.setType("type_booking")
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // When dy is 0, the partner button's state is left as it is.
                if (dy < 0) {
                    binding.partnerButton.show()
                } else if (dy > 0) {
                    binding.partnerButton.dismiss()
                }

                if (binding.viewModel?.bookmarkedOnly == false) {
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                        activityViewModel?.itemLimit?.let {
                            // For a non-bookmarked list, a first visible position of 3 gives
                            // itemLimit 0, and a list back at position 0 gives BOOKMARK_STATE (8).
                            it.value = if (layoutManager.findFirstVisibleItemPosition() != 0) 0 else BOOKMARK_STATE
                        }
                    }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel?.let {
            it.isLoading.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading == false) {
                    // The screen is tracked after every load that ends, including refreshes; a
                    // null value is ignored.
                    trackScreen()
                }
            }
        }
    }

    override fun onDestroy() {
        // The shared session tracker is reset before the superclass finishes destroying the
        // fragment.
        SessionTracker.getInstance().reset()
        super.onDestroy()
    }

    private fun trackScreen() {
        try {
            // Compares the raw "offerType" argument with the enum value as a string, so retention
            // offers are never tracked as a screen.
            if (arguments?.get("offerType") == "${OfferTypeEnum.RetentionOffer.value()}")
                return
            val screenName = if (binding.viewModel?.bookmarkedOnly == true)
                GAScreenNameEnum.BookingCouponBookmarkList.gaTagName
            else
                GAScreenNameEnum.BookingCouponList.gaTagName
            // For example, a bookmarked list on day index 1 becomes "<bookmark screen tag>.1"; a
            // null view model puts the text "null" after the dot.
            val gaTrackingPage = "$screenName.${binding.viewModel?.dayIndex}"
            AnalyticsTracker.getInstance()
                .trackScreen(context, gaTrackingPage)

        } catch (e: Exception) {
            // Any exception from tracking is logged and ignored, so analytics cannot break the
            // loading observer.
            Log.d("error on GA")
        }
    }

    private fun launchTargetActivity(activityClass: KClass<*>, bundle: Bundle?, requestCode: Int) {
        // 3321 asks to close the current screen instead of opening another one
        if (requestCode == 3321) {
            activity?.onBackPressed()
        } else {
            val intent = Intent(context, activityClass.java)
            bundle?.let { intent.putExtras(bundle) }
            startActivityForResult(intent, requestCode)
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request codes 2 and 1118 are handled here; results for other codes just go on to
        // the superclass.
        when (requestCode) {
            2,
            1118 -> {
                // A result code of 2 is accepted the same as RESULT_OK.
                if (resultCode == Activity.RESULT_OK || resultCode == 2) {
                    val position = data?.getIntExtra("position", -1) ?: -1
                    // A missing "position" reads as -1 and is skipped, as is a missing coupon; for
                    // example, position 5 with a coupon updates item 5.
                    if (position >= 0 && data != null) {
                        val coupon = data.getParcelableExtra<CouponModel>("coupon")
                        coupon?.let {
                            binding.viewModel?.setOnPicked(this, position, it)
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun loadData() {
        binding.viewModel?.let {
            // This needs binding to be set, so it only works after onCreateView; with no view
            // model bound, it does nothing.
            BookingListViewModel.dispatch(arrayOf<Any?>(it, this), -1907926047, 1907926053, System.identityHashCode(it))
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_booking_list
    }

    companion object {
        /**
         * Written to the activity's pageSize for bookmarked lists and to itemLimit while a normal
         * list is scrolled to the top.
         */
        const val BOOKMARK_STATE = 8
    }
}
