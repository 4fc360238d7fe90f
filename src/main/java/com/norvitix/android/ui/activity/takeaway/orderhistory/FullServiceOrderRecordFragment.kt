/*
 * Shows the current full-service dine-in order record and decides what happens next: settling the
 * bill, starting a new order, rescanning a table QR code or leaving the screen. A view model
 * shared with the host activity supplies the order, offers, error and empty state as LiveData, and
 * initView attaches observers and button handlers to it, so onCreateView must inflate the binding
 * before calling initView. An error with code 417 carries an order status whose reason code, or
 * the status inside its detail, picks a dialog; those dialogs update DineInBasketManager before
 * opening the order detail screen. A table QR rescan goes from the scanner result to decodeQrCode,
 * which either reloads the record or opens payment. The pendingRequests set lets only one screen
 * per request code be open until onActivityResult removes that code.
 */
package com.norvitix.android.ui.activity.takeaway.orderhistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.norvitix.android.R
import com.norvitix.android.network.ApiManagerKt.handle499Error
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.TakeAwayManager
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel
import com.norvitix.android.network.models.I499Model
import com.norvitix.android.network.models.TASOrderStatusEnum
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.emenu.activity.CheckoutPaymentMethodsActivity
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment
import com.norvitix.android.ui.activity.qrcode.QRCodeScannerActivity
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment
import com.norvitix.android.ui.activity.sr1.list.NoResultType
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.FullServiceSettleAccountsDialog
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity
import com.norvitix.android.ui.activity.takeaway.orderhistory.viewmodel.FullServiceOrderRecordViewModel
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.DividerItemDecoration
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.norvitix.android.ui.enums.OrderErrorEnum
import com.belritec.util.Log

import java.util.Collections

import unnamed.AnalyticsTracker
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager
import unnamed.FragmentFullServiceOrderRecordBinding
import unnamed.SnackbarBuilder

/**
 * Order record screen. It reads the POI, the basket state and the QR result from the
 * DineInBasketManager singleton, and it writes status and resets back to that singleton on exit
 * and error paths.
 */
