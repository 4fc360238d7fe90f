/*
 * Shows the live status of one delivery order and keeps it current. loadData first checks location
 * permission, then binds the order model passed in the arguments or fetches it through
 * TakeAwayManager. bindOrder fills the status header and then picks one of two layouts: a map with
 * a draggable bottom sheet while the rider is on the way, or a plain info panel otherwise. Both
 * layouts are backed by DeliveryOrderDetailInfoFragment. While the order is in an open state, a
 * Handler re-fetches it after the server-given interval, and each fetch rebinds and reschedules,
 * so polling loops until a final status, onStop or onDestroy. The argument bundle is shared state:
 * bindOrder writes the latest model back under "orderModel" so later loads and the child fragments
 * read the same data.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.detail

import unnamed.DateTextUtils
import unnamed.GoogleGpsManager
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.TimeoutError
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.FacebookSdk
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.R
import com.norvitix.android.network.ApiConstants
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.TakeAwayManager
import com.norvitix.android.network.models.TASOrderStatusEnum
import com.norvitix.android.network.models.TASOrderStatusModel
import com.norvitix.android.network.models.TakeawayOrderDetailModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.takeaway.basket.DeliveryBasketManager
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity
import com.norvitix.android.ui.activity.takeaway.orderDetail.TakeawayCheckoutOrderDetailFragment
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.belritec.util.Log

import java.lang.ref.SoftReference
import java.util.HashMap

import unnamed.AnalyticsTracker
import unnamed.CheckoutSubmitHelper
import unnamed.FragmentDeliveryOrderDetailBinding
import unnamed.PermissionDialogHelper
import unnamed.CommonUtils
import unnamed.StringUtils
import unnamed.SnackbarBuilder

class DeliveryOrderDetailFragment : NorviTixSuperFragment() {

    companion object {
        const val DEFAULT_STEP = 8
        /**
         * Message what used by PeekAnimationHandler. showBottomSheet and applyPeekHeight send and
         * remove the same value as the literal 1, so the two must stay equal.
         */
        private const val PROGRESS_MESSAGE = 1

        /**
         * The bundle is expected to carry orderSearchId, and optionally a parceled orderModel,
         * submitSource and ReferrerPackageId. All of them are read later through getArguments
         * rather than copied into fields here.
         */
        fun newInstance(args: Bundle?): DeliveryOrderDetailFragment {
            val fragment = DeliveryOrderDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentDeliveryOrderDetailBinding
    /**
     * Current bottom sheet peek height in pixels. It starts at 35% of the screen height in
     * initView and is lowered by PeekAnimationHandler toward minPeekHeight.
     */
    private var peekHeight: Int = 0
    /**
     * Floor for the peek animation; PeekAnimationHandler clamps to this value and then stops
     * stepping.
     */
    private var minPeekHeight: Int = 0
    /**
     * Pushed to the view model's peekHeight in initView; the BottomSheetBehavior here is only
     * given peekHeight.
     */
    private var maxPeekHeight: Int = 0
    /**
     * Added through the activity's fragment manager, unlike the two info fragments, which use
     * childFragmentManager. It is created once and then only updated in place.
     */
    private var mapFragment: OrderDetailMapFragment? = null
    private var infoFragment: DeliveryOrderDetailInfoFragment? = null
    /**
     * A separate instance from infoFragment. This one sits in the sheet over the map, while
     * infoFragment fills the non-map layout; each is created lazily the first time its layout is
     * used.
     */
    private var bottomSheetFragment: DeliveryOrderDetailInfoFragment? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * True while an order fetch is in flight, and onRefresh ignores swipes during that time. It
     * stays false if the arguments are null, because no fetch is started then.
     */
    private var isLoading: Boolean = false
    /**
     * Created on the first schedulePolling call and kept until onDestroy. onResume uses its
     * presence to tell that polling has been scheduled at least once.
     */
    private var refreshHandler: Handler? = null
    /**
     * Created in loadData and set to null once the user drags the sheet. After that,
     * applyPeekHeight queues no further shrink steps.
     */
    private var peekAnimationHandler: PeekAnimationHandler? = null
    /**
     * Last bound order. cancelOrder changes its status locally before the re-fetch replaces it.
     */
    internal var orderDetail: TakeawayOrderDetailModel? = null
    /**
     * Handed to both Handlers so queued messages reach the fragment only through a soft reference.
     * It is cleared in onDestroy, so messages that arrive later find null and do nothing.
     */
    private val fragmentRef: SoftReference<DeliveryOrderDetailFragment> =
        SoftReference<DeliveryOrderDetailFragment>(this)
    /**
     * A field, so it keeps its text across binds. It feeds both the description text and the map
     * marker label.
     */
    private var statusMessage: String = ""
    /**
     * Lets onResume skip the re-fetch the first time it runs.
     */
    private var isFirstResume: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate<FragmentDeliveryOrderDetailBinding>(
            inflater,
            getRootViewLayoutId(),
            container,
            false
        )
        // Registering the fragment as lifecycle owner lets LiveData in the view model, such as
        // peekHeight and packageName, update the bound views.
        binding.setLifecycleOwner(this)
        // The factory only builds DeliveryOrderDetailViewModel. Its callback opens the third-party
        // app whose package the view model holds.
        binding.setViewModel(
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        if (modelClass != DeliveryOrderDetailViewModel::class.java) {
                            throw IllegalArgumentException(
                                "Unsupported view model class - " + modelClass
                            )
                        }
                        // packageManager is null when the fragment has no context at the time the
                        // factory runs; it is passed through unchanged.
                        val packageManager: PackageManager? = context?.packageManager;
                        val instance = DeliveryOrderDetailViewModel(
                            packageManager, LaunchThirdPartyAppHandler(this@DeliveryOrderDetailFragment)
                        );
                        // The unchecked cast holds because every other class was rejected above.
                        return instance as T
                    }
                }
            ).get(DeliveryOrderDetailViewModel::class.java)
        )

        // rootView comes from the superclass and is used later for posts, snackbars and
        // findViewById, so it must be set before initView runs.
        rootView = binding.getRoot()
        initView()

        return binding.getRoot()
    }


    override fun initView() {
        setupSwipeRefreshLayout(binding.swipeRefresh, true, false)
        // The cancel label shrinks from 15 sp down to 1 sp, in 1 sp steps, so it fits its button.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.cancelButton,
            1,
            15,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                this@DeliveryOrderDetailFragment.onRefresh()
            }
        })

        // The minimum peek height is the CommonUtils.dispatch result for 86, read as an Int. The
        // peek animation never goes below it.
        minPeekHeight =
            CommonUtils.dispatch(arrayOf<Any?>(context, 86), -1099337556, 1099337559, 86) as Int
        // Example: on a 2000 px tall screen the starting peek height is 2000 * 35 / 100 = 700 px.
        // Integer division drops any fraction.
        peekHeight = CommonUtils.getScreenHeight(context) * 35 / 100

        // Screen height minus the status bar height, minus a second CommonUtils.dispatch value
        // called with 58.
        maxPeekHeight =
            (((CommonUtils.getScreenHeight(context) - DateTextUtils.getStatusBarHeight(context)) -
                    (CommonUtils.dispatch(arrayOf<Any?>(context, 58), -1099337556, 1099337559, 58) as Int)
                    ))
        binding.viewModel?.peekHeight?.value = maxPeekHeight

        binding.cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@DeliveryOrderDetailFragment.showCancelDialog()
            }
        })


        // Must run after setViewModel, because it writes into the view model's packageName.
        updateReferrer()
        // CheckoutSubmitHelper is notified only when the fragment was opened right after the
        // checkout form was submitted. Every other entry point skips this step.
        if ("from_checkout_form" == arguments?.getString("submitSource")) {
            CheckoutSubmitHelper.onOrderSubmitted(this@DeliveryOrderDetailFragment)
        }
    }

    private fun onRefresh() {
        // Swipes during an in-flight fetch are ignored. Otherwise queued poll messages are removed
        // first, so the poll that the coming bind schedules is the only one in the queue.
        if (!this@DeliveryOrderDetailFragment.isLoading) {
            stopPolling()
            refreshOrder()
        }
    }

    private fun adjustHeaderHeight(fullHeight: Boolean) {
        // Waits for the next layout pass so that headerView has a measured height. The listener
        // removes itself, so it runs once per call.
        binding.headerView.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    if (fullHeight) {
                        binding.swipeRefresh.getLayoutParams().height =
                            binding.headerView.getHeight()
                    } else {
                        // Without the map, the refresh layout fills the
                        // screen. With the map, it is limited to the header height so the map
                        // below can still be touched.
                        binding.swipeRefresh.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    // Height changes on LayoutParams only take effect after a new layout request.
                    binding.swipeRefresh.requestLayout()
                }
            })
    }

    override fun loadData() {
        // Nothing is loaded until fine location is granted. The permission result path calls
        // loadData again once GPS is available.
        if (ActivityCompat.checkSelfPermission(
                FacebookSdk.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission()
        } else {
            // The header stays hidden until bindOrder makes it visible.
            binding.headerView.setVisibility(View.INVISIBLE)
            // A new animation handler is made on each load. It only starts sending once
            // showBottomSheet creates the sheet.
            peekAnimationHandler =
                DeliveryOrderDetailFragment.PeekAnimationHandler(this@DeliveryOrderDetailFragment.fragmentRef)
            val args = this@DeliveryOrderDetailFragment.getArguments()
            if (args != null) {
                // A model passed in by the caller is bound at once, with no network call. Without
                // it, the order is fetched by orderSearchId. With null arguments nothing is
                // loaded.
                val orderDetail = args.getParcelable<TakeawayOrderDetailModel?>("orderModel")
                if (orderDetail == null) {
                    refreshOrder()
                } else {
                    bindOrder(orderDetail)
                }
            }
        }
    }

    private fun requestLocationPermission() {
        val activity: Activity? = getActivity()
        if (activity != null) {
            // Asks for both fine and coarse location. The request code 1323 is what
            // onRequestPermissionsResult matches.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf<String>(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                1323
            )
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        if (requestCode == 1323) {
            val context = getContext()
            if (context != null) {
                // grantResults[0] is the fine location result. Any non-zero value counts as
                // denied, since PERMISSION_GRANTED is 0, and shows the denial dialog. An empty
                // result array falls through to the GPS check.
                if (grantResults.isNotEmpty() && grantResults[0] != 0) {
                    PermissionDialogHelper.showPermissionDeniedDialog(activity, false, -1)
                } else if (GoogleGpsManager.getInstance(context.getApplicationContext())
                        .isGpsAvailable()
                ) {
                    // The whole load is retried only when the GPS manager reports GPS available;
                    // otherwise nothing more happens here.
                    loadData()
                }
            }
        }
    }


    fun refreshOrder() {
        // Does nothing unless isActive is true. Poll messages, retry buttons, cancel results and
        // onResume all re-fetch through this method.
        if (isActive) {
            binding.swipeRefresh.setRefreshing(true)
            fetchOrderDetail()
        }
    }

    private fun stopRefreshing() {
        if (isActive) {
            binding.swipeRefresh.setRefreshing(false)
        }
    }


    private fun fetchOrderDetail() {
        val args = getArguments()
        if (args != null) {
            isLoading = true
            val extras = HashMap<String, String>()
            // A missing orderSearchId is sent as an empty string rather than stopping the request
            // here.
            extras["orderSearchId"] = args.getString("orderSearchId") ?: ""
            extras["regionId"] = mRegionID.toString()
            extras["orderType"] =
                MyTakeAwayOrderFragment.OrderTypeEnum.Delivery.toString()
            // The request is tagged with the fragment name. Both callbacks check isActive before
            // they touch any view.
            TakeAwayManager.getInstance().getOrderDetailInfo(
                extras,
                object : IResponseHandler<TakeawayOrderDetailModel> {
                    override fun onFailure(i: Int, i1: Int, e: Exception?, obj: TakeawayOrderDetailModel?) {
                        if (isActive) {
                            // stopRefreshing is posted to the view's message queue rather than
                            // called directly.
                            rootView.post(object : Runnable {
                                override fun run() {
                                    this@DeliveryOrderDetailFragment.stopRefreshing()
                                }
                            })
                            // Whichever error occurs, the detail sheet is hidden before the error
                            // is shown.
                            binding.detailSheet.setVisibility(View.GONE)
                            isLoading = false
                            // Case choice: code 404 hides the whole root and offers no retry. A
                            // TimeoutError is reported as 504. Any other exception, or none at
                            // all, passes the response code i to showConnectionError. Every retry
                            // button calls refreshOrder.
                            if (i == 404) {
                                binding.root.setVisibility(View.INVISIBLE)
                            } else if (e != null) {
                                if (e is TimeoutError) {
                                    showConnectionError(
                                        R.id.root_view,
                                        504,
                                        object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                this@DeliveryOrderDetailFragment.refreshOrder()
                                            }
                                        }
                                    )
                                } else {
                                    showConnectionError(
                                        R.id.root_view,
                                        i,
                                        object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                this@DeliveryOrderDetailFragment.refreshOrder()
                                            }
                                        }
                                    )
                                }
                            } else {
                                showConnectionError(
                                    R.id.root_view,
                                    i,
                                    object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            this@DeliveryOrderDetailFragment.refreshOrder()
                                        }
                                    }
                                )
                            }
                        }
                    }

                    override fun onSuccess(i: Int, i1: Int, bArr: ByteArray?, obj: TakeawayOrderDetailModel?) {
                        val orderDetailModel = obj as TakeawayOrderDetailModel?
                        if (isActive) {
                            isLoading = false
                            rootView.post(object : Runnable {
                                override fun run() {
                                    this@DeliveryOrderDetailFragment.stopRefreshing()
                                }
                            })
                            // A success that carries no model is handled like a failure: the sheet
                            // is hidden and a retryable error is shown with the response code.
                            if (orderDetailModel != null) {
                                bindOrder(orderDetailModel)
                            } else {
                                binding.detailSheet.setVisibility(View.GONE)
                                showConnectionError(
                                    R.id.root_view,
                                    i,
                                    object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            this@DeliveryOrderDetailFragment.refreshOrder()
                                        }
                                    }
                                )
                            }
                        }
                    }
                },
                "DeliveryOrderDetailFragment"
            )
        }
    }

    private fun bindOrder(orderDetail: TakeawayOrderDetailModel?) {
        binding.headerView.setVisibility(View.VISIBLE)
        // Stored first because bindStatus and showMap read the field, not the parameter.
        this@DeliveryOrderDetailFragment.orderDetail = orderDetail
        if (orderDetail != null) {
            val args = getArguments()
            // Writing the model back into the arguments keeps later loads, and the child fragments
            // created from or refreshed with this bundle, on the newest data.
            args?.putParcelable("orderModel", orderDetail)
            val activity: Activity? = getActivity()
            // The host must be an EmenuOrderDetailActivity. checkNotNull throws
            // IllegalStateException when there is no activity, and the cast throws for any other
            // activity type.
            checkNotNull(activity)
            (activity as EmenuOrderDetailActivity).setOrderModel(orderDetail)
            // The map is shown only while the rider is on the way (Delivering or Nearby) and a
            // rider location string exists. For example, Delivering with an empty rider location
            // falls back to the info panel.
            val showMap: Boolean = (orderDetail.status == TASOrderStatusEnum.Delivering.value() ||
                    orderDetail.status == TASOrderStatusEnum.Nearby.value()) &&
                    !StringUtils.isEmpty(orderDetail.deliveryRiderLocation)
            adjustHeaderHeight(showMap)

            // bindStatus runs before showMap so that statusMessage is already set when the map
            // label is passed.
            bindStatus()
            if (showMap) {
                showMap()
                showBottomSheet()
            } else {
                showInfoFragment()
            }

            // 根據訂單狀態，決定是否繼續輪詢
            if (orderDetail.status == TASOrderStatusEnum.Pending.value() ||
                orderDetail.status == TASOrderStatusEnum.Paid.value() ||
                orderDetail.status == TASOrderStatusEnum.Accepted.value() ||
                orderDetail.status == TASOrderStatusEnum.ReadyForPickUp.value() ||
                orderDetail.status == TASOrderStatusEnum.Delivering.value() ||
                orderDetail.status == TASOrderStatusEnum.Nearby.value()
            ) {
                // Example: an interval of 15 seconds schedules the next fetch in 15 * 1000 = 15000
                // ms. An interval of zero or less stops polling even for an open order.
                if (orderDetail.pollingTimeIntervalInSecond > 0) {
                    schedulePolling(orderDetail.pollingTimeIntervalInSecond * 1000L)
                } else {
                    stopPolling()
                }
            } else {
                stopPolling()
            }
            rootView.setVisibility(View.VISIBLE)
        }
    }

    private fun bindStatus() {
        val orderDetail = this@DeliveryOrderDetailFragment.orderDetail
        if (orderDetail != null) {
            val args = getArguments()
            args?.putParcelable("orderModel", orderDetail)
            // All status views are made visible first, and each branch then hides the ones it does
            // not use. This way a bind with a new status cannot keep views hidden by an earlier
            // one.
            binding.statusGroup.setVisibility(View.VISIBLE)
            binding.headerImage.setVisibility(View.VISIBLE)
            binding.statusIcon.setVisibility(View.VISIBLE)
            binding.statusText.setVisibility(View.VISIBLE)
            binding.statusDescription.setVisibility(View.VISIBLE)
            // Each known status picks an icon, a title, whether the cancel button shows and
            // whether there is a header image. Cancel is offered only for Pending and Paid.
            when (orderDetail.status) {
                // Pending leaves statusMessage as it was; the description is hidden for Pending
                // further down in any case.
                TASOrderStatusEnum.Pending.value() -> {
                    binding.statusIcon.setImageResource(R.drawable.orderstatus_delivery_pending)
                    binding.statusText.setText(getString(R.string.takeaway_status_payment_pending))
                    binding.cancelButton.setVisibility(View.VISIBLE)
                    binding.headerImage.setVisibility(View.GONE)
                }

                TASOrderStatusEnum.Paid.value() -> {
                    binding.statusIcon.setImageResource(R.drawable.orderstatus_delivery_completed)
                    binding.statusText.setText(getString(R.string.delivery_order_status_submitted))
                    statusMessage = getString(R.string.takeaway_detail_pending_alert)
                    binding.cancelButton.setVisibility(View.VISIBLE)
                    // The header image stays visible only if Glide loads it; loadHeaderImage hides
                    // it on failure.
                    loadHeaderImage(R.drawable.deliverystatus_paid)
                }

                TASOrderStatusEnum.Accepted.value() -> {
                    binding.statusIcon.setImageResource(R.drawable.orderstatus_delivery_preparing)
                    binding.statusText.setText(getString(R.string.delivery_order_status_preparing))
                    statusMessage = getString(R.string.delivery_order_status_preparing_desc)
                    binding.cancelButton.setVisibility(View.GONE)
                    loadHeaderImage(R.drawable.deliverystatus_accepted)
                }

                TASOrderStatusEnum.ReadyForPickUp.value() -> {
                    binding.statusIcon.setImageResource(R.drawable.orderstatus_delivery_ready)
                    binding.statusText.setText(getString(R.string.delivery_order_status_ready))
                    statusMessage = getString(R.string.delivery_order_status_ready_desc)
                    binding.cancelButton.setVisibility(View.GONE)
                    loadHeaderImage(R.drawable.deliverystatus_ready)
                }

                // While the rider is on the way, the header is emptied because the map and the
                // sheet take over. statusMessage is still set, because the map label uses it.
                TASOrderStatusEnum.Delivering.value(), TASOrderStatusEnum.Nearby.value() -> {
                    statusMessage = getString(R.string.delivery_order_status_ready_desc)
                    binding.cancelButton.setVisibility(View.GONE)
                    binding.headerImage.setVisibility(View.GONE)
                    binding.statusIcon.setVisibility(View.GONE)
                    binding.statusText.setVisibility(View.GONE)
                    binding.statusDescription.setVisibility(View.GONE)
                }

                TASOrderStatusEnum.Completed.value() -> {
                    binding.statusIcon.setImageResource(R.drawable.orderstatus_delivery_completed)
                    binding.statusText.setText(getString(R.string.delivery_order_status_completed))
                    statusMessage = ""
                    binding.cancelButton.setVisibility(View.GONE)
                    binding.headerImage.setVisibility(View.GONE)
                }

                TASOrderStatusEnum.CancelledByMerchant.value() -> {
                    binding.statusIcon.setImageResource(R.drawable.orderstatus_delivery_cancelled)
                    binding.statusText.setText(
                        getString(R.string.delivery_order_status_canceled))
                    statusMessage = getString(R.string.takeaway_status_refund_alert)
                    binding.cancelButton.setVisibility(View.GONE)
                    binding.headerImage.setVisibility(View.GONE)
                }

                TASOrderStatusEnum.CancelledByUser.value(), TASOrderStatusEnum.CancelledByBBO.value(), TASOrderStatusEnum.AutoDeclined.value() -> {
                    binding.statusIcon.setImageResource(R.drawable.orderstatus_delivery_cancelled)
                    binding.statusText.setText(
                        getString(R.string.delivery_order_status_canceled))
                    statusMessage = getString(R.string.takeaway_status_refund_alert)
                    binding.cancelButton.setVisibility(View.GONE)
                    binding.headerImage.setVisibility(View.GONE)
                }

                TASOrderStatusEnum.DeclinedByMerchant.value() -> {
                    binding.statusIcon.setImageResource(R.drawable.orderstatus_delivery_cancelled)
                    binding.statusText.setText(getString(R.string.takeaway_status_rejected))
                    binding.cancelButton.setVisibility(View.GONE)
                    // Example: the remark "Out of stock" gives the formatted reason line, then a
                    // newline, then the refund notice. An empty remark gives the refund notice
                    // alone.
                    statusMessage = if (StringUtils.isEmpty(orderDetail.statusRemark)) {
                        getString(R.string.takeaway_status_refund_alert)
                    } else {
                        getString(R.string.takeaway_detail_reason, orderDetail.statusRemark) + "\n" + getString(R.string.takeaway_status_refund_alert)
                    }
                    binding.headerImage.setVisibility(View.GONE)
                }

                TASOrderStatusEnum.OrderFailed.value() -> {
                    binding.statusIcon.setImageResource(R.drawable.orderstatus_delivery_cancelled)
                    binding.statusText.setText(getString(R.string.takeaway_status_cut_off))
                    statusMessage =
                        if (StringUtils.isEmpty(orderDetail.statusRemark)) {
                            getString(R.string.takeaway_status_refund_alert)
                        } else {
                            getString(
                                R.string.takeaway_detail_reason,
                                orderDetail.statusRemark
                            ) + "\n" + getString(R.string.takeaway_status_refund_alert)
                        }
                    binding.cancelButton.setVisibility(View.GONE)
                    binding.headerImage.setVisibility(View.GONE)
                }

                TASOrderStatusEnum.PaymentFailed.value() -> {
                    binding.statusIcon.setImageResource(R.drawable.orderstatus_delivery_cancelled)
                    binding.statusText.setText(getString(R.string.order_paymentfail))
                    statusMessage = getString(R.string.dinein_status_refund_alert)
                    binding.cancelButton.setVisibility(View.GONE)
                    binding.headerImage.setVisibility(View.GONE)
                }

                else -> {
                    // An unknown status value hides the whole status header, and statusMessage
                    // keeps its earlier value.
                    binding.cancelButton.setVisibility(View.GONE)
                    binding.headerImage.setVisibility(View.GONE)
                    binding.statusIcon.setVisibility(View.GONE)
                    binding.statusText.setVisibility(View.GONE)
                    binding.statusDescription.setVisibility(View.GONE)
                }
            }
            // The description shows only for a non-empty message, and never for Delivering, Nearby
            // or Pending, whatever the branch above set.
            if (statusMessage.isEmpty() || orderDetail.status == TASOrderStatusEnum.Delivering.value() ||
                orderDetail.status == TASOrderStatusEnum.Nearby.value() ||
                orderDetail.status == TASOrderStatusEnum.Pending.value()) {
                binding.statusDescription.setVisibility(View.GONE)
            } else {
                binding.statusDescription.setVisibility(View.VISIBLE)
                binding.statusDescription.setText(statusMessage)
            }
            val pickupTimeText = orderDetail.pickupTimeText
            // The pickup row and its divider are shown together, and only when there is pickup
            // text.
            if (pickupTimeText != null && !pickupTimeText.isEmpty()) {
                binding.pickupTimeText.setText(pickupTimeText)
                binding.pickupContainer.setVisibility(View.VISIBLE)
                binding.pickupDivider.setVisibility(View.VISIBLE)
            } else {
                binding.pickupContainer.setVisibility(View.GONE)
                binding.pickupDivider.setVisibility(View.GONE)
            }
            val addressLine1 = orderDetail.deliveryAddressLine1
            val addressLine2 = orderDetail.deliveryAddressLine2
            val addressLine3 = orderDetail.deliveryAddressLine3
            // The address block is hidden only when all three lines are null or empty.
            if (addressLine1.isNullOrEmpty() && addressLine2.isNullOrEmpty() && addressLine3.isNullOrEmpty()) {
                binding.addressDivider.setVisibility(View.GONE)
                binding.addressContainer.setVisibility(View.GONE)
            } else {
                binding.addressDetailText.setText(addressLine3)
                val sb = StringBuilder()
                if (!addressLine2.isNullOrEmpty()) {
                    sb.append(addressLine2)
                }
                if (!addressLine1.isNullOrEmpty()) {
                    if (!addressLine2.isNullOrEmpty()) {
                        sb.append(", ")
                    }
                    sb.append(addressLine1)
                }
                if (sb.length > 0) {
                    binding.addressText.setText(sb.toString())
                    binding.addressText.setVisibility(View.VISIBLE)
                } else {
                    binding.addressText.setVisibility(View.GONE)
                }
                binding.addressDivider.setVisibility(View.VISIBLE)
                binding.addressContainer.setVisibility(View.VISIBLE)
            }
        }
    }

    private fun loadHeaderImage(drawableResId: Int) {
        val context: Context? = getContext()
        if (context != null) {
            // Both listener methods return false, so Glide still applies the result to the target
            // itself. The listener only toggles the image's visibility.
            Glide.with(context).load(drawableResId)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.headerImage.setVisibility(View.GONE)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        binding.headerImage.setVisibility(View.VISIBLE)
                        return false
                    }
                }).into(binding.headerImage)
        }
    }

    private fun showMap() {
        // Map layout: the loading view and the info panel are hidden and the map is shown.
        binding.loadingView.setVisibility(View.GONE)
        binding.infoContainer.setVisibility(View.GONE)
        binding.mapContainer.setVisibility(View.VISIBLE)
        var location1: Location? = null
        var location2: Location? = null
        try {
            // Locations arrive as "latitude,longitude" strings, so "22.30,114.17" gives latitude
            // 22.30 and longitude 114.17. A value without a comma, or with a part that is not a
            // number, throws and is logged by the catch below. Both parses share one try, so a bad
            // delivery location also leaves the rider location unparsed.
            orderDetail?.deliveryLocation?.let { locationStr ->
                val parts = locationStr.split(",").toTypedArray()
                if (parts.isNotEmpty()) {
                    val location = Location("")
                    location.latitude = parts[0].toDouble()
                    location.longitude = parts[1].toDouble()
                    location1 = location
                }
            }
            orderDetail?.deliveryRiderLocation?.let { locationStr ->
                val parts = locationStr.split(",").toTypedArray()
                if (parts.isNotEmpty()) {
                    val location = Location("")
                    location.latitude = parts[0].toDouble()
                    location.longitude = parts[1].toDouble()
                    location2 = location
                }
            }
        } catch (e: Exception) {
            Log.e("Error", e)
        }

        // Without a parsed delivery location the map is neither created nor updated.
        if (location1 != null) {
            // The first time, the map fragment is built with both points and the rider marker and
            // placed in the map container. Later binds pass only the rider location, the label and
            // the marker to updateLocation.
            if (mapFragment == null) {
                val fragment = OrderDetailMapFragment()
                fragment.setMarkerData(
                    location1!!,
                    location2,
                    statusMessage,
                    R.drawable.map_pointer_rider
                )
                mapFragment = fragment
                val activity: FragmentActivity? = this@DeliveryOrderDetailFragment.getActivity()
                if (activity != null) {
                    activity.supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragment_map_container, mapFragment!!)
                        .commitAllowingStateLoss()
                }
            } else {
                mapFragment!!.updateLocation(location2, statusMessage, R.drawable.map_pointer_rider)
            }
        }
    }

    private fun showBottomSheet() {
        binding.detailSheet.setVisibility(View.VISIBLE)
        // The sheet is set up once: the child fragment, the BottomSheetBehavior lookup, the
        // starting peek height and the drag callback.
        if (bottomSheetFragment == null) {
            bottomSheetFragment = DeliveryOrderDetailInfoFragment.newInstance(getArguments())
            childFragmentManager.beginTransaction()
                .replace(R.id.bottom_sheet_fragment, bottomSheetFragment!!)
                .commitAllowingStateLoss()
            bottomSheetBehavior = BottomSheetBehavior.from<View?>(
                rootView.findViewById<View?>(R.id.bottom_sheet_layout)
            )
            // Starts at peekHeight from initView, for example 700 px on a 2000 px screen.
            bottomSheetBehavior!!.setPeekHeight(peekHeight)
            bottomSheetBehavior!!.setBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Once the user drags the sheet, the queued shrink step is removed and the
                    // handler dropped, so the animation does not resume during this load.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING && peekAnimationHandler != null) {
                        peekAnimationHandler!!.removeMessages(1)
                        peekAnimationHandler = null
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
            if (peekAnimationHandler != null) {
                // The first shrink step fires 2000 ms after the sheet is set up. Each step then
                // queues the next one through applyPeekHeight.
                peekAnimationHandler!!.sendEmptyMessageDelayed(1, 2000)
            }
        } else {
            // Later binds give the existing sheet fragment the current arguments bundle and then
            // hand it to DeliveryOrderDetailInfoFragment.refreshContent.
            bottomSheetFragment!!.arguments = getArguments()
            DeliveryOrderDetailInfoFragment.refreshContent(arrayOf<Any>(bottomSheetFragment!!), 1202044157, -1202044153, System.identityHashCode(bottomSheetFragment))
        }
    }

    private fun showInfoFragment() {
        // Info layout: the map and the sheet are hidden and the info container is shown.
        binding.loadingView.setVisibility(View.VISIBLE)
        binding.infoContainer.setVisibility(View.VISIBLE)
        binding.mapContainer.setVisibility(View.GONE)
        binding.detailSheet.setVisibility(View.GONE)
        // On first use the fragment is created from the arguments bundle, and the method returns
        // without calling refreshContent.
        if (infoFragment == null) {
            infoFragment = DeliveryOrderDetailInfoFragment.newInstance(getArguments())
            childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, infoFragment!!)
                .commitAllowingStateLoss()
            return
        } else {
            // A fragment that is being removed gets the current bundle object itself. Otherwise
            // the current arguments are copied into its existing bundle with putAll, which
            // replaces keys such as orderModel.
            if (infoFragment!!.isRemoving()) {
                infoFragment!!.arguments = arguments
            } else {
                val args: Bundle? = getArguments()
                if (args != null) {
                    infoFragment!!.getArguments()?.putAll(args)
                }
            }
            DeliveryOrderDetailInfoFragment.refreshContent(arrayOf<Any>(infoFragment!!), 1202044157, -1202044153, System.identityHashCode(infoFragment))
        }
    }

    /**
     * Records the new height, applies it to the sheet and queues the next animation step at once,
     * which is how the shrink loop keeps going. Nothing happens while the fragment is not added or
     * is detached, and the loop ends once the handler is null.
     */
    private fun applyPeekHeight(peekHeight: Int) {
        this.peekHeight = peekHeight
        if (isAdded() && !isDetached()) {
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior!!.setPeekHeight(peekHeight)
            }
            if (peekAnimationHandler != null) {
                peekAnimationHandler!!.sendEmptyMessage(1)
            }
        }
    }

    /**
     * Removes only the queued poll messages. A fetch already in flight still completes, and its
     * bind may schedule polling again.
     */
    private fun stopPolling() {
        if (refreshHandler != null) {
            refreshHandler!!.removeMessages(TakeawayCheckoutOrderDetailFragment.refreshMessageWhat)
        }
    }

    /**
     * Earlier messages are not cleared here, so onRefresh calls stopPolling first to avoid two
     * pending polls.
     */
    private fun schedulePolling(delayMillis: Long) {
        if (refreshHandler == null) {
            refreshHandler = DeliveryOrderDetailFragment.RefreshHandler(fragmentRef)
        }
        refreshHandler!!.sendEmptyMessageDelayed(TakeawayCheckoutOrderDetailFragment.refreshMessageWhat, delayMillis)
    }

    override fun onStop() {
        super.onStop()
        // Polling pauses while the fragment is stopped; onResume starts it again with a new fetch.
        stopPolling()
    }

    override fun onResume() {
        super.onResume()
        try {
            // The screen name is the tag plus the current POI id from DeliveryBasketManager. Any
            // exception from tracking is ignored.
            AnalyticsTracker.getInstance()
                .trackScreen(getContext(), GAScreenNameEnum.SELFORDERDETAIL.getGaTagName() + DeliveryBasketManager.getInstance().getPoi().poiId
                )
        } catch (e: Exception) {
        }

        // The order is re-fetched on return only if polling was scheduled at some point and this
        // is not the first resume. The bind that follows reschedules polling.
        if (refreshHandler != null && !isFirstResume) {
            refreshOrder()
        }
        isFirstResume = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared reference makes any message that is still queued find no fragment.
        fragmentRef.clear()
        if (refreshHandler != null) {
            refreshHandler!!.removeMessages(TakeawayCheckoutOrderDetailFragment.refreshMessageWhat)
        }
        refreshHandler = null
        if (peekAnimationHandler != null) {
            peekAnimationHandler!!.removeMessages(PROGRESS_MESSAGE)
        }
        peekAnimationHandler = null
    }

    private fun showCancelDialog() {
        // Confirming asks the server to cancel the order, using the orderSearchId from the
        // arguments. The negative button gets no listener.
        showCommonConfirmDialog(
            null,
            getString(R.string.takeaway_cancel_order_alert),
            getString(R.string.alert_yes),
            getString(R.string.alert_no),
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val args = getArguments()
                    if (args != null) {
                        cancelOrder(
                            args.getString("orderSearchId") ?: "", TakeAwayManager.TakeAwayApiMethod.cancelOrder)
                    }
                }
            },
            null
        )
    }

    private fun cancelOrder(orderSearchId: String, apiMethod: ApiConstants.ApiMethod) {
        // The loading dialog stays up until one of the callbacks dismisses it, which each does
        // only while isActive is true.
        showLoadingDialog(false)
        TakeAwayManager.getInstance().cancelOrder(
            "takeaway/delivery",
            apiMethod,
            orderSearchId,
            mRegionID,
            object : IResponseHandler<TASOrderStatusModel> {
                override fun onFailure(i: Int, i1: Int, e: Exception?, obj: TASOrderStatusModel?) {
                    if (isActive) {
                        dismissLoadingDialog()
                        // Code -1 shows the no-network message. 417 shows a dialog whose button
                        // and extra listener both re-fetch the order. 504 and every other code
                        // show the timeout message.
                        when (i) {
                            -1 -> SnackbarBuilder.showMessage(
                                rootView,
                                getString(R.string.empty_network_unavailable_message),
                                R.drawable.no_network_toast_icon
                            )

                            417 -> showSingleConfirmButtonDialog(
                                getString(R.string.takeaway_detail_cancel_fail),
                                getString(R.string.ok),
                                object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        this@DeliveryOrderDetailFragment.refreshOrder()
                                    }
                                },
                                { _ ->
                                    this@DeliveryOrderDetailFragment.refreshOrder()
                                },
                                true
                            )

                            504 -> SnackbarBuilder.showMessage(
                                rootView,
                                getString(R.string.alert_request_timeout),
                                R.drawable.common_toast_error
                            )

                            else -> SnackbarBuilder.showMessage(
                                rootView,
                                getString(R.string.alert_request_timeout),
                                R.drawable.common_toast_error
                            )
                        }
                    }
                }

                override fun onSuccess(i: Int, i1: Int, byteArray: ByteArray?, obj: TASOrderStatusModel?) {
                    val statusModel = obj as TASOrderStatusModel?
                    if (isActive) {
                        dismissLoadingDialog()
                        Toast.makeText(
                            getContext(),
                            R.string.takeaway_status_cancelled,
                            Toast.LENGTH_SHORT
                        ).show()
                        // The local model is marked CancelledByUser and pushed to the host
                        // activity at once, before the re-fetch replaces it with the server's
                        // state.
                        if (getActivity() != null && getActivity() is EmenuOrderDetailActivity) {
                            if (orderDetail != null) {
                                orderDetail!!.status = TASOrderStatusEnum.CancelledByUser.value()
                            }
                            val activity =
                                getActivity() as EmenuOrderDetailActivity?
                            activity?.setOrderModel(orderDetail)
                        }
                        refreshOrder()
                    }
                }
            },
            this
        )
    }

    private fun updateReferrer() {
        // Copies the referrer package from the arguments into the view model; a missing key sets
        // null.
        binding.viewModel?.packageName?.setValue(getArguments()?.getString("ReferrerPackageId"))
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_delivery_order_detail
    }

    /**
     * Polling timer; it reaches the fragment only through the soft reference.
     */
    private class RefreshHandler
        (private val fragmentRef: SoftReference<DeliveryOrderDetailFragment>) :
        Handler() {
        // Re-fetches only for the poll message, and only while the fragment is still reachable and
        // active. The bind after the fetch decides whether to queue the next poll.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val fragment = fragmentRef.get()
            if (fragment != null && fragment.isActive) {
                if (msg.what == TakeawayCheckoutOrderDetailFragment.refreshMessageWhat) {
                    fragment.fragmentRef.get()?.refreshOrder()
                }
            }
        }
    }

    // Shrinks the bottom sheet peek height step by step until it reaches the minimum.
    private class PeekAnimationHandler
        (private val fragmentRef: SoftReference<DeliveryOrderDetailFragment>) :
        Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val fragment = fragmentRef.get()
            if (fragment != null && fragment.isActive) {
                // Example with a minimum of 200: starting at 700, each step takes off 13 (687, 674
                // and so on). At 206, 206 - 13 = 193 is below 200, so the height clamps to 200.
                // The message queued by that last applyPeekHeight then sees that 200 is not above
                // 200, and the steps stop.
                if (fragment.peekHeight > fragment.minPeekHeight) {
                    if (fragment.peekHeight - 13 < fragment.minPeekHeight) {
                        fragment.peekHeight = fragment.minPeekHeight
                        fragment.applyPeekHeight(fragment.peekHeight)
                        return
                    }
                    fragment.applyPeekHeight(fragment.peekHeight - 13)
                }
            }
        }
    }
}
