/*
 * Presents a bottom-sheet checkout summary for a full-service dine-in bill and decides what
 * happens after the order lock and payment steps. onStart builds the layout once, then binds
 * LiveData from an activity-scoped FullServiceSettleAccountsViewModel and seeds it from the
 * fragment arguments. The observer callbacks react to lock success, loading and lock errors by
 * opening the QR preview, the payment method screen, the order detail screen or an error dialog.
 * Each screen started for a result is recorded in pendingRequests so it cannot be launched twice
 * until onActivityResult removes its code. Dialog buttons either reopen a screen, dismiss this
 * sheet or set an activity result code and finish the host, while DineInBasketManager carries the
 * scanned QR result, checkout code and service status across screens.
 */
package com.norvitix.android.ui.activity.takeaway.fullServiceCheckout

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel
import com.norvitix.android.network.models.OrderLockModel
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.TASOrderStatusEnum
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.network.models.VoucherPreviewOrderErrorModel
import com.norvitix.android.ui.activity.base.ChooseOperationDialogFragment
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment
import com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerActivity
import com.norvitix.android.ui.activity.emenu.activity.CheckoutPaymentMethodsActivity
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment
import com.norvitix.android.ui.activity.phoneVerification.PhoneNoVerifyActivity
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity
import com.norvitix.android.ui.activity.qrcode.QRCodeScannerActivity
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.viewmodel.FullServiceSettleAccountsViewModel
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity
import com.norvitix.android.ui.activity.takeaway.orderhistory.FullServiceOrderRecordActivity
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.norvitix.android.ui.enums.OrderErrorEnum
import com.belritec.util.Log

import java.util.Collections
import java.util.HashMap
import java.util.HashSet

import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager
import unnamed.ImageLoadingTimeControllerListener
import unnamed.DialogFullServiceSettleAccountsBinding
import unnamed.AnalyticsTracker
import unnamed.SettleAccountsLayoutButtonBinding
import unnamed.ToastUtils
import unnamed.UiUtil
import unnamed.TakeAwayBasketManager
import unnamed.CommonUtils
import unnamed.DateTextUtils
import unnamed.DateTextFormatter

class FullServiceSettleAccountsDialog : NorviTixSuperBottomSheetDialogFragment() {

    companion object {
        /**
         * Request code for FullServiceSettleAccountsQRCodePreviewActivity; its OK result carries a
         * decoded payment QR that onActivityResult forwards to openPaymentPage.
         */
        const val QR_CODE_PREVIEW_REQUEST = 10007
        /**
         * Extra key under which the OrderLockModel is handed to the QR preview screen.
         */
        const val ORDER_LOCK_MODEL_KEY = "order_lock_model"

        @JvmField
        val UNUSED_CONSTANT = 8

        /**
         * Each request code below is passed to startActivityForResult, kept in pendingRequests
         * while its screen is open, and matched in onActivityResult; the values must stay distinct
         * from each other and from QR_CODE_PREVIEW_REQUEST, or results would be routed to the
         * wrong branch.
         */
        private const val REQUEST_FOR_PROMO_CODE = 5
        private const val REQUEST_FOR_ORDER_DETAIL = 7
        private const val REQUEST_FOR_PAYMENT_METHOD_DINE = 1110
        private const val REQUEST_FOR_NORVITIX_CAMERA = 49374
        private const val REQUEST_FOR_LOGIN = 10001
        private const val REQUEST_FOR_PHONE_VERIFICATION = 10002
        private const val REQUEST_FOR_PHONE_NUMBER_VERIFY = 10003
    }

    /**
     * Last checkout model seen, first from the "checkout_model" argument and then from every
     * checkoutModel update; it supplies the gateways for the button text and is forwarded to the
     * preview and payment screens.
     */
    private var checkoutModel: TakeAwayCheckOutModel? = null
    private lateinit var binding: DialogFullServiceSettleAccountsBinding
    private lateinit var buttonBinding: SettleAccountsLayoutButtonBinding

    /**
     * Request codes of screens currently open for a result. Each launcher runs its check-then-add
     * inside synchronized(this), and onActivityResult removes the code for any result, including
     * cancellations.
     */
    private val pendingRequests = Collections.synchronizedSet(HashSet<Int>())
    private lateinit var rootView: View
    /**
     * Set by removePromoCode and consumed by the next onCheckoutChanged, which then shows the
     * deletion toast and resets forfeitCharged.
     */
    private var isRemovingPromoCode = false

    /**
     * Keeps onStart's setup from running again when the sheet restarts, for example after
     * returning from a screen opened for a result; without it the button layout would be inflated
     * and the observers registered a second time.
     */
    private var isFirstStart = true

    /**
     * Region name from RegionManager, set in observeViewModelData only when a context exists.
     * showPromoCodeError prefixes it to a minimum amount, so reading it before it is set throws
     * because it is lateinit.
     */
    lateinit var regionId: String

    /**
     * isNewUser and isBizRegister are copied from payment or login results and passed on to the
     * order detail screen in openOrderDetail.
     */
    private var isNewUser: Boolean = false
    private var isBizRegister: Boolean = false
    private lateinit var norviTixActivity: NorviTixSuperActivity

    /**
     * Scoped to the host activity, so the same instance is shared with that activity and with any
     * other fragment that asks for it there. Because lazy caches its first result, a first access
     * while detached yields null for the rest of this fragment's life.
     */
    val viewModel: FullServiceSettleAccountsViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(FullServiceSettleAccountsViewModel::class.java) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, which is why it sits in onCreate
        // rather than in a later callback.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout's bindings read the view model directly, and setting the lifecycle owner lets
        // its LiveData values update the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_full_service_settle_accounts, container, false)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        rootView = binding.root

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // buttonBinding is initialised only inside the dialog branch below, yet setupLayout and
        // many callbacks read it, so this setup assumes the dialog already exists when onStart
        // first runs.
        if (isFirstStart) {
            isFirstStart = false

            dialog?.let {
                val container: FrameLayout? = it.findViewById(R.id.container)
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.BOTTOM

                // The action buttons are inflated into the dialog's own container frame, outside
                // the scrolling content, and pinned to the bottom by the gravity above so they
                // stay visible while the content scrolls.
                buttonBinding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.settle_accounts_layout_button, container, true)

                buttonBinding.root.layoutParams = layoutParams
                buttonBinding.setViewModel(viewModel)
                buttonBinding.lifecycleOwner = this

                val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
                // Sheet height is the screen height less the status bar and navigation bar; for
                // example, a 2000 px screen with an 80 px status bar and a 120 px navigation bar
                // gives 2000 - 80 - 120 = 1800 px.
                val DialogHeight = CommonUtils.getScreenHeight(context) - DateTextUtils.getStatusBarHeight(context) -
                        DateTextFormatter.getNavigationBarHeight(context)
                bottomSheet.layoutParams.height = DialogHeight

                // Posting defers the call until the content view is attached to the sheet, so its
                // parent exists when applyPeekHeight reads that parent's layout params.
                view?.let { contentView ->
                    contentView.post {
                        applyPeekHeight(contentView, DialogHeight)
                    }
                }
            }