class FullServiceOrderRecordFragment : NorviTixSuperFragment() {
    /**
     * Assigned in onCreateView before initView reads it; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFullServiceOrderRecordBinding
    /**
     * Request codes whose screen has been started and whose result has not yet returned.
     * launchQrScanner and openCheckoutPayment check and add a code inside a block synchronized on
     * the fragment, and onActivityResult removes it. A second tap while the screen is open
     * therefore only logs a warning.
     */
    private val pendingRequests: MutableSet<Int> =
        Collections.synchronizedSet(HashSet<Int>())

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_full_service_order_record
    }

    /**
     * Called from onCreateView after the binding exists. All observers use the view lifecycle
     * owner, so they detach when the view is destroyed and are attached again on the next
     * inflation.
     */
    override fun initView() {
        context?.let { ctx ->
            binding.recyclerView.setLayoutManager(LinearLayoutManager(ctx))
            binding.recyclerView.addItemDecoration(
                DividerItemDecoration(
                    ctx,
                    RecyclerView.VERTICAL
                )
            )
        }
        // When the fragment has no activity, viewModel is null and no error or empty observers are
        // attached.
        viewModel?.let { vm ->
            vm.getHasError().observe(getViewLifecycleOwner(), { hasError ->
                if (hasError) {
                    // Only code 417 is handled from errorOrder. Any other code shows the generic
                    // connection error with a retry.
                    if (vm.errorCode == 417) {
                        // The top-level status is stored first, so it is recorded even when no
                        // dialog follows.
                        vm.errorOrder.getValue()?.let { orderStatus ->
                            orderStatus.status?.let { status ->
                                DineInBasketManager.getInstance().setServiceStatus(status)
                            }
                            val errorCode = orderStatus.reasonCode
                            val detail = orderStatus.detail
                            // The reason code picks the dialog. Either table error asks for a
                            // rescan, the completed and payment-failed codes get their own
                            // dialogs, and any other code falls back to the status inside detail.
                            if ((errorCode == OrderErrorEnum.ApiErrorQSTableNameNotAvailable.value() || errorCode == OrderErrorEnum.ApiErrorQSMissingTableInfo.value())) {
                                showInvalidTableDialog()
                            } else if (errorCode == OrderErrorEnum.ApiErrorFSOrderHasBeenCompletedException.value()) {
                                showOrderCompletedError(detail)
                            } else if (errorCode == OrderErrorEnum.OrderPaymentFailedException.value()) {
                                showBillIncompleteError(detail)
                            } else {
                                // In the fallback, the detail's status is stored again. Completed,
                                // or any of the five cancel or decline statuses, opens a dialog;
                                // any other status shows nothing.
                                detail?.let { det ->
                                    det.status?.let { status ->
                                        DineInBasketManager.getInstance().setServiceStatus(status)
                                        if (status == TASOrderStatusEnum.Completed.value()) {
                                            showOrderCompletedError(detail)
                                        } else if (status == TASOrderStatusEnum.AutoDeclined.value() || status == TASOrderStatusEnum.CancelledByBBO.value() || status == TASOrderStatusEnum.DeclinedByMerchant.value() || status == TASOrderStatusEnum.CancelledByMerchant.value() || status == TASOrderStatusEnum.CancelledByUser.value()) {
                                            showCancelledError(det)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // The error view is placed in R.id.container, and retry calls refresh on
                        // the view model.
                        showConnectionError(
                            R.id.container,
                            vm.errorCode
                        ) { vm.refresh() }
                    }
                }
            })
            // An empty record adds the no-result screen. A later false value does not remove it.
            vm.isEmpty.observe(getViewLifecycleOwner(), { hasNoOrder ->
                if (hasNoOrder) {
                    showNoResultFragment()
                }
            })
        }
        // Tracking runs inside a try, so an analytics exception is only logged and the checkout
        // flow still runs.
        binding.checkoutButton.setOnClickListener {
            try {
                AnalyticsTracker.getInstance().trackEvent(
                    context,
                    GAActionGroupEnum.SelfOrder.getGaTagName(),
                    GAActionNameEnum.SELFORDERCHECKOUT.getGaTagName(),
                    "CityId:$mRegionID; POIID:${DineInBasketManager.getInstance().getSelectedPoiId()}; Sr:record; Mode:${DineInBasketManager.getInstance().getPoi()?.dineInInfo?.getModeForGA()}"
                )
            } catch (e: Exception) {
                Log.d("error on GA: $e")
            }
            handleOrderStatus()
        }
        // Leaving the record depends on the order status. While the bill is being prepared or
        // payment has failed, a notice is shown. A completed order offers a new order. Any other
        // status tracks the event and exits. With no order loaded, the tap does nothing.
        binding.recordButton.setOnClickListener {
            viewModel?.let { vm ->
                vm.order?.value?.let { checkoutModel ->
                    if (TASOrderStatusEnum.FullServicePreparingBill.value() == checkoutModel.status ||
                        TASOrderStatusEnum.PaymentFailed.value() == checkoutModel.status
                    ) {
                        showBillSubmittedDialog()
                    } else if (TASOrderStatusEnum.Completed.value() == checkoutModel.status) {
                        showOrderCompletedDialog()
                    } else {
                        trackAndExit()
                    }
                }
            }
        }
        // When the auto-show flag is set, the settle dialog opens on the first non-null order.
        // Removing the key from the arguments stops it from opening again on later updates or when
        // the view is recreated.
        viewModel?.order?.let { liveData ->
            liveData.observe(getViewLifecycleOwner(), { checkoutModel ->
                if (checkoutModel != null) {
                    arguments?.let { arguments ->
                        if (arguments.getBoolean(AUTO_SHOW_SETTLE_ACCOUNTS_KEY)) {
                            arguments.remove(AUTO_SHOW_SETTLE_ACCOUNTS_KEY)
                            handleOrderStatus()
                        }
                    }
                }
            })
        }
        // The summary sentence with its privacy and terms phrases turned into links by
        // buildTermsText.
        binding.setSummaryText(buildTermsText())
    }

    /**
     * Reloads through the shared view model. The observers above react to the new order, error or
     * empty state.
     */
    override fun loadData() {
        viewModel?.refresh()
    }

    /**
     * Inflating through DataBindingUtil lets the layout bind to viewModel. Making this fragment
     * the lifecycle owner lets LiveData in layout expressions update the views. rootView is set
     * here because the snackbars shown later are anchored to it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            getRootViewLayoutId(),
            container,
            false
        )
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        rootView = binding.getRoot()
        initView()
        return binding.getRoot()
    }

    /**
     * Any status other than Completed opens the settle dialog; Completed offers a new order
     * instead. With no order loaded, nothing happens.
     */
    private fun handleOrderStatus() {
        viewModel?.let { vm ->
            vm.order?.value?.let { checkoutModel ->
                if (checkoutModel.status != TASOrderStatusEnum.Completed.value()) {
                    showSettleAccountsDialog()
                } else {
                    showOrderCompletedDialog()
                }
            }
        }
    }

    /**
     * Unlike exitOrderRecord, this keeps the stored QR result and only resets the basket on the
     * non-home path.
     */
    private fun trackAndExit() {
        activity?.let { act ->
            try {
                AnalyticsTracker.getInstance().trackEvent(
                    context,
                    GAActionGroupEnum.SelfOrder.getGaTagName(),
                    GAActionNameEnum.SELFORDER.getGaTagName(),
                    "CityID:$mRegionID; POIID:${DineInBasketManager.getInstance().getPoiId()}; Sr:record; Mode:${DineInBasketManager.getInstance().getPoi()?.dineInInfo?.getModeForGA()}"
                )
            } catch (e: Exception) {
                // Analytics failures are ignored
            }

            // The entry_point extra of the host activity's intent picks the exit. "home" replaces
            // this screen with scan-to-order; anything else, including a missing extra, returns to
            // the caller.
            if ("home" == act.getIntent().getStringExtra("entry_point")) {
                openScan2Order()
            } else {
                DineInBasketManager.getInstance().reset()
                // Result 1010 is set before going back, so it is already in place if the activity
                // finishes.
                act.setResult(1010)
                act.onBackPressed()
            }
        }
    }

    /**
     * Clears the stored QR result, then always resets the basket before picking the same two exits
     * as trackAndExit.
     */
    private fun exitOrderRecord() {
        DineInBasketManager.getInstance().setDineQrCodeResult(null)
        activity?.let<FragmentActivity, Unit> { act ->
            DineInBasketManager.getInstance().reset()
            if ("home" == act.getIntent().getStringExtra("entry_point")) {
                openScan2Order()
            } else {
                act.setResult(1010)
                act.onBackPressed()
            }
        }
    }

    /**
     * Passes the current POI and the mode argument 3 to Scan2OrderActivity, then finishes the host
     * activity so the record screen does not stay beneath it.
     */
    private fun openScan2Order() {
        val intent = Intent(activity, Scan2OrderActivity::class.java)
        intent.putExtras(
            Scan2OrderActivity.createArguments(
                DineInBasketManager.getInstance().getPoi(),
                3
            )
        )
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Hands the current offers and order to the settle dialog as parcelables, along with the
     * from-order-detail flag and the referrer id. The dialog is added through the activity's
     * fragment manager, tagged with its class name. Because commit is used, this must run before
     * the activity saves its state.
     */
    private fun showSettleAccountsDialog() {
        val fragment = FullServiceSettleAccountsDialog()
        // Missing arguments count as not coming from order detail.
        val isFromOrderDetail = arguments?.let { arguments ->
            arguments.getBoolean(FROM_ORDER_DETAIL_KEY)
        } ?: false
        fragment.setArguments(Bundle().apply {
            putParcelable("menu_offer_model", viewModel?.let { vm ->
                vm.offers?.getValue()
            })
            putParcelable("checkout_model", viewModel?.let { vm ->
                vm.order?.getValue()
            })
            putBoolean(FROM_ORDER_DETAIL_KEY, isFromOrderDetail)
            // ReferrerPackageId is copied only when arguments exist; if the key is absent, a null
            // string is stored.
            arguments?.let { arguments -> putString(
                "ReferrerPackageId",
                arguments.getString("ReferrerPackageId")
            ) }
        })
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(fragment as Fragment, FullServiceSettleAccountsDialog::class.java.getName())
            ?.commit()
    }

    /**
     * Pressing back reloads the record so the latest bill status is shown.
     */
    private fun showBillSubmittedDialog() {
        showSingleConfirmButtonDialog(
            getString(R.string.dinein_order_record_bill_submitted_title),
            getString(R.string.back)
        ) { loadData() }
    }

    /**
     * Confirming starts a new order through exitOrderRecord, which clears the QR result and the
     * basket.
     */
    private fun showOrderCompletedDialog() {
        showSingleConfirmButtonDialog(
            getString(R.string.dineine_error_ordercompleted),
            getString(R.string.dinein_orderrecord_empty_startneworder)
        ) { exitOrderRecord() }
    }

    /**
     * The resource language key picks the page variant for each link. tc, sc and tc-tw share one
     * variant. th has its own privacy page but uses the default terms page. Every other key gets
     * the default pages.
     */
    private fun buildTermsText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder(getString(R.string.dinein_fs_checkout_tnc))
        val language = getString(R.string.name_lang_dict_key)
        val privacyText = getString(R.string.dinein_checkout_tnc_privacy)
        val privacyUrl = when (language) {
            "tc", "sc", "tc-tw" -> "https://www.restaurant-app.example/info/tnc/pp-tc.html"
            "th" -> "https://www.restaurant-app.example/info/tnc/pp-th.html"
            else -> "https://www.restaurant-app.example/info/tnc/pp-en.html"
        }
        linkifyTerms(builder, privacyText, privacyUrl)
        val termsText = getString(R.string.dinein_checkout_tnc_tnc)
        val termsUrl = when (language) {
            "tc", "sc", "tc-tw" -> "https://www.restaurant-app.example/info/tnc/terms-of-ordering-service-tc.html"
            else -> "https://www.restaurant-app.example/info/tnc/terms-of-ordering-service-en.html"
        }
        linkifyTerms(builder, termsText, termsUrl)
        return builder
    }

    /**
     * Only the first occurrence of the phrase is linked, and a phrase missing from the sentence
     * gets no link. For example, a 6-character phrase at index 10 spans characters 10 to 15,
     * because the end index 16 is exclusive. INCLUSIVE_EXCLUSIVE extends the span to text inserted
     * at its start but not at its end.
     */
    private fun linkifyTerms(
        builder: SpannableStringBuilder,
        text: String,
        url: String
    ) {
        val index = builder.indexOf(text)
        if (index != -1) {
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(v: View) {
                        startActivity(WebViewActivity.createCommonIntent(activity, url))
                    }

                    // Draws the link in R.color.dgy without an underline, so it looks like
                    // coloured plain text. Without a context, the default link colour is kept.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        context?.let { ds.setColor(ContextCompat.getColor(it, R.color.dgy)) }
                        ds.isUnderlineText = false
                    }
                },
                index,
                index + text.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * commitAllowingStateLoss lets this run from the empty-state observer even after state is
     * saved. Closing the empty screen finishes the activity.
     */
    private fun showNoResultFragment() {
        val fragment = NoResultFragment.newInstanceWithListener(
            0,
            NoResultType.EMPTY_ORDER_RECORD
        ) { activity?.finish() }
        childFragmentManager.beginTransaction().add(R.id.container, fragment as Fragment)
            .commitAllowingStateLoss()
    }

    /**
     * The stored QR result is cleared first, so the old table data is not reused. OK starts the
     * scanner with the table slip hint, and Cancel goes back.
     */
    private fun showInvalidTableDialog() {
        DineInBasketManager.getInstance().setDineQrCodeResult(null)
        showCommonConfirmDialog(
            getString(R.string.dinein_qr_tableno_invalid),
            getString(R.string.dinein_qr_table_slip),
            getString(R.string.ok),
            getString(R.string.cancel),
            { launchQrScanner(getString(R.string.dinein_qr_table_slip)) },
            { activity?.onBackPressed() },
            false,
            null
        )
    }

    /**
     * The same request code, 49374, starts the scan and is matched in onActivityResult. The ZXing
     * intent is limited to QR codes and uses QRCodeScannerActivity as the capture screen. The
     * prompt, slip and error texts are passed as extras.
     */
    private fun launchQrScanner(tableSlip: String) {
        synchronized(this@FullServiceOrderRecordFragment) {
            if (!pendingRequests.contains(49374)) {
                pendingRequests.add(49374)
                DineInBasketManager.getInstance().setDineQrCodeResult(null)
                val intent =
                    IntentIntegrator.forSupportFragment(this@FullServiceOrderRecordFragment)
                        .setDesiredBarcodeFormats("QR_CODE")
                        .setCaptureActivity(QRCodeScannerActivity::class.java)
                        .createScanIntent()
                intent.putExtra(
                    "PROMPT_MESSAGE",
                    getString(R.string.themlisting_dinein_qr_scanner_title)
                )
                intent.putExtra("scannerSlipMessage", tableSlip)
                intent.putExtra(
                    "errorMessage",
                    getString(R.string.dinein_qr_tableno_invalid)
                )
                startActivityForResult(intent, 49374)
                return
            }
            Log.w("Another request is under going: 49374")
        }
    }

    /**
     * The request code is removed before any branch runs, so a new launch is allowed again
     * whatever the outcome.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        pendingRequests.remove(requestCode)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 49374) {
            // OK with empty contents shows a toast and goes back. OK with contents decodes the
            // code. Any other result shows the invalid-table dialog again, so the user can rescan
            // or cancel.
            if (resultCode == Activity.RESULT_OK) {
                val scanResult: IntentResult =
                    IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                if (scanResult.getContents() == null) {
                    Toast.makeText(
                        activity,
                        R.string.qr_code_not_applicable,
                        Toast.LENGTH_LONG
                    ).show()
                    activity?.onBackPressed()
                } else {
                    val contents = scanResult.getContents()
                    decodeQrCode(contents)
                }
            } else {
                showInvalidTableDialog()
            }
        } else if (requestCode == 1110) {
            // A successful payment result with data resets the basket and opens the order detail
            // by orderSearchId, not as a rescan entry.
            if (resultCode == Activity.RESULT_OK && data != null) {
                DineInBasketManager.getInstance().reset()
                openOrderDetail(data.getStringExtra("orderSearchId"), false)
            }
        }
    }

    /**
     * Shows the loading view and sends region, country, POI id and the raw scanned text to
     * decodeDineQrCode. Both callbacks check isActive before touching the view and hide the
     * loading view first.
     */
    private fun decodeQrCode(code: String) {
        showLoadingView(View.VISIBLE)
        val params: MutableMap<String, String> = HashMap()
        params["regionId"] = mRegionID.toString()
        params["countryId"] = mCountryId.toString()
        params["PoiID"] = DineInBasketManager.getInstance().getPoiId().toString()
        params["code"] = code
        TakeAwayManager.getInstance().decodeDineQrCode(params, object : IResponseHandler<DecodeDineQrCodeResultModel> {
            fun handleDecodeSuccess(
                responseCode: Int,
                requestId: Int,
                rawData: ByteArray?,
                data: DecodeDineQrCodeResultModel?
            ) {
                if (isActive()) {
                    showLoadingView(View.GONE)
                    // A result without poi or dineInInfo is rejected before anything is stored, so
                    // the cleared QR result stays cleared.
                    if (data?.poi == null || data.poi.dineInInfo == null) {
                        SnackbarBuilder.showMessage(
                            rootView,
                            getString(R.string.dinein_fs_error_tableqrinvalid),
                            R.drawable.common_toast_error
                        )
                        return
                    }
                    // The result is stored before branching, so it stays in the basket even when
                    // the type falls to the else branch. requestTypeId 38 reloads the record and
                    // 40 opens payment with this result.
                    DineInBasketManager.getInstance().setDineQrCodeResult(data)
                    when (data.requestTypeId) {
                        38 -> {
                            loadData()
                        }

                        40 -> {
                            openCheckoutPayment(data)
                        }

                        else -> {
                            SnackbarBuilder.showMessage(
                                rootView,
                                getString(R.string.dinein_fs_error_tableqrinvalid),
                                R.drawable.common_toast_error
                            )
                        }
                    }
                }
            }

            fun handleDecodeFailure(
                responseCode: Int,
                requestId: Int,
                throwable: Exception?,
                data: DecodeDineQrCodeResultModel?
            ) {
                if (isActive()) {
                    showLoadingView(View.GONE)
                    // Code 499 goes to the shared handler with the body cast to I499Model. The
                    // other codes pick a message: 504 timeout, 0 network-unavailable message, -1
                    // network-unavailable title, 9999 no-wifi title, and anything else the
                    // invalid-table text.
                    if (responseCode == 499) {
                        getNorviTixSuperActivity()?.let { activity ->
                            handle499Error(activity, data as I499Model?)
                        }
                    } else {
                        val message = when (responseCode) {
                            504 -> {
                                getString(R.string.alert_request_timeout)
                            }

                            0 -> {
                                getString(R.string.empty_network_unavailable_message)
                            }

                            -1 -> {
                                getString(R.string.empty_network_unavailable_title)
                            }

                            9999 -> {
                                getString(R.string.empty_wifi_no_connection_title)
                            }

                            else -> {
                                getString(R.string.dinein_qr_tableno_invalid)
                            }
                        }
                        // Only -1 and 9999 get the no-network icon. Every other code, including 0
                        // and 504, gets the error icon.
                        val resId =
                            if (responseCode != -1 && responseCode != 9999) R.drawable.common_toast_error else R.drawable.no_network_toast_icon
                        SnackbarBuilder.showMessage(rootView, message, resId)
                    }
                }
            }

            // Both interface callbacks only forward their arguments to the helper functions above.
            override fun onSuccess(
                responseCode: Int,
                requestId: Int,
                rawData: ByteArray?,
                data: DecodeDineQrCodeResultModel?
            ) {
                handleDecodeSuccess(
                    responseCode,
                    requestId,
                    rawData,
                    data as DecodeDineQrCodeResultModel?
                )
            }

            override fun onFailure(
                responseCode: Int,
                requestId: Int,
                throwable: Exception?,
                data: DecodeDineQrCodeResultModel?
            ) {
                handleDecodeFailure(
                    responseCode,
                    requestId,
                    throwable,
                    data as DecodeDineQrCodeResultModel?
                )
            }
        }, this)
    }

    /**
     * Uses the same single-launch guard as the scanner, with request code 1110. requireArguments
     * throws IllegalStateException when the fragment has no arguments, unlike the other argument
     * reads here, which allow null.
     */
    private fun openCheckoutPayment(model: DecodeDineQrCodeResultModel?) {
        synchronized(this@FullServiceOrderRecordFragment) {
            if (!pendingRequests.contains(1110)) {
                pendingRequests.add(1110)
                val intent = Intent(activity, CheckoutPaymentMethodsActivity::class.java)
                arguments?.let { intent.putExtra("ReferrerPackageId", it.getString("ReferrerPackageId")) }
                intent.putExtra("checkout_type", "dinein")
                intent.putExtra("code", DineInBasketManager.getInstance().getCheckoutCode())
                intent.putExtra("poiModel", DineInBasketManager.getInstance().getPoi())
                intent.putExtra("payment_qr_code_result", model)
                intent.putExtra("searchParams", requireArguments().getSerializable("searchParams"))
                startActivityForResult(intent, 1110)
                return
            }
            Log.w("Another request is under going: 1110")
        }
    }

    /**
     * Opens the order detail with the Dinein ordinal as orderType and the rescan flag, then
     * triggers back on the host activity.
     */
    private fun openOrderDetail(orderSearchId: String?, isReScanQrCodeEntry: Boolean) {
        val intent = Intent(activity, EmenuOrderDetailActivity::class.java)
        val bundle = Bundle()
        arguments?.let { bundle.putString("ReferrerPackageId", it.getString("ReferrerPackageId")) }
        bundle.putInt(
            "orderType",
            MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal
        )
        bundle.putString("orderSearchId", orderSearchId)
        bundle.putBoolean("isReScanQrCodeEntry", isReScanQrCodeEntry)
        intent.putExtras(bundle)
        startActivity(intent)
        activity?.onBackPressed()
    }

    /**
     * Marks the service Completed and resets the basket before the dialog. OK opens the detail as
     * a rescan entry (true), unlike the cancelled and payment-failed dialogs. With no model, OK
     * opens nothing.
     */
    private fun showOrderCompletedError(model: TakeAwayCheckOutModel.ExceptionDetailModel?) {
        DineInBasketManager.getInstance().setServiceStatus(TASOrderStatusEnum.Completed.value())
        DineInBasketManager.getInstance().reset()
        showSingleConfirmButtonDialog(
            getString(R.string.dineine_error_ordercompleted),
            getString(R.string.ok),
            { model?.let { m -> openOrderDetail(m.orderSearchId, true) } },
            false
        )
    }

    /**
     * Cancelled and declined orders are also stored with the Completed status before the basket is
     * reset.
     */
    private fun showCancelledError(model: TakeAwayCheckOutModel.ExceptionDetailModel?) {
        DineInBasketManager.getInstance().setServiceStatus(TASOrderStatusEnum.Completed.value())
        DineInBasketManager.getInstance().reset()
        showSingleConfirmButtonDialog(
            getString(R.string.takeaway_status_cancelled),
            getString(R.string.ok),
            { model?.let { m -> openOrderDetail(m.orderSearchId, false) } },
            false
        )
    }

    /**
     * Here the basket is reset before PaymentFailed is set, the reverse of the two dialogs above.
     * The shown message joins two strings with a newline.
     */
    private fun showBillIncompleteError(model: TakeAwayCheckOutModel.ExceptionDetailModel?) {
        DineInBasketManager.getInstance().reset()
        DineInBasketManager.getInstance().setServiceStatus(TASOrderStatusEnum.PaymentFailed.value())
        showSingleConfirmButtonDialog(
            getString(R.string.dinein_error_billsubmitted_incomplete) + "\n" +
                    getString(R.string.dinein_error_contactfororder),
            getString(R.string.ok),
            { model?.let { m -> openOrderDetail(m.orderSearchId, false) } },
            false
        )
    }

    /**
     * The POI id is appended to the screen name, so each restaurant is tracked under its own
     * screen name.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(
            context,
            GAScreenNameEnum.SELFORDERRECORD.getGaTagName() + DineInBasketManager.getInstance().getPoiId()
        )
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and it
     * outlives this fragment's view. Being lazy, the first read fixes the value; a read before the
     * fragment is attached stores null for the rest of the fragment's life.
     */
    val viewModel: FullServiceOrderRecordViewModel? by lazy {
        activity?.let { act ->
            ViewModelProvider(act)
                .get(FullServiceOrderRecordViewModel::class.java)
        }
    }

    /**
     * Argument keys read from this fragment's arguments. FROM_ORDER_DETAIL_KEY is also passed on
     * to the settle dialog.
     */
    companion object {
        const val AUTO_SHOW_SETTLE_ACCOUNTS_KEY =
            "is_auto_show_settle_accounts_page"
        const val FROM_ORDER_DETAIL_KEY = "is_from_order_detail_page"
        const val DEFAULT_ENTRY_MODE = 4
        @JvmField
        val LOADING_HIDDEN = 8
    }
}
