/*
 * Runs a dine-in QR scanning screen: a capture manager decodes barcodes continuously from the
 * decorated barcode view, while the fragment arguments decide which prompt, payment hints, error
 * snackbar and menu appear. A menu item switches between the scanner and a PIN entry layout by
 * cross-fading them. The last animator is kept so that a new switch can finish it first. The
 * cash-payment button logs an analytics event and then opens a confirm dialog, which opens the
 * order detail screen when an order lock model was passed in. Resume, pause and destroy are passed
 * on to the capture manager.
 */
package com.norvitix.android.ui.activity.emenu.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.norvitix.android.R
import com.norvitix.android.network.models.OrderLockModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment
import com.norvitix.android.ui.activity.qrcode.QrCodeUserGuideBottomSheetDialog
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity
import com.norvitix.android.ui.activity.widget.ORViewfinderView
import com.norvitix.android.ui.activity.widget.VerifyEditText
import com.norvitix.android.ui.enums.DineInScanQrCodeTypeEnum
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum
import unnamed.AnalyticsTracker
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager
import com.norvitix.android.ui.activity.qrcode.ORCaptureManager
import unnamed.StringUtils
import unnamed.SnackbarBuilder

class DineInScanQrCodeFragment : NorviTixSuperFragment() {

