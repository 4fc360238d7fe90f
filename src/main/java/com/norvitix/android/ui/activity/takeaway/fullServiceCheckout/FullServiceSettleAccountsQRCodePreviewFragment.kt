/*
 * Asks the user to scan the table's payment QR code and returns the decoded result to the host
 * activity. A button launches the ZXing scanner, with extra flags taken from the arguments and
 * from checkoutModel. A scanned payload is posted to TakeAwayManager.decodeDineQrCode, and the
 * reply is checked against the table stored in DineInBasketManager. On a match, finishWithResult
 * sets RESULT_OK and closes the screen. A five-minute Handler timer, shared through
 * timeoutHandler, shows a not-received snackbar if no scan is started; it is cancelled when the
 * scanner opens and restarted when the scan is abandoned.
 */
package com.norvitix.android.ui.activity.takeaway.fullServiceCheckout

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar
import com.google.zxing.integration.android.IntentIntegrator
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.ApiManagerKt.handle499Error
import com.norvitix.android.network.manager.TakeAwayManager
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel
import com.norvitix.android.network.models.I499Model
import com.norvitix.android.network.models.OrderLockModel
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.emenu.activity.DineInScanQrCodeActivity
import com.norvitix.android.ui.activity.widget.NetworkImageView
import com.norvitix.android.ui.enums.DineInScanQrCodeTypeEnum
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import com.belritec.util.Log

import java.util.HashMap

import unnamed.AnalyticsTracker
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager
import unnamed.SnackbarBuilder

class FullServiceSettleAccountsQRCodePreviewFragment : NorviTixSuperFragment() {

    companion object {
        private const val ONE = 1
        /**
         * Used as the Message `what` for the timeout, so posting and removing must both use this
         * same value.
         */
        private const val ZERO = 0
        /**
         * Key for the decoded DecodeDineQrCodeResultModel in the result Intent; whoever receives
         * the result must read it with this key.
         */
        const val PAYMENT_QR_CODE_RESULT_KEY = "payment_qr_code_result"
        /**
         * 5 * 60 * 1000 = 300,000 ms of idle time before showNotReceivedDialog runs.
         */
        private const val TIMEOUT_MS: Long = 5 * 60 * 1000 // 5 mins in ms
    }

    /**
     * Filled from the "checkout_model" argument in loadData; while it is null, startScanner leaves
     * out the cash-payment extras.
     */
    private var checkoutModel: TakeAwayCheckOutModel? = null
    /**
     * Created in initView and set back to null in onDestroy; every use goes through ?., so calls
     * made outside that window do nothing.
     */
    private var timeoutHandler: Handler? = null