            // Order matters: setupLayout needs the buttonBinding created above,
            // observeViewModelData binds observers and seeds defaults, and setupButtons wires the
            // clicks last.
            setupLayout()
            observeViewModelData()
            setupButtons()
        }
    }

    private fun applyPeekHeight(contentView: View, dialogHeight: Int) {
        // The posted runnable can run after the fragment was removed, so the guard skips the work
        // then. A peek height equal to the full sheet height makes the sheet open at full height
        // instead of a partial peek. The cast expects the parent to carry CoordinatorLayout
        // params; a null behavior is skipped.
        if (isAdded && !isDetached) {
            val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
            (params.behavior as BottomSheetBehavior<*>?)?.setPeekHeight(dialogHeight)
        }
    }


    private fun setupLayout() {

        // The icon is looked up inside the included payment detail layout by id rather than
        // through a generated binding field.
        UiUtil.setLogoImage(binding.paymentDetailLayout.findViewById<ImageView>(R.id.icon), context)

        // Set contentContainer bottom padding to buttonContainer height
        buttonBinding.buttonContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first callback, so the padding is computed
                // once from the first measured height of the button container; later changes to
                // that height are not reflected.
                buttonBinding.buttonContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val height = buttonBinding.buttonContainer.height

                // The bottom padding adds the button container's height to a fixed extra so the
                // last content row can scroll above the pinned buttons; the other three sides and
                // the extra come from CommonUtils.dispatch calls.
                binding.contentContainer.setPadding(
                    CommonUtils.dispatch(arrayOf<Any?>(context, 30), -1099337556, 1099337559, 30) as Int,
                    CommonUtils.dispatch(arrayOf<Any?>(context, 40), -1099337556, 1099337559, 40) as Int,
                    CommonUtils.dispatch(arrayOf<Any?>(context, 30), -1099337556, 1099337559, 30) as Int,
                    height + CommonUtils.dispatch(arrayOf<Any?>(context, 22), -1099337556, 1099337559, 22) as Int
                )
            }
        })

        // Without a context the RecyclerView gets no layout manager and shows no rows.
        context?.let {
            val layoutManager = LinearLayoutManager(it)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.recyclerView.layoutManager = layoutManager
        }

        (binding.loadingImage.drawable as AnimationDrawable).start()
    }

    private fun observeViewModelData() {

        // This throws if the host activity is not an NorviTixSuperActivity.
        norviTixActivity = (activity as NorviTixSuperActivity)
        // regionId, cityId, the observers and the defaults are all set only when a context is
        // present; otherwise none of the view-model wiring happens.
        context?.let {
            regionId = RegionManager.getInstance(it)
                .getRegionName(norviTixActivity.regionId)

            // The view model receives the region name from RegionManager, not the raw id held by
            // the activity.
            viewModel?.cityId?.value = regionId

            // The observers use this fragment as lifecycle owner, so each one receives the latest
            // value of its LiveData, including the values setupDefaults assigns next.
            bindViewModel()
            setupDefaults()
        }
    }

    private fun setupDefaults() {
        arguments?.let {
            // Both parcelables come from the arguments the caller supplied; a missing key leaves
            // the value null.
            checkoutModel = it.getParcelable<TakeAwayCheckOutModel>("checkout_model")
            viewModel?.checkoutModel?.value = checkoutModel
            viewModel?.menuOffers?.value = it.getParcelable("menu_offer_model")
            viewModel?.loadMenuOffers()

            // Computed after checkoutModel and menuOffers are assigned above, because
            // checkoutButtonText reads both.
            viewModel?.titleText?.value = checkoutButtonText()
        }

        // Resets all per-attempt state: no errors, not locked, no promo code and no coupon text.
        // isLoading starts true, which makes onLoadingChanged run; with checkoutErrors null it
        // only sets isLoading back to false.
        viewModel?.errorMessage?.value = null
        viewModel?.checkoutErrors?.value = null
        viewModel?.isSubmitting?.value = true
        viewModel?.isCancellable?.value = false
        viewModel?.lockErrors?.value = null
        viewModel?.isLocked?.value = false
        viewModel?.isLockSuccess?.value = false

        viewModel?.promoCode?.value = null
        viewModel?.isLoading?.value = true

        viewModel?.couponText?.value = null
        viewModel?.forfeitCharged?.value = false

        viewModel?.loadOrderHistory()
    }

    private fun bindViewModel() {
        // Each LiveData feeds one callback below: isLockSuccess drives onRefreshingChanged,
        // isLocked drives onOrderLockErrorsChanged, and isLoading drives the checkout error
        // handling in onLoadingChanged.
        viewModel?.checkoutModel?.observe(this, Observer { this.onCheckoutChanged(it) })
        viewModel?.isLockSuccess?.observe(this, Observer { this.onRefreshingChanged(it) })
        viewModel?.isLoading?.observe(this, Observer { this.onLoadingChanged(it) })
        viewModel?.isCancellable?.observe(this, Observer { this.onCancellableChanged(it) })
        viewModel?.isLocked?.observe(this, Observer { this.onOrderLockErrorsChanged(it) })

        viewModel?.promoCode?.observe(this, Observer { this.onPromoCodeChanged(it) })
    }

    private fun setupButtons() {
        // Both the text button and its icon remove the promo code the same way.
        binding.removePromoCodeButton.setOnClickListener { removePromoCode() }
        binding.removePromoCodeIcon.setOnClickListener { removePromoCode() }
    }

    private fun removePromoCode() {
        // The flag stays set until the next checkoutModel update reaches onCheckoutChanged, which
        // then shows the deletion toast and clears it.
        this.isRemovingPromoCode = true

        viewModel?.clearPromoCode()
    }

    private fun openRedeemPromoCode(errorMessage: String?) {
        // Check and add happen under one lock so two quick calls cannot both start the screen; a
        // second call while the code is pending only logs a warning.
        synchronized(this) {
            if (!pendingRequests.contains(REQUEST_FOR_PROMO_CODE)) {
                pendingRequests.add(REQUEST_FOR_PROMO_CODE)

                val intent = Intent(activity, FullServiceRedeemPromoCodeActivity::class.java)
                // An error message, such as the quota-filled text from handleOrderError, is passed
                // to the redeem screen; a null or empty message adds no extra.
                if (!errorMessage.isNullOrEmpty()) {
                    intent.putExtra("error_message", errorMessage)
                }
                startActivityForResult(intent, REQUEST_FOR_PROMO_CODE)
            } else {
                Log.w("Another request is under going: $REQUEST_FOR_PROMO_CODE")
            }
        }
    }

    private fun showChooseOperationDialog(message: String?, positiveBtnString: String?, negativeBtnString: String?) {
        // Two-button dialog used for promo code errors: the positive button reopens the redeem
        // screen and the negative one removes the code.
        val dialog = ChooseOperationDialogFragment()

        val args = Bundle()
        args.putString("message", message)
        args.putString("positiveBtnString", positiveBtnString)
        args.putString("negativeBtnString", negativeBtnString)
        dialog.arguments = args

        dialog.setPositiveClickListener { onChooseRedeemClicked() }
        dialog.setNegativeClickListener { onChooseCancelClicked() }

        val fragmentManager = activity?.supportFragmentManager
        val transaction = fragmentManager?.beginTransaction()
        transaction?.add(dialog, ChooseOperationDialogFragment::class.java.name)

        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state; the transaction may then be lost if the activity is later restored.
        transaction?.commitAllowingStateLoss()
    }

    private fun openQrCodePreview(orderLock: OrderLockModel) {
        synchronized(this) {
            // Only one QR preview can be open at a time; it receives the checkout model, the order
            // lock and the current action button text as its title.
            val isRequestUnderGoing = pendingRequests.contains(QR_CODE_PREVIEW_REQUEST)
            if (!isRequestUnderGoing) {
                this.pendingRequests.add(QR_CODE_PREVIEW_REQUEST)

                val intent = Intent(activity, FullServiceSettleAccountsQRCodePreviewActivity::class.java)
                intent.putExtra("checkout_model", checkoutModel as Parcelable?)
                intent.putExtra(ORDER_LOCK_MODEL_KEY, orderLock as Parcelable)
                // buttonBinding is read here, so this must run after onStart's first setup.
                intent.putExtra("title", buttonBinding.actionButton.text.toString())

                startActivityForResult(intent, QR_CODE_PREVIEW_REQUEST)
            } else {
                Log.w("Another request is under going: $QR_CODE_PREVIEW_REQUEST")
            }
        }
    }

    private fun openPaymentPage(decodeQRResult: DecodeDineQrCodeResultModel?) {
        synchronized(this) {
            // A null result ends the call without any effect.
            decodeQRResult ?: return

            val isRequestUnderGoing = pendingRequests.contains(REQUEST_FOR_PAYMENT_METHOD_DINE)
            if (isRequestUnderGoing) {
                Log.w("Another request is under going: $REQUEST_FOR_PAYMENT_METHOD_DINE")
            } else {
                // For a requestTypeId of 49 the result is turned into a deeplink model and handed
                // to BookingRecordLayerActivity.launch with the payment request code; this branch
                // adds nothing to pendingRequests.
                if (decodeQRResult.requestTypeId == 49) {
                    activity?.run {
                        val model = decodeQRResult.toDeeplinkModel()
                        BookingRecordLayerActivity.launch(this, model, REQUEST_FOR_PAYMENT_METHOD_DINE)
                    }
                } else {
                    // Any other result opens the payment method screen for a dine-in checkout,
                    // with the checkout model, promo code, POI, QR result and search parameters as
                    // extras.
                    this.pendingRequests.add(REQUEST_FOR_PAYMENT_METHOD_DINE)

                    val intent = Intent(activity, CheckoutPaymentMethodsActivity::class.java)
                    arguments?.run {
                        intent.putExtra(
                            "ReferrerPackageId",
                            getString("ReferrerPackageId")
                        )
                    }
                    intent.putExtra("checkout_type", "dinein")
                    val checkoutModel = checkoutModel
                    intent.putExtra("checkout_model", checkoutModel as Parcelable?)
                    intent.putExtra(
                        "code",
                        viewModel?.promoCode?.value as Parcelable?
                    )
                    intent.putExtra(
                        "poiModel",
                        DineInBasketManager.getInstance().getDineQrCodeResult()?.poi as Parcelable?
                    )
                    intent.putExtra("payment_qr_code_result", decodeQRResult as Parcelable)
                    // searchParams is copied from the host activity's launching intent, not from
                    // this fragment's arguments.
                    intent.putExtra("searchParams",
                        activity?.intent?.getSerializableExtra("searchParams"))
                    intent.putExtra("code", DineInBasketManager.getInstance().getCheckoutCode() as Parcelable?)

                    startActivityForResult(intent, REQUEST_FOR_PAYMENT_METHOD_DINE)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Removing the code first frees the launcher for that screen whatever branch follows,
        // including request codes that no branch below handles, such as REQUEST_FOR_ORDER_DETAIL.
        pendingRequests.remove(requestCode)

        if (requestCode == REQUEST_FOR_PROMO_CODE) {
            // On OK the promo code is read from DineInBasketManager rather than from the result
            // intent.
            if (resultCode == Activity.RESULT_OK) {

                // Store PromoCode into viewModel
                viewModel?.promoCode?.value = DineInBasketManager.getInstance().getCheckoutCode()

                data?.let {
                    viewModel?.forfeitCharged?.value = it.getBooleanExtra("isForfeitCharged", false)

                    // The bill is replaced and the order history reloaded only when the redeem
                    // screen returned a billing model.
                    if (it.getParcelableExtra<TakeAwayCheckOutModel.BillingModel>("billing") != null) {
                        viewModel?.billing?.value =
                            it.getParcelableExtra<TakeAwayCheckOutModel.BillingModel>("billing")
                        viewModel?.loadOrderHistory()
                    }
                }

            } else if (resultCode == 2) {

                // Clear PromoCode into viewModel
                viewModel?.promoCode?.value = null
                // Result code 2 means the code was dropped: the bill reverts to the one in the
                // current checkout model, and removePromoCode clears the code in the view model
                // and arms the deletion toast.
                viewModel?.billing?.value = checkoutModel?.billing

                removePromoCode()
            }
        } else if (requestCode == QR_CODE_PREVIEW_REQUEST && resultCode == Activity.RESULT_OK) {
            // The preview screen hands back the decoded payment QR, which continues to the payment
            // screen.
            data?.getParcelableExtra<DecodeDineQrCodeResultModel>("payment_qr_code_result")?.let { this.openPaymentPage(it) }
        } else if (requestCode == REQUEST_FOR_PAYMENT_METHOD_DINE) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    // A successful payment must return an orderSearchId; without one nothing
                    // happens here.
                    it.getStringExtra("orderSearchId")?.let { orderSearchId ->
                        DineInBasketManager.getInstance().setServiceStatus(TASOrderStatusEnum.Completed.value())

                        // When this sheet was opened from the order detail page, the id is handed
                        // back to the host activity, which then finishes; otherwise the order
                        // detail screen is opened from here.
                        arguments?.let { argument ->
                            if (argument.getBoolean("is_from_order_detail_page")) {
                                val intent = Intent()
                                intent.putExtra("orderSearchId", orderSearchId)
                                (activity as? NorviTixSuperActivity)?.run {
                                    this.setResult(Activity.RESULT_OK, intent)
                                    this.finish()
                                }
                            } else {
                                // These flags are stored before openOrderDetail because it copies
                                // them into the order detail bundle.
                                isBizRegister = it.getBooleanExtra("isBizRegister", false)
                                isNewUser = it.getBooleanExtra("isNewUser", false)
                                openOrderDetail(orderSearchId, false)
                            }
                        }
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled payment that came from the order detail page finishes the host with
                // result code 4; otherwise a returned checkout model is checked by
                // handleCheckoutError for a reasonCode to show.
                arguments?.let { argument ->
                    if (argument.getBoolean("is_from_order_detail_page")) {
                        (activity as NorviTixSuperActivity).run {
                            setResult(4)
                            finish()
                        }
                    } else {
                        data?.let {
                            it.getParcelableExtra<TakeAwayCheckOutModel>("checkout_model")?.let { checkoutModel ->
                                this.handleCheckoutError(checkoutModel)
                            }
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_FOR_NORVITIX_CAMERA && resultCode == Activity.RESULT_OK) {
            // Get Zxing Result
            val result: IntentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

            // An empty scan, or scan text without ".com/", shows the not-applicable toast.
            if (result.contents == null) {
                Toast.makeText(activity, R.string.qr_code_not_applicable, Toast.LENGTH_LONG).show()
            } else if (result.contents!!.indexOf(".com/") == -1) {
                Toast.makeText(context, R.string.qr_code_not_applicable, Toast.LENGTH_LONG).show()
            }
        } else if ((requestCode == REQUEST_FOR_LOGIN || requestCode == REQUEST_FOR_PHONE_VERIFICATION
                || requestCode == REQUEST_FOR_PHONE_NUMBER_VERIFY) && resultCode == Activity.RESULT_OK
        ) {
            // After login or phone verification succeeds, the flags are kept for the order detail
            // screen and the action button is clicked again to retry the step that needed them.
            data?.let {
                this.isNewUser = it.getBooleanExtra("isNewUser", false)
                this.isBizRegister = it.getBooleanExtra("isBizRegister", false)
            }
            buttonBinding.actionButton.performClick()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun openOrderDetail(orderSearchId: String?, isRescanQrCodeEntry: Boolean) {
        synchronized(this) {
            val isRequestUnderGoing = pendingRequests.contains(REQUEST_FOR_ORDER_DETAIL)
            if (!isRequestUnderGoing) {
                this.pendingRequests.add(REQUEST_FOR_ORDER_DETAIL)

                // The basket in DineInBasketManager is reset before the order detail screen opens.
                DineInBasketManager.getInstance().reset()

                val intent = Intent(activity, EmenuOrderDetailActivity::class.java)
                val bundle = Bundle()
                arguments?.run {
                    bundle.putString(
                        "ReferrerPackageId",
                        getString("ReferrerPackageId")
                    )
                }
                bundle.putInt(
                    "orderType",
                    MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal
                )
                bundle.putString("orderSearchId", orderSearchId)
                // submitSource and source are sent only for a fresh submission, not when the
                // detail is reopened for an order that was already completed.
                if (!isRescanQrCodeEntry) {
                    bundle.putString("submitSource", "from_checkout_form")
                    bundle.putString("source", "success")
                }
                bundle.putBoolean("isNewUser", isNewUser)
                bundle.putBoolean("isBizRegister", isBizRegister)
                bundle.putBoolean("isReScanQrCodeEntry", isRescanQrCodeEntry)

                intent.putExtras(bundle)
                startActivityForResult(intent, REQUEST_FOR_ORDER_DETAIL)
            } else {
                Log.w("Another request is under going: $REQUEST_FOR_ORDER_DETAIL")
            }
        }
    }

    private fun showBillingDiscounts(billing: TakeAwayCheckOutModel.BillingModel) {
        // A null or empty detail list returns before clearing, so rows from an earlier bill stay
        // and the layout's visibility is left unchanged.
        if (billing.billingDetails == null || billing.billingDetails.isEmpty()) {
            return
        }

        val norvitixContainer = binding.paymentDetailLayout.findViewById<ViewGroup>(R.id.norvitix_discount_offer_container)
        val merchantContainer = binding.paymentDetailLayout.findViewById<ViewGroup>(R.id.merchant_discount_offer_container)
        val norvitixTitle = binding.paymentDetailLayout.findViewById<TextView>(R.id.norvitix_discount_offer_title)
        val merchantTitle = binding.paymentDetailLayout.findViewById<TextView>(R.id.merchant_discount_offer_title)

        // Rows are rebuilt from scratch on every call, so repeated bill updates do not add
        // duplicates.
        norvitixContainer?.removeAllViews()
        merchantContainer?.removeAllViews()

        for (detail in billing.billingDetails) {
            // Null entries in the list are skipped.
            if (detail == null) {
                continue
            }

            val parent = binding.paymentDetailLayout
            // Each row is inflated with the payment detail layout as parent for its layout params
            // but not attached; it only becomes visible if it is added to a container below.
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_payment_detail_discount_offer,
                parent as? ViewGroup,
                false
            )

            val quantity = itemView.findViewById<TextView>(R.id.quantity)
            quantity.text = "${detail.quantity}x"
            // Quantity text such as "2x" is shown only for a positive quantity; a quantity of 0
            // hides it.
            quantity.visibility = if (detail.quantity > 0) View.VISIBLE else View.GONE

            itemView.findViewById<TextView>(R.id.title).text = detail.name
            itemView.findViewById<TextView>(R.id.discount).text = detail.tag

            // Only discount lines go into the offer lists
            if (detail.tag != null && detail.tag.contains('-')) {
                // NorviTix-sponsored lines go to the NorviTix list, and all others go to the
                // merchant list.
                if (detail.isORSponsor) {
                    // For example, a line tagged "-5.00" with isORSponsor true goes to the
                    // NorviTix list, the same tag with isORSponsor false goes to the merchant
                    // list, and a line tagged "5.00" is inflated but never shown.
                    norvitixContainer?.addView(itemView)
                } else {
                    merchantContainer?.addView(itemView)
                }
            }
        }

        // Each section title is visible only when its container ended up with at least one row, so
        // a bill with no sponsored discounts hides the NorviTix heading.
        norvitixTitle?.visibility =
            if (norvitixContainer != null && norvitixContainer.childCount > 0) View.VISIBLE else View.GONE
        merchantTitle?.visibility =
            if (merchantContainer != null && merchantContainer.childCount > 0) View.VISIBLE else View.GONE

        binding.paymentDetailLayout.visibility = View.VISIBLE
    }

    //region Observer callback
    private fun onCheckoutChanged(checkoutModel: TakeAwayCheckOutModel) {
        // Observer for checkoutModel: it refreshes the action button text, stores the model for
        // later launches, finishes a pending promo code removal and redraws the discount lists.
        buttonBinding.actionButton.text = checkoutButtonText()
        // Update checkout details
        this.checkoutModel = checkoutModel

        // Only a removal started by removePromoCode shows the deletion toast; forfeitCharged is
        // cleared so onPromoCodeChanged no longer adds the forfeit line.
        if (isRemovingPromoCode) {
            viewModel?.forfeitCharged?.value = false
            this.isRemovingPromoCode = false

            ToastUtils.showToast(context, getString(R.string.promo_code_delete_toast))
        }

        // A model without billing keeps the previous discount rows.
        checkoutModel.billing?.let {
            showBillingDiscounts(it)
        }
    }

    private fun onRefreshingChanged(isRefreshing: Boolean) {
        // Acts only on a true value, which is reset at once so that a later successful lock fires
        // this callback again.
        if (isRefreshing) {
            viewModel?.isLockSuccess?.value = false

            viewModel?.orderLock?.let {
                // Without an order lock value, all the routing below is skipped.
                val orderLockModel = it.value ?: return@let

                orderLockModel.status?.let {
                    DineInBasketManager.getInstance().setServiceStatus(it)
                }

                // When hosted by the order record screen, that screen's list is refreshed so it
                // shows the new status.
                if (this.activity is FullServiceOrderRecordActivity) {
                    (this.activity as? FullServiceOrderRecordActivity)?.viewModel?.refresh()
                }

                val status = orderLockModel.status
                // For an order not yet completed, offline-payment-only orders go straight to the
                // order detail, an unscanned payment QR leads to the QR preview, and an already
                // scanned one continues to the payment page with the stored QR result. A completed
                // order shows a toast and reopens the order detail as a rescan entry.
                if (status == null || status != TASOrderStatusEnum.Completed.value()) {
                    if (viewModel?.isOfflinePaymentOnly == true) {     // dine in order
                        this.openOrderDetail(orderLockModel.orderSearchId, isRescanQrCodeEntry = false)
                    } else {
                        if (!orderLockModel.isScannedPaymentQR) {
                            this.openQrCodePreview(orderLockModel)
                        } else {
                            this.openPaymentPage(DineInBasketManager.getInstance().getDineQrCodeResult())
                        }
                    }
                } else {
                    Toast.makeText(context, getString(R.string.dineine_error_ordercompleted), Toast.LENGTH_SHORT).show()
                    this.openOrderDetail(orderLockModel.orderSearchId, isRescanQrCodeEntry = true)
                }
            }
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // Acts only when loading turns true, and then always sets it back to false, so each
        // checkout error map is handled once per loading cycle.
        if (isLoading) {
            viewModel?.checkoutErrors?.let { checkoutErrors ->
                checkoutErrors.value?.run {
                    // Keys are checked in this order, so a map holding both 417 and 504 is handled
                    // as 417. Key 417 carries an error model that goes to handleOrderError, keys
                    // -1, 0, 504 and 9999 set fixed error texts, and any other key, or an empty
                    // map from clearCheckoutCode, sets the bill-not-updated text.
                    when {
                        containsKey(417) -> {
                            this[417]?.run {
                                // The detail's status is preferred; the model's own status is used
                                // only when there is no detail.
                                detail?.let {
                                    this@FullServiceSettleAccountsDialog.handleOrderError(detail.status, reasonCode, arguments, detail)
                                } ?: this@FullServiceSettleAccountsDialog.handleOrderError(status, reasonCode, arguments, detail)
                            }
                        }
                        containsKey(-1) -> {
                            viewModel?.errorMessage?.value = getString(R.string.empty_network_unavailable_title)
                        }
                        containsKey(0) -> {
                            viewModel?.errorMessage?.value = getString(R.string.empty_network_unavailable_message)
                        }
                        containsKey(504) -> {
                            viewModel?.errorMessage?.value = getString(R.string.alert_request_timeout)
                        }
                        containsKey(9999) -> {
                            viewModel?.errorMessage?.value = getString(R.string.empty_wifi_no_connection_title)
                        }
                        else -> {
                            viewModel?.errorMessage?.value = getString(R.string.dinein_error_billnotupdate)
                        }
                    }

                    // The map is cleared after handling so the same errors are not shown again;
                    // this also drops any empty map that clearCheckoutCode published during
                    // handling.
                    viewModel?.checkoutErrors?.value = null
                }
            }

            viewModel?.isLoading?.value = false
        }
    }

    private fun onCancellableChanged(isCancel: Boolean) {
        // A true isCancellable makes the sheet non-cancelable, and false makes it cancelable.
        isCancelable = !isCancel
    }

    private fun onOrderLockErrorsChanged(orderLockShowOfflineDialog: Boolean) {
        // Like onLoadingChanged, this reacts only to true and resets the flag first so the next
        // lock failure fires it again.
        if (orderLockShowOfflineDialog) {
            viewModel?.isLocked?.value = false

            viewModel?.lockErrors?.let {
                it.value?.run {
                    when {
                        // Key 417 goes through handleOrderError as in onLoadingChanged; any other
                        // error shows the offline dialog, whose button dismisses this sheet and
                        // which takes on this sheet's cancelable setting.
                        containsKey(417) -> {
                            this[417]?.run {
                                detail?.let {
                                    this@FullServiceSettleAccountsDialog.handleOrderError(detail.status, reasonCode, arguments, detail)
                                } ?: this@FullServiceSettleAccountsDialog.handleOrderError(status, reasonCode, arguments, detail)
                            }
                        }
                        else -> {
                            activity?.let {
                                val dialog = SingleButtonConfirmDialogFragment()
                                val args = Bundle()
                                args.putString("message", it.getString(R.string.dinein_fs_orderbill_error_offline))
                                args.putString("btnString", it.getString(R.string.back))
                                dialog.arguments = args

                                dialog.isCancelable = this@FullServiceSettleAccountsDialog.isCancelable
                                dialog.setOkListener { this@FullServiceSettleAccountsDialog.onOfflineDialogClicked() }

                                it.supportFragmentManager.beginTransaction()
                                    .add(dialog, SingleButtonConfirmDialogFragment::class.java.name)
                                    .commitAllowingStateLoss()
                            }
                        }
                    }

                    // Clears the errors so each set is shown only once.
                    viewModel?.lockErrors?.value = null
                }
            }
        }
    }

    private fun onPromoCodeChanged(checkoutCode: TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel?) {
        // A null code returns early and leaves the previous couponText in place.
        if (checkoutCode == null) {
            return
        }

        // Builds one line per remark: with forfeitCharged true the text is "- <forfeit text>\n-
        // <promo remark>", otherwise just "- <promo remark>".
        var text = ""

        viewModel?.let {
            if (it.forfeitCharged.value == true) {
                text += "- " + this.getString(R.string.voucher_promo_code_forfeit_value)
            }
        }

        if (text.isNotEmpty()) {
            text += "\n"
        }

        text += "- "
        text += this.getString(R.string.dinein_fs_checkout_promocode_remark)

        viewModel?.couponText?.value = text
    }

    //endregion

    private fun handleOrderError(
        status: Int?,
        reasonCode: Int,
        errorArguments: VoucherPreviewOrderErrorModel.ArgumentsModel?,
        errorDetail: TakeAwayCheckOutModel.ExceptionDetailModel?
    ) {
        // The service status from the error is stored in DineInBasketManager before any dialog is
        // shown.
        status?.let {
            DineInBasketManager.getInstance().setServiceStatus(it)
        }

        // A total price change publishes an empty error map through clearCheckoutCode instead of
        // showing a dialog here.
        if (reasonCode == OrderErrorEnum.DiningOrderErrorTotalPriceChanged.value()) {
            this.clearCheckoutCode()
        } else if (reasonCode == OrderErrorEnum.DiningOrderErrorServiceSuspended.value()
            || reasonCode == OrderErrorEnum.DineInOrderErrorPosOffLine.value()
        ) {
            // Service suspended and POS offline share one cancelable dialog whose button finishes
            // the host with result code 1.
            this.showServiceUnavailableDialog()
        } else if (reasonCode == OrderErrorEnum.DiningOrderErrorPromoCodeQuotaFilled.value()) {
            // A filled promo code quota reopens the redeem screen with the quota message.
            this.openRedeemPromoCode(getString(R.string.promo_code_error_quota_filled))
        } else if (reasonCode == OrderErrorEnum.DiningOrderErrorSMSVerification.value()) {
            // With phone details in the error arguments, the user confirms before the number
            // verify screen opens; without them, the general phone verification screen opens.
            if (errorArguments != null) {
                this.showPhoneVerificationDialog(errorArguments)
            } else {
                this.openPhoneVerification()
            }
        } else if (reasonCode == OrderErrorEnum.DiningOrderErrorNoLogin.value()) {
            this.openLogin()
        } else if (reasonCode == OrderErrorEnum.ApiErrorFSOrderHasBeenCompletedException.value()) {
            this.showOrderCompletedError(errorDetail)
        } else if (reasonCode == OrderErrorEnum.OrderPaymentFailedException.value()) {
            this.showPaymentFailedError(errorDetail)
        } else {
            // Fallback: a status of auto-declined, cancelled by BBO, declined or cancelled by the
            // merchant, or cancelled by the user, together with a non-empty orderSearchId, shows
            // the cancelled dialog; any other error, or a missing id, shows the offline dialog
            // that dismisses this sheet.
            if (status != null && errorDetail != null && !errorDetail.orderSearchId.isNullOrEmpty()
                && (status == TASOrderStatusEnum.AutoDeclined.value()
                        || status == TASOrderStatusEnum.CancelledByBBO.value()
                        || status == TASOrderStatusEnum.DeclinedByMerchant.value()
                        || status == TASOrderStatusEnum.CancelledByMerchant.value()
                        || status == TASOrderStatusEnum.CancelledByUser.value())
            ) {
                DineInBasketManager.getInstance().reset()
                this.showOrderCancelledDialog(errorDetail.orderSearchId)
                // Returning here keeps the offline dialog below from also being shown.
                return
            }

            activity?.let {
                val dialog = SingleButtonConfirmDialogFragment()
                val args = Bundle()
                args.putString("message", it.getString(R.string.dinein_fs_orderbill_error_offline))
                args.putString("btnString", it.getString(R.string.back))
                dialog.arguments = args

                dialog.isCancelable = this.isCancelable
                dialog.setOkListener { this.onOfflineDialogClicked() }

                it.supportFragmentManager.beginTransaction()
                    .add(dialog, SingleButtonConfirmDialogFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun showOrderCancelledDialog(orderSearchId: String) {
        // The order is marked completed and the basket reset before the dialog appears, so both
        // take effect even if the user never taps OK; the non-cancelable dialog's button opens the
        // order detail page.
        DineInBasketManager.getInstance().setServiceStatus(TASOrderStatusEnum.Completed.value())
        DineInBasketManager.getInstance().reset()

        val message = getString(R.string.takeaway_status_cancelled)
        val btnString = getString(R.string.ok)

        showSingleButtonDialog(message, btnString, { this.openOrderDetailPage(orderSearchId, false) }, false)
    }

    private fun handleCheckoutError(checkoutModel: TakeAwayCheckOutModel) {
        // Called with the checkout model returned by a cancelled payment; only the reason codes
        // listed here react, and any other code does nothing.
        if (checkoutModel.reasonCode == OrderErrorEnum.DiningOrderErrorTimeNotAvailable.value()) {
            this.showTimeUnavailableDialog()
        } else if (checkoutModel.reasonCode == OrderErrorEnum.DiningOrderErrorServiceSuspended.value()) {
            // The service suspended dialog is shown only when an order lock exists.
            if (viewModel?.orderLock?.value != null) {
                this.showServiceUnavailableDialog()
            }
        } else if (checkoutModel.reasonCode >= OrderErrorEnum.DiningOrderErrorPromoCodeInvalid.value() &&
            checkoutModel.reasonCode <= OrderErrorEnum.DiningOrderErrorPromoCodeInvalidAmount.value()
        ) {
            // Every reasonCode from PromoCodeInvalid through PromoCodeInvalidAmount, both ends
            // included, is treated as a promo code error.
            this.showPromoCodeError(checkoutModel)
        } else if (checkoutModel.reasonCode == OrderErrorEnum.DiningOrderErrorItemUnavailable.value()) {
            this.showBasketUnavailableDialog()
        } else if (checkoutModel.reasonCode == OrderErrorEnum.DiningOrderErrorItemOutOfStock.value()) {
            this.showOutOfStockDialog()
        } else if (checkoutModel.reasonCode == OrderErrorEnum.DiningOrderErrorTotalPriceChanged.value()) {
            this.clearCheckoutCode()
        } else if (checkoutModel.reasonCode == OrderErrorEnum.ApiErrorQSTableNameNotAvailable.value() ||
            checkoutModel.reasonCode == OrderErrorEnum.ApiErrorQSMissingTableInfo.value()
        ) {
            // A missing or unavailable table name sends the user back to scan the table QR.
            this.openQrScanner()
        }
    }

    private fun openQrScanner() {
        synchronized(this) {
            // Guarded like the other launchers, so only one scanner is open at a time.
            if (!pendingRequests.contains(REQUEST_FOR_NORVITIX_CAMERA)) {
                pendingRequests.add(REQUEST_FOR_NORVITIX_CAMERA)

                // The stored QR result is cleared before scanning so an earlier table is not
                // reused.
                DineInBasketManager.getInstance().setDineQrCodeResult(null)

                // forSupportFragment makes the scan result come back to this fragment's
                // onActivityResult; scanning is limited to QR codes and shown in
                // QRCodeScannerActivity, and the extras carry the texts that screen displays.
                val intentIntegrator = IntentIntegrator.forSupportFragment(this).setDesiredBarcodeFormats(IntentIntegrator.QR_CODE).setCaptureActivity(QRCodeScannerActivity::class.java)
                val scanIntent = intentIntegrator.createScanIntent()
                scanIntent.putExtra("PROMPT_MESSAGE", this.getString(R.string.themlisting_dinein_qr_scanner_title))
                scanIntent.putExtra("scannerSlipMessage", this.getString(R.string.dinein_qr_table_slip))
                scanIntent.putExtra("errorMessage", this.getString(R.string.dinein_qr_tableno_invalid))
                startActivityForResult(scanIntent, REQUEST_FOR_NORVITIX_CAMERA)
            } else {
                Log.w("Another request is under going: $REQUEST_FOR_NORVITIX_CAMERA")
            }
        }
    }

    private fun showPromoCodeError(checkoutModel: TakeAwayCheckOutModel) {
        // The invalid message is the default, so an unlisted reason code, or a 540 or 560 without
        // promo code details, keeps it.
        var errorMsg = getString(R.string.promo_code_error_invalid)

        when (checkoutModel.reasonCode) {
            500, 510 -> {
                errorMsg = getString(R.string.promo_code_error_invalid)
            }
            520 -> {
                errorMsg = getString(R.string.promo_code_error_invalid_service)
            }
            530 -> {
                errorMsg = getString(R.string.promo_code_error_quota_filled)
            }
            540 -> {
                checkoutModel.detail?.promoCode?.let {
                    // The per-user limit message is filled in with maxPerUserQuota.
                    errorMsg = getString(R.string.promo_code_error_invalid_peruser_limit, it.maxPerUserQuota)
                }
            }
            550 -> {
                errorMsg = getString(R.string.promo_code_error_invalid_poi)
            }
            560 -> {
                checkoutModel.detail?.promoCode?.let {
                    // The minimum amount is formatted by TakeAwayBasketManager and prefixed with
                    // regionId, with nothing between them.
                    errorMsg = getString(R.string.promo_code_error_invalid_amount, "$regionId${TakeAwayBasketManager.formatPrice(it.minimumAmount)}")
                }
            }
        }

        // The message is also stored in promoMessage before the edit-or-delete dialog is shown.
        viewModel?.promoMessage?.value = errorMsg

        val positiveBtnString = getString(R.string.promo_code_edit_dialog_edit)
        val negativeBtnString = getString(R.string.promo_code_edit_dialog_delete)

        this.showChooseOperationDialog(errorMsg, positiveBtnString, negativeBtnString)
    }

    private fun showTimeUnavailableDialog() {
        // Not cancelable; its button finishes the host with result code 2.
        val message = getString(R.string.takeaway_order_time_unavailable)
        val btnString = getString(R.string.takeaway_change_time_button)

        this.showSingleButtonDialog(message, btnString, { this.onTimeUnavailableClicked() }, false)
    }

    private fun showServiceUnavailableDialog() {
        // Joins the service unavailable text and the refund note with a newline.
        val message = "${getString(R.string.order_basket_service_unavailable)}\n${getString(R.string.dinein_status_refund_alert_desc2)}"
        val btnString = getString(R.string.ok)

        this.showSingleButtonDialog(message, btnString, { this.onServiceUnavailableClicked() }, true)
    }

    private fun showBasketUnavailableDialog() {
        val message = getString(R.string.takeaway_basket_item_unavailable)
        // Clear all finishes the host with result code 4, and cancel finishes it with result code
        // 3.
        val clearAll = getString(R.string.takeaway_basket_clear_all)
        val cancel = getString(R.string.cancel)

        this.showCommonConfirmDialog(null, message, clearAll, cancel, { this.onBasketClearClicked() }, { this.onBasketCancelClicked() }, true)
    }

    private fun showOutOfStockDialog() {
        val message = getString(R.string.takeaway_basket_not_enough_stock)
        val btnString = getString(R.string.ok)

        // Tapping OK and dismissing the dialog both finish the host with result code 5, so every
        // way out of this dialog leaves the screen.
        this.showSingleButtonDialog(
            message,
            btnString,
            { this.onOutOfStockClicked() },
            ImageLoadingTimeControllerListener<Boolean> { this.onOutOfStockDialogDismissed() },
            true
        )
    }

    private fun showSingleButtonDialog(message: String?, btnString: String?, listener: View.OnClickListener, cancelable: Boolean) {
        // Overload without a dismiss listener.
        showSingleButtonDialog(message, btnString, listener, null, cancelable)
    }

    private fun showSingleButtonDialog(
        message: String?,
        btnString: String?,
        listener: View.OnClickListener,
        dismissListener: ImageLoadingTimeControllerListener<Boolean>?,
        cancelable: Boolean
    ) {
        val dialog = SingleButtonConfirmDialogFragment()
        val args = Bundle()
        args.putString("message", message)
        args.putString("btnString", btnString)
        dialog.arguments = args
        dialog.isCancelable = cancelable
        dialog.setOkListener(listener)
        dialog.setDismissListener(dismissListener)

        // This uses the fragment's own fragment manager, while other dialogs here use the
        // activity's; if it is null, no dialog is shown.
        fragmentManager?.beginTransaction()
            ?.add(dialog, SingleButtonConfirmDialogFragment::class.java.name)
            ?.commitAllowingStateLoss()
    }

    fun showCommonConfirmDialog(
        title: String?,
        message: String?,
        positiveBtnString: String,
        negativeBtnString: String,
        positiveListener: View.OnClickListener,
        negativeListener: View.OnClickListener,
        cancelable: Boolean
    ) {
        // Used for the basket and phone verification prompts; the title may be null.
        val dialog = CommonConfirmDialogFragment()
        val args = Bundle()
        args.putString("title", title)
        args.putString("message", message)
        args.putString("positiveBtnString", positiveBtnString)
        args.putString("negativeBtnString", negativeBtnString)
        dialog.arguments = args
        dialog.setPositiveClickListener(positiveListener)
        dialog.isCancelable = cancelable
        dialog.setNegativeClickListener(negativeListener)

        fragmentManager?.beginTransaction()
            ?.add(dialog, CommonConfirmDialogFragment::class.java.name)
            ?.commitAllowingStateLoss()
    }

    private fun showPhoneVerificationDialog(errorArguments: VoucherPreviewOrderErrorModel.ArgumentsModel) {
        val message = getString(R.string.order_error_phoneverification_exit)
        val ok = getString(R.string.ok)
        val cancel = getString(R.string.cancel)

        // OK opens the phone number verify screen with the number, area code and area code id from
        // the error; cancel does nothing, and the dialog cannot be cancelled by back or outside
        // touch.
        this.showCommonConfirmDialog(null, message, ok, cancel, {
            this.openPhoneNumberVerify(errorArguments.phoneNumber, errorArguments.phoneAreaCode, errorArguments.phoneAreaCodeId)
        }, { }, false)
    }

    private fun openLogin() {
        synchronized(this) {
            if (!pendingRequests.contains(REQUEST_FOR_LOGIN)) {
                pendingRequests.add(REQUEST_FOR_LOGIN)

                val intent = Intent(activity, ORLoginActivity::class.java)
                intent.putExtra("registerPhoneOnly", true)
                startActivityForResult(intent, REQUEST_FOR_LOGIN)
            } else {
                Log.w("Another request is under going: $REQUEST_FOR_LOGIN")
            }
        }
    }

    private fun openPhoneNumberVerify(phoneNumber: String, phoneAreaCode: String, phoneAreaCodeId: String) {
        synchronized(this) {
            if (!pendingRequests.contains(REQUEST_FOR_PHONE_NUMBER_VERIFY)) {
                pendingRequests.add(REQUEST_FOR_PHONE_NUMBER_VERIFY)

                val intent = Intent(activity, PhoneNoVerifyActivity::class.java)
                val bundle = Bundle()
                // phoneAreaCodeId must be a decimal integer string, since toInt throws
                // NumberFormatException otherwise.
                bundle.putInt("phoneAreaCodeId", phoneAreaCodeId.toInt())
                bundle.putString("phoneCode", phoneAreaCode)
                bundle.putString("phoneNum", phoneNumber)
                bundle.putString("verification_type", "dinein")
                intent.putExtras(bundle)
                startActivityForResult(intent, REQUEST_FOR_PHONE_NUMBER_VERIFY)
            } else {
                Log.w("Another request is under going: $REQUEST_FOR_PHONE_NUMBER_VERIFY")
            }
        }
    }

    private fun openPhoneVerification() {
        synchronized(this) {
            if (!pendingRequests.contains(REQUEST_FOR_PHONE_VERIFICATION)) {
                pendingRequests.add(REQUEST_FOR_PHONE_VERIFICATION)

                // Opens general phone verification without a prefilled number.
                val intent = Intent(activity, PhoneVerificationActivity::class.java)
                val bundle = Bundle()
                bundle.putString("verification_type", "dinein")
                intent.putExtras(bundle)
                startActivityForResult(intent, REQUEST_FOR_PHONE_VERIFICATION)
            } else {
                Log.w("Another request is under going: $REQUEST_FOR_PHONE_VERIFICATION")
            }
        }
    }

    private fun showOrderCompletedError(errorDetail: TakeAwayCheckOutModel.ExceptionDetailModel?) {
        // The order is marked completed and the basket reset before the dialog appears; OK opens
        // the order detail as a rescan entry.
        DineInBasketManager.getInstance().setServiceStatus(TASOrderStatusEnum.Completed.value())
        DineInBasketManager.getInstance().reset()

        val message = getString(R.string.dineine_error_ordercompleted)
        val btnString = getString(R.string.ok)

        showSingleButtonDialog(message, btnString, { this.onOrderCompletedClicked(errorDetail) }, false)
    }

    private fun showPaymentFailedError(errorDetail: TakeAwayCheckOutModel.ExceptionDetailModel?) {
        // Here the basket is reset before the status is set to PaymentFailed, the reverse of the
        // order in showOrderCompletedError; OK opens the order detail without the rescan flag.
        DineInBasketManager.getInstance().reset()
        DineInBasketManager.getInstance().setServiceStatus(TASOrderStatusEnum.PaymentFailed.value())

        val paymentSubmitted = getString(R.string.dinein_error_billsubmitted_incomplete)
        val contactOrder = getString(R.string.dinein_error_contactfororder)
        val message = "$paymentSubmitted\n$contactOrder"
        val btnString = getString(R.string.ok)

        showSingleButtonDialog(message, btnString, { this.onPaymentFailedClicked(errorDetail) }, false)
    }

    private fun checkoutButtonText(): String {
        // The plain confirm text is the default. It switches to the discount text only when some
        // gateway is PayPal, Alipay or MPGS and there is either a non-empty offer list or a promo
        // code; for example, an Alipay gateway with two offers gives the discount text, while the
        // same offers with no matching gateway keep the default.
        var buttonText = getString(R.string.dinein_fs_confirmcheckout)

        checkoutModel?.gateways?.run {
            var foundAvailableGateways = false

            for (gateway in this) {
                if (gateway.gateway == PaymentGateway.PayPal.value() || gateway.gateway == PaymentGateway.Alipay.value()
                    || gateway.gateway == PaymentGateway.MPGS.value()
                ) {
                    foundAvailableGateways = true
                }
            }

            if (foundAvailableGateways) {
                var menuOffersEmpty = true
                // A missing menuOffers value counts as empty, as does a null or zero-size offers
                // list.
                val menuOffers = viewModel?.menuOffers?.let { it.value }
                if (menuOffers != null) {
                    menuOffersEmpty = menuOffers.offers == null || menuOffers.offers?.size == 0
                }

                if (!menuOffersEmpty || viewModel?.promoCode?.value != null) {
                    buttonText = getString(R.string.dinein_fs_checkoutwithdiscount)
                }
            }
        }

        return buttonText
    }

    private fun clearCheckoutCode() {
        // Publishes an empty error map; when onLoadingChanged handles it, no key matches and the
        // bill-not-updated message is set.
        val errors = HashMap<Int, TakeAwayCheckOutModel>()
        viewModel?.checkoutErrors?.value = errors
    }

    //region Alert dialog callback
    private fun onOfflineDialogClicked() {
        // Allowing state loss lets the sheet close even after the activity saved its state.
        this.dismissAllowingStateLoss()
    }

    private fun onChooseRedeemClicked() {
        this.openRedeemPromoCode(null)
    }

    private fun onChooseCancelClicked() {
        this.removePromoCode()
    }

    private fun onTimeUnavailableClicked() {
        val intent = Intent()
        // The result codes set by these callbacks tell the host activity which dialog finished it:
        // 2 time unavailable, 1 service unavailable, 4 clear basket, 3 keep basket, 5 out of
        // stock.
        activity?.setResult(2, intent)
        activity?.finish()
    }

    private fun onServiceUnavailableClicked() {
        activity?.setResult(1)
        activity?.finish()
    }

    private fun onBasketClearClicked() {
        val intent = Intent()
        activity?.setResult(4, intent)
        activity?.finish()
    }

    private fun onBasketCancelClicked() {
        val intent = Intent()
        activity?.setResult(3, intent)
        activity?.finish()
    }

    private fun onOutOfStockClicked() {
        val intent = Intent()
        activity?.setResult(5, intent)
        activity?.finish()
    }

    private fun onOrderCompletedClicked(errorDetail: TakeAwayCheckOutModel.ExceptionDetailModel?) {
        // Nothing opens when no error detail was given.
        errorDetail?.let { this.openOrderDetailPage(it.orderSearchId, true) }
    }

    private fun onPaymentFailedClicked(errorDetail: TakeAwayCheckOutModel.ExceptionDetailModel?) {
        errorDetail?.let { this.openOrderDetailPage(it.orderSearchId, false) }
    }

    private fun onOutOfStockDialogDismissed() {
        val intent = Intent()
        activity?.setResult(5, intent)
        activity?.finish()
    }
    //endregion

    private fun openOrderDetailPage(orderSearchId: String?, isRescanQrCode: Boolean) {
        // Unlike openOrderDetail, this starts the screen without a result, without the
        // pendingRequests guard and without a basket reset, then presses back on the host activity
        // to close this flow.
        val intent = Intent(activity, EmenuOrderDetailActivity::class.java)
        val bundle = Bundle()
        arguments?.run {
            bundle.putString(
                "ReferrerPackageId",
                this.getString("ReferrerPackageId")
            )
        }
        bundle.putInt(
            "orderType",
            MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal
        )
        bundle.putString("orderSearchId", orderSearchId)
        bundle.putBoolean("isReScanQrCodeEntry", isRescanQrCode)
        intent.putExtras(bundle)
        startActivity(intent)
        activity?.onBackPressed()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // A cancel is normally followed by a dismiss, so cancelPendingRequests can run twice in
        // one close.
        viewModel?.cancelPendingRequests()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel?.cancelPendingRequests()
    }

    override fun onResume() {
        super.onResume()

        try {
            // The screen name is the SELFORDERBILL tag followed by the POI id; any exception from
            // tracking is swallowed so it cannot affect the sheet.
            AnalyticsTracker.getInstance().trackScreen(context, (GAScreenNameEnum.SELFORDERBILL.getGaTagName() + DineInBasketManager.getInstance().getPoiId()))
        } catch (e: Exception) {

        }
    }
}