    /**
     * initView looks up this field and topBarBarcodeView by the same id, so both refer to one
     * scanner view. The menu toggle reads this field's alpha to tell which side is showing.
     */
    private lateinit var barcodeView: DecoratedBarcodeView
    private lateinit var promptMessageView: TextView
    /**
     * Capture manager that drives decoding. It stays null when no host activity exists during
     * initView, and then the lifecycle forwards below do nothing.
     */
    private var topAppBar: ORCaptureManager? = null
    /**
     * Holds the most recent swap animation, so the next menu tap can end it before it reads alpha.
     */
    private var currentAnimator: AnimatorSet? = null
    private lateinit var pinLayout: LinearLayout
    private lateinit var pinEditText: VerifyEditText
    /**
     * Read from the arguments in loadData. The offline dialog only navigates when this is
     * non-null.
     */
    private var orderLockModel: OrderLockModel? = null
    private lateinit var viewfinderView: ORViewfinderView
    private lateinit var topBarBarcodeView: DecoratedBarcodeView

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_scan_qr_code
    }

    override fun initView() {
        barcodeView = rootView.findViewById(R.id.zxing_barcode_scanner)
        promptMessageView = rootView.findViewById(R.id.top_prompt_message)
        pinLayout = rootView.findViewById(R.id.pin_layout)
        pinLayout.visibility = View.GONE
        pinEditText = rootView.findViewById(R.id.verifyEditTex)
        viewfinderView = rootView.findViewById(R.id.zxing_viewfinder_view)
        topBarBarcodeView = rootView.findViewById(R.id.zxing_barcode_scanner)
        // The manager is set up to keep scanning after each result, with the missing-permission
        // dialog turned off, and decode() starts decoding right away.
        val mContext = norviTixSuperActivity
        if (mContext != null) {
            topAppBar = ORCaptureManager(mContext, topBarBarcodeView)
            topAppBar?.initializeFromIntent(mContext.intent, arguments)
            topAppBar?.setShowMissingCameraPermissionDialog(false)
            topAppBar?.setKeepScanning(true)
            topAppBar?.decode()
        }

        val fragmentArguments = arguments
        fragmentArguments?.let {
            // The cash hint shows only when the scan type ordinal equals Payment and the cash flag
            // is true. A missing boolean reads as false. The offer remark is set only inside that
            // branch.
            if (it.getInt(SCAN_QR_TYPE_KEY) == DineInScanQrCodeTypeEnum.Payment.ordinal && it.getBoolean(HAS_CASH_PAYMENT_KEY)) {
                rootView.findViewById<View>(R.id.layout_payment_cash_payment_prompt).visibility = View.VISIBLE
                if (it.getBoolean(HAS_OFFER_KEY, false)) {
                    rootView.findViewById<View>(R.id.offer_remark).visibility = View.VISIBLE
                } else {
                    rootView.findViewById<View>(R.id.offer_remark).visibility = View.GONE
                }
            } else {
                rootView.findViewById<View>(R.id.layout_payment_cash_payment_prompt).visibility = View.GONE
            }

            // The viewfinder keeps its own slip text unless a non-empty message is supplied.
            if (!StringUtils.isEmpty(it.getString("scannerSlipMessage"))) {
                viewfinderView.setScannerSlipMessage(it.getString("scannerSlipMessage"))
            }
        }

        bindClickListeners()
        // A missing key or missing arguments gives null, which turns the options menu off, so the
        // scan/PIN toggle is never offered.
        val isShowPin = arguments?.getBoolean(SHOW_PIN_MENU_KEY)
        if (isShowPin == true) {
            setHasOptionsMenu(true)
        } else {
            setHasOptionsMenu(false)
        }
    }

    /**
     * Uses promptMessageView, so initView must have run first.
     */
    override fun loadData() {
        orderLockModel = arguments?.getParcelable("order_lock_model")
        val defaultPromptMessage: String? = arguments?.getString("PROMPT_MESSAGE")
        if (!defaultPromptMessage.isNullOrEmpty()) {
            promptMessageView.visibility = View.VISIBLE
            promptMessageView.text = defaultPromptMessage
        } else {
            promptMessageView.visibility = View.GONE
        }

        // When arguments are null the left side is null, which never equals the ordinal, so no
        // guide is shown.
        if (arguments?.getInt(SCAN_QR_TYPE_KEY) == DineInScanQrCodeTypeEnum.Payment.ordinal) {
            if (ProfileStore.showQrCodeGuide()) {
                showQrCodeGuide()
            }
        }

        val errorMsg = arguments?.getString("errorMessage")
        if (!errorMsg.isNullOrEmpty()) {
            SnackbarBuilder.showMessage(rootView, errorMsg, R.drawable.common_toast_error)
        }
    }

    fun bindClickListeners() {
        // When the PIN is complete, only a toast with the entered result is shown.
        pinEditText.setInputCompleteListener { view, result ->
            Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
        }

        rootView.findViewById<View>(R.id.cash_payment).setOnClickListener {
            // Tracking failures are swallowed so that the dialog still opens. The label takes the
            // form "CityId:<region>; POIID:<poi>; Sr:QRScan; Mode:<mode>".
            try{
                AnalyticsTracker.getInstance()
                    .trackEvent(context,GAActionGroupEnum.SelfOrder.gaTagName,GAActionNameEnum.SELFORDERPAYCASH.gaTagName,"CityId:$mRegionID; POIID:${DineInBasketManager.getInstance().getPoiId()}; " +
                        "Sr:QRScan; Mode:${DineInBasketManager.getInstance().getPoi()?.dineInInfo?.modeForGA}" )
            } catch (e:Exception){
                //tolerant for tracking error, do nothing here
            }

            showOfflineDialog()
        }

        // Closing ends the whole host activity, not just this fragment.
        rootView.findViewById<View>(R.id.closeButton).setOnClickListener {
            activity?.finish()
        }
    }

    private fun showOfflineDialog() {
        // The lambda passed here builds the detail intent. If orderLockModel is null it does
        // nothing, and it passes on ReferrerPackageId, the order search id, the Dinein order type
        // ordinal and the region id.
        showCommonConfirmDialog(null, getString(R.string.dinein_fs_qr_offline_popup),
            getString(R.string.button_continue), getString(R.string.cancel), {
                orderLockModel?.let {
                    val intent = Intent(context, EmenuOrderDetailActivity::class.java)
                    val bundle = Bundle()
                    arguments?.let { fArguments ->
                        bundle.putString("ReferrerPackageId", fArguments.getString("ReferrerPackageId"))
                    }
                    bundle.putString("orderSearchId", it.orderSearchId)
                    bundle.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal)
                    bundle.putInt("TEMP_REGION_ID_KEY", mRegionID)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

            }, null)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // The menu is inflated with the activity's inflater, so nothing is inflated when the
        // fragment is detached.
        val inflater = activity?.menuInflater
        inflater?.inflate(R.menu.qrcode, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // end() jumps the running animators to their final values, so the alpha check below sees
        // the finished state rather than a value midway through a fade.
        currentAnimator?.let {
            if (it.isRunning) {
                it.end()
            }
        }
        // Every selected item runs this toggle. Alpha 0 means the PIN side is showing, so this
        // branch brings the scanner back and sets the icon that offers PIN again. Any other alpha,
        // such as 1 at start, takes the else branch toward PIN.
        if (barcodeView.alpha == 0f) {
            activity?.let {
                it.title = arguments?.getString(QR_CODE_TITLE_KEY)
            }
            item.setIcon(R.drawable.common_pin)
            currentAnimator =
                animateViewSwap(barcodeView, pinLayout, DIRECTION_FORWARD)
        } else {
            activity?.let {
                it.title = arguments?.getString(PIN_TITLE_KEY)
            }
            item.setIcon(R.drawable.common_qr)
            // pinLayout starts GONE in initView, so it must be made visible before it can fade in.
            pinLayout.visibility = View.VISIBLE
            currentAnimator =
                animateViewSwap(pinLayout, barcodeView, DIRECTION_BACKWARD)
        }
        return super.onOptionsItemSelected(item)
    }

    // Fades and shrinks outView while inView fades (and, going forward, grows) in after a delay
    private fun animateViewSwap(inView: ViewGroup, outView: ViewGroup, direction: Int): AnimatorSet {
        val animatorSet = AnimatorSet()
        val showAlpha = ObjectAnimator()
        showAlpha.setDuration(1000).setPropertyName("alpha")
        showAlpha.setFloatValues(0f, 1f)
        val showScale = ObjectAnimator()
        showScale.setDuration(400).setPropertyName("scaleY")
        showScale.setFloatValues(0.6f, 1f)
        val hideAlpha = ObjectAnimator()
        hideAlpha.setDuration(500).setPropertyName("alpha")
        hideAlpha.setFloatValues(1f, 0f)
        val hideScale = ObjectAnimator()
        hideScale.setDuration(400).setPropertyName("scaleY")
        hideScale.setFloatValues(1f, 0.6f)

        showAlpha.target = inView
        showScale.target = inView
        hideAlpha.target = outView
        hideScale.target = outView

        // Timing, traced: the out view fades from 0 to 500 ms and scales from 0 to 400 ms. The in
        // view scales from 400 to 800 ms and fades from 400 to 1400 ms. The set therefore ends at
        // 1400 ms.
        showAlpha.startDelay = 400
        showScale.startDelay = 400

        // Any direction other than DIRECTION_BACKWARD is treated as forward.
        if (direction == DIRECTION_BACKWARD) {
            animatorSet.playTogether(hideAlpha, hideScale, showAlpha)
        } else {
            animatorSet.playTogether(hideAlpha, showScale, showAlpha)
        }
        animatorSet.start()

        return animatorSet
    }

    private fun showQrCodeGuide() {
        QrCodeUserGuideBottomSheetDialog.show(childFragmentManager, true, dismissable = true)
    }

    override fun onResume() {
        super.onResume()
        // The screen name is the tag with the current POI id appended. Failures are ignored just
        // as for the click event.
        topAppBar?.onResume()
        try{
            AnalyticsTracker.getInstance()
                .trackScreen(context, GAScreenNameEnum.SELFORDEROPENQR.gaTagName + DineInBasketManager.getInstance().getPoiId())
        } catch (e:Exception){
            //tolerant for tracking error, do nothing here
        }
    }

    override fun onPause() {
        super.onPause()
        topAppBar?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        topAppBar?.onDestroy()
    }


    companion object {
        const val QR_CODE_TITLE_KEY = "QR_CODE_TITLE"
        const val PIN_TITLE_KEY = "PIN_TITLE"
        /**
         * This key holds a DineInScanQrCodeTypeEnum ordinal, compared with getInt. getInt returns
         * 0 when the key is absent.
         */
        const val SCAN_QR_TYPE_KEY = "scan_qr_coe_type"
        const val SHOW_PIN_MENU_KEY = "is_show_pin_menu"
        const val HAS_CASH_PAYMENT_KEY = "has_cash_payment_method"
        const val HAS_OFFER_KEY = "has_offer"
        const val REQUEST_CODE = 101
        /**
         * These are only compared with each other in animateViewSwap, so their numeric values
         * carry no meaning beyond being different.
         */
        private const val DIRECTION_FORWARD = -1
        private const val DIRECTION_BACKWARD = 1

        @JvmField
        val MAX_SCAN_ATTEMPTS = 8
    }
}