    /**
     * Inner so that it can read the fragment's isActive and call showNotReceivedDialog; the
     * no-argument Handler binds to the Looper of the thread that creates it.
     */
    inner class TimeoutHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // A message that arrives after the fragment stops being active is dropped without
            // showing anything.
            if (!isActive) {
                return
            }
            showNotReceivedDialog()
        }
    }
    /**
     * The handler must be created before restartTimeout, because a null timeoutHandler would make
     * the first timer a silent no-op.
     */
    override fun initView() {
        alignLoadingViewInConstraint()

        rootView.findViewById<Button>(R.id.bt_sanc_qr_code).setOnClickListener { startScanner() }
        rootView.findViewById<NetworkImageView>(R.id.iv_qr_code).
                loadImageRes(R.drawable.open_scanner)
        timeoutHandler = TimeoutHandler()
        restartTimeout()
    }

    override fun onResume() {
        super.onResume()
        // The screen name is the self-order checkout tag with the current POI id appended.
        AnalyticsTracker.getInstance().trackScreen(context, GAScreenNameEnum.SELFORDERCHECKOUT.gaTagName +
                DineInBasketManager.getInstance().getPoiId())
    }

    override fun loadData() {
        checkoutModel = arguments?.getParcelable("checkout_model")
    }

    /**
     * Builds and launches the scan intent, then stops the idle timer. If there are no arguments it
     * returns at once and the timer keeps running.
     */
    private fun startScanner() {
        val eventParams = arguments
        if (eventParams == null) {
            return
        }

        // Any analytics failure is swallowed so that it cannot stop the scanner from opening.
        try {
         AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.SelfOrder.gaTagName,GAActionNameEnum.SELFORDERQRSCAN.gaTagName,
                        "CityId:$mRegionID; POIID:${DineInBasketManager.getInstance().getPoiId()}; " +
                                "Sr:checkout; Mode:${DineInBasketManager.getInstance().getPoi()?.dineInInfo?.getModeForGA()}")
        } catch (ex : Exception) { }

        // Limits scanning to QR codes and opens DineInScanQrCodeActivity in place of the default
        // capture screen.
        val scanIntentInt = IntentIntegrator.forSupportFragment(this)
            .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
            .setCaptureActivity(DineInScanQrCodeActivity::class.java)
            .createScanIntent()

        scanIntentInt.putExtra("PROMPT_MESSAGE", getString(R.string.payment_qr_title))
        scanIntentInt.putExtra("scan_qr_coe_type", DineInScanQrCodeTypeEnum.Payment.ordinal)
        scanIntentInt.putExtra("QR_CODE_TITLE", getString(R.string.payment_qr_title))
        // This is true only when the "title" argument, copied from the activity's EXTRA_TITLE,
        // equals the checkout-with-discount string exactly.
        scanIntentInt.putExtra("has_offer",
            getString(R.string.dinein_fs_checkoutwithdiscount) == eventParams.getString("title"))

        if (checkoutModel != null) {
            if (checkoutModel!!.gateways != null) {
                // The cash extras are added only if at least one non-null gateway matches
                // PaymentGateway.Offline; a null or empty gateway list adds none.
                if (checkoutModel!!.gateways.any { gateway -> gateway != null && gateway.gateway == PaymentGateway.Offline.value()}) {
                    scanIntentInt.putExtra("has_cash_payment_method", true)
                    scanIntentInt.putExtra("orderSearchId", checkoutModel?.orderSearchId)
                    scanIntentInt.putExtra("order_lock_model", arguments?.getParcelable<OrderLockModel>(
                        "order_lock_model"))
                }
            }
        }

        startActivityForResult(scanIntentInt, IntentIntegrator.REQUEST_CODE)

        // The timer is stopped while the scanner is open; onActivityResult restarts it only when
        // the scan is abandoned.
        timeoutHandler?.removeMessages(ZERO)
    }

    /**
     * Only results for IntentIntegrator.REQUEST_CODE are handled; results for any other request
     * code are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

                    if (result != null && result.contents != null) {
                        decodeQrCode(result.contents)
                    } else {
                        Toast.makeText(
                                context,
                                R.string.qr_code_not_applicable,
                                Toast.LENGTH_LONG
                        ).show()
                    }
                }
                // The scanner's 101 result code is passed on unchanged to the host activity, which
                // then closes.
                101 -> {
                    activity?.setResult(101)
                    activity?.onBackPressed()
                }
                else -> {
                    // Any other code, including RESULT_CANCELED, restarts the five-minute timer.
                    restartTimeout()
                }
            }
        }
    }

    /**
     * Called only from TimeoutHandler; it shows a short snackbar and leaves the screen open.
     */
    private fun showNotReceivedDialog() {
        SnackbarBuilder(context, rootView).show(
                Snackbar.LENGTH_SHORT,
                getString(R.string.dinein_fs_billprepare_notreceive),
                null
        )
    }

    /**
     * Removing the pending message before posting keeps at most one timeout queued, so each
     * restart pushes the deadline back a full 300,000 ms.
     */
    private fun restartTimeout() {
        timeoutHandler?.removeMessages(ZERO)
        timeoutHandler?.sendEmptyMessageDelayed(ZERO, TIMEOUT_MS)
    }

    /**
     * Shows the loading view, posts the payload with region, country and POI ids to the decode
     * endpoint, and applies the reply. Every callback path hides the loading view again unless the
     * fragment is no longer active.
     */
    private fun decodeQrCode(data: String) {
        showLoadingView(View.VISIBLE)

        val params = HashMap<String, String>()
        params["regionId"] = mRegionID.toString()
        params["countryId"] = mCountryId.toString()
        params["data"] = data
        params["PoiID"] = DineInBasketManager.getInstance().getPoiId().toString()
        // Here analytics errors are logged rather than swallowed silently, so the decode request
        // is still sent.
        try {
            AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.SelfOrder.gaTagName,GAActionNameEnum.SELFORDERQRSUCCESS.gaTagName,
                    "CityId:$mRegionID; POIID:${DineInBasketManager.getInstance().getPoiId()}; " +
                            "Sr:QRScan; Mode:${DineInBasketManager.getInstance().getPoi()?.dineInInfo?.getModeForGA()}")
        } catch (ex : Exception) {
            Log.d("Error on GA: $ex")
        }

        TakeAwayManager.getInstance().decodeDineQrCode(params, object : IResponseHandler<DecodeDineQrCodeResultModel> {
            override fun onSuccess(statusCode: Int, logId: Int, byteResult: ByteArray?, dataResult: DecodeDineQrCodeResultModel?) {
                val activeFragment = this@FullServiceSettleAccountsQRCodePreviewFragment
                // A reply that arrives after the fragment stops being active is ignored, and the
                // loading view is left as it was.
                if (!activeFragment.isActive) return

                activeFragment.showLoadingView(View.GONE)

                if (dataResult != null) {
                    // requestTypeId 49 is accepted without comparing tables; 40 is accepted only
                    // when the reply has dine-in info; every other type is rejected as not
                    // applicable.
                    if (dataResult.requestTypeId == 49) {
                        finishWithResult(dataResult)
                    } else if (dataResult.requestTypeId == 40
                                && dataResult.poi?.dineInInfo !== null) {
                        // compare the scanned table with the one checked in to
                        val checkInModel = DineInBasketManager.getInstance().dineQrCodeResult
                        // With no stored check-in, the scanned table is accepted as it is.
                        if (checkInModel == null) {
                            finishWithResult(dataResult)
                        } else {
                            val checkInResult = checkInModel.poi?.dineInInfo
                            val scanResult = dataResult.poi?.dineInInfo

                            // If the stored check-in has no dine-in info, neither branch runs, so
                            // the user gets no result and no message.
                            if (checkInResult != null && scanResult != null) {
                                // referenceId, referenceIdType and tableName must all match. For
                                // example, equal ids with table names "A1" and "A2" still give the
                                // wrong-table error.
                                if (checkInResult.referenceId != scanResult.referenceId) {
                                    reportError(activeFragment.getString(R.string.dinein_fs_payment_error_wrongtable))
                                } else if (checkInResult.referenceIdType != scanResult.referenceIdType) {
                                    reportError(activeFragment.getString(R.string.dinein_fs_payment_error_wrongtable))
                                } else if (checkInResult.tableName != scanResult.tableName) {
                                    reportError(activeFragment.getString(R.string.dinein_fs_payment_error_wrongtable))
                                } else {
                                    // everything is valid
                                    finishWithResult(dataResult)
                                }
                            }
                        }
                    } else {
                        reportError(activeFragment.getString(R.string.qr_code_not_applicable))
                    }
                } else {
                    reportError(activeFragment.getString(R.string.qr_code_not_applicable))
                }
            }

            // Failures never close the screen; they only show a message, or hand the reply to
            // handle499Error.
            override fun onFailure(statusCode: Int, logId: Int, exception: Exception?, dataResult: DecodeDineQrCodeResultModel?) {
                val activeFragment = this@FullServiceSettleAccountsQRCodePreviewFragment
                if (!activeFragment.isActive) return
                activeFragment.showLoadingView(View.GONE)

                if (statusCode == 499) {
                    // Status 499 goes to handle499Error with the error body; if the host is not a
                    // NorviTixSuperActivity, nothing is shown.
                    activeFragment.norviTixSuperActivity?.let { handle499Error(it, dataResult as I499Model?) }
                } else {
                    // The status code picks the text: 504 gives the timeout text, 0 gives the
                    // network-unavailable message, 9999 the no-Wi-Fi title, -1 the
                    // network-unavailable title, and any other code the invalid-table text and
                    // receipt hint joined by two spaces.
                    val msg = when (statusCode) {
                        504 ->
                            activeFragment.getString(R.string.alert_request_timeout)
                        0 ->
                            activeFragment.getString(R.string.empty_network_unavailable_message)
                        9999 ->
                            activeFragment.getString(R.string.empty_wifi_no_connection_title)
                        -1 ->
                            activeFragment.getString(R.string.empty_network_unavailable_title)
                        else -> activeFragment.getString(R.string.dinein_qr_tableno_invalid) + "  " +
                                activeFragment.getString(R.string.dinein_qr_table_receipt_errorinvalid)
                    }

                    // Only 9999 and -1 use the no-network icon; all other codes use the error
                    // icon.
                    if (statusCode == 9999 || statusCode == -1)
                        SnackbarBuilder.showMessage(activeFragment.rootView, msg, R.drawable.no_network_toast_icon)
                    else SnackbarBuilder.showMessage(activeFragment.rootView, msg, R.drawable.common_toast_error)
                }
            }
        }, this)
    }

    private fun finishWithResult(result: DecodeDineQrCodeResultModel) {
        val intent = Intent().apply {
            putExtra(PAYMENT_QR_CODE_RESULT_KEY, result)
        }
        // The result is set before onBackPressed, so it is already recorded when the activity
        // finishes.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.onBackPressed()
    }

    /**
     * Keeps the user on this screen to scan again; the idle timer is not restarted.
     */
    private fun reportError(msg: String) {
        SnackbarBuilder.showMessage(rootView, msg, R.drawable.common_toast_error)
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_full_service_settle_accounts_qr_code_preview
    }

    override fun onDestroy() {
        super.onDestroy()

        // The pending timeout is removed so that it cannot fire after the fragment is destroyed.
        timeoutHandler?.removeMessages(ZERO)
        timeoutHandler = null
    }

    /** The booking preview's edit-time-slot click: runs the fragment's PlaybackStateCompat$CustomAction. */
    class RemoteActionCompatParcelizer(
        private val fragment: com.norvitix.android.ui.activity.bookingflow.BookingPreviewFragment
    ) : View.OnClickListener {
        /**
         * This is a nested class, not an inner one, so it holds no reference to the surrounding
         * fragment; it ignores the clicked view and acts only on the fragment given to its
         * constructor.
         */
        override fun onClick(view: View) {
            fragment.`PlaybackStateCompat$CustomAction`()
        }
    }
}
