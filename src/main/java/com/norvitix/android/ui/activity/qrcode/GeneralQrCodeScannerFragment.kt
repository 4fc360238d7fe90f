/*
 * Runs a two-page QR screen: a camera scanner page and a page showing the user's own QR code,
 * switched by the view model's pageState. onCreateView builds the binding and view model, observes
 * pageState to pause or resume the QrCodeCaptureManager, then calls initScanner. initScanner waits
 * for loadingView's first layout before creating that manager, and picks the starting page from
 * the arguments. Clicks on the bound views come back through onClick, which opens the scan page,
 * the guide sheet, login for guests, the own-code page or the points screen. Lifecycle callbacks
 * pass resume, pause, destroy, state saving and permission results to the manager once it exists.
 */
package com.norvitix.android.ui.activity.qrcode

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.OrderType
import com.norvitix.android.network.models.QRCodeRequestModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.profile.mypoint.MyPointActivity
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.util.DeviceUtil
import com.belritec.util.Log
import com.norvitix.android.ui.activity.profile.Util
import unnamed.CommonUtils
import unnamed.FragmentGeneralQrcodeScannerBinding
import unnamed.QrCodeCaptureManager
import unnamed.QrCodeLoader

/** Text is bound to View by [GeneralQrCodeScannerViewModel] */
class GeneralQrCodeScannerFragment : NorviTixSuperFragment() {

    /**
     * Null until loadingView's first layout pass creates it in initScanner, so every use goes
     * through a safe call and calls made earlier do nothing.
     */
    private var scannerManager: QrCodeCaptureManager? = null
    private lateinit var binding: FragmentGeneralQrcodeScannerBinding
    /**
     * Cache of the generated own-QR bitmap; once it is set, loadQrCode reuses it instead of
     * generating again, even if a later URL differs.
     */
    private var qrBitmap : Bitmap? = null

    /**
     * Read from the arguments in loadData and passed to the user guide sheet each time it is
     * shown.
     */
    private var singleGif: Boolean = false
    /**
     * Handed to the view model so the layout's bound views route their clicks into onClick.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { view: View? -> onClick(view!!) }

    companion object {
        /**
         * The bundle becomes the arguments as given; a null bundle means no linked order and no
         * page selection in initScanner.
         */
        fun newInstance(bundle: Bundle?): GeneralQrCodeScannerFragment {
            val fragment = GeneralQrCodeScannerFragment()
            fragment.arguments = bundle
            return fragment
        }

        const val KEY_LINKED_ORDER_ID = "LinkedOrderId"
        const val KEY_LINKED_ORDER_TYPE = "LinkedOrderType"
        const val KEY_OFFER_ID = "OfferId"
        const val KEY_ALLOW_SCAN_ONLY = "allowScanOnly"
        const val KEY_SHOW_PAGE = "ShowPage"
        const val KEY_HIDE_MINISITE_ANIMATION_BUTTON = "EXTRA_IS_HIDE_MINISITE_ANIMATION_BUTTON"
        /**
         * Values stored in the view model's pageState; the observer resumes scanning only for
         * PAGE_QR_CODE.
         */
        const val PAGE_QR_CODE = 0x01
        const val PAGE_MY_QR_CODE = 0x02
        /**
         * Request code for openLogin; a RESULT_OK return makes onActivityResult refresh the avatar
         * and open the own-code page.
         */
        const val REQUEST_LOGIN = 1
        private const val REQUEST_ACTIVITY_RESULT = 10
        const val KEY_SINGLE_GIF = "singleGif"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val linkedOrderId: String? = arguments?.getString(KEY_LINKED_ORDER_ID)
        Log.d("Payment for linked order ID: $linkedOrderId")
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        val viewModel: GeneralQrCodeScannerViewModel =
            ViewModelProvider(this)[GeneralQrCodeScannerViewModel::class.java]
        viewModel.linkedOrderId.value = linkedOrderId
        viewModel.clickListener.value = onClickListener
        // Any state other than PAGE_QR_CODE, null included, pauses the camera; while the manager
        // is still null these calls are skipped.
        viewModel.pageState.observe(viewLifecycleOwner) { state: Int? ->
            if (state != PAGE_QR_CODE) {
                scannerManager?.pause()
            } else {
                scannerManager?.resume()
                scannerManager?.start()
            }
        }
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        rootView = binding.root
        initScanner(savedInstanceState)
        return binding.root
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.closeImage -> activity?.finish()
            R.id.qr_code_scanner -> {
                showQrScanPage()
            }

            R.id.btn_how_to_use, R.id.btn_how_to_use_menu -> {
                showUserGuide(singleGif)
                Log.d("Clicked how to use")
            }

            R.id.my_qr_code -> {
                // Guests must log in first; showMyQrCode then runs from onActivityResult after a
                // successful login.
                if (AuthStore.getIsGuest()) {
                    openLogin()
                } else {
                    showMyQrCode()
                }
            }

            R.id.point_layout -> {
                openMyPoint()
            }
        }
    }

    private fun showUserGuide(singleGif: Boolean) {
        QrCodeUserGuideBottomSheetDialog.show(childFragmentManager, singleGif, dismissable = true)
    }

    /**
     * Chooses urlZh when the app language matches any of the three Chinese language strings and
     * urlOther otherwise, then opens it in WebViewActivity; nothing happens if the host is not a
     * NorviTixSuperActivity.
     */
    private fun openUrlByLanguage(urlZh: String, urlOther: String) {
        var url: String? = null
        (activity as? NorviTixSuperActivity)?.let { act ->
            val appLanguage = (NorviTixApplication.dispatch(
                arrayOf<Any?>(), -2146534999, 2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication).settings.appLanguage
            url = when (appLanguage) {
                act.getString(R.string.language_zh_tw),
                act.getString(R.string.language_zh_cn),
                act.getString(R.string.language_zh_hk) -> urlZh
                else -> urlOther
            }
            val intent = Intent(act, WebViewActivity::class.java)
            intent.putExtra("url", url)
            act.startActivity(intent)
        }
    }

    /**
     * If the manager does not exist yet, these calls are skipped and initScanner starts it later
     * when the fragment is already resumed.
     */
    override fun onResume() {
        super.onResume()
        scannerManager?.resume()
        scannerManager?.start()
    }

    override fun onPause() {
        super.onPause()
        scannerManager?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        scannerManager?.destroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        scannerManager?.onSaveState(outState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        scannerManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Handles the login and points request codes; every other code goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                binding.viewModel?.avatarUrl?.value = ProfileStore.getAvatarUrl()
                showMyQrCode()
            }
        } else if (requestCode == REQUEST_ACTIVITY_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                binding.viewModel?.buttonText?.value = getString(R.string.my_qr_view_point_button)
                binding.historyButton.visibility = View.VISIBLE
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun initScanner(savedInstanceState: Bundle?) {
        val arguments = arguments
        val linkedOrderId = arguments?.getString(KEY_LINKED_ORDER_ID)
        // A missing order type reads as -1 before OrderType.fromCode maps it.
        val linkedOrderType = OrderType.fromCode(arguments?.getInt(KEY_LINKED_ORDER_TYPE, -1) ?: -1)
        val offerId: String? = arguments?.getString(KEY_OFFER_ID)
        // With a linked order the scanner is limited to one supported code type; without one it
        // receives null.
        val supportedCodeType: Set<Int>? = if (linkedOrderId != null) setOf(49) else null
        // Wait for the view to be ready
        binding.loadingView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the manager is created only once, on the
                // first layout pass.
                binding.loadingView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val activity = activity
                // With any other host activity no manager is created and scanning stays off.
                if (activity is NorviTixSuperActivity) {
                    Log.d("ORCaptureManager init")
                    scannerManager = QrCodeCaptureManager(
                        activity,
                        binding.loadingView,
                        QRCodeRequestModel(mRegionID,"", DeviceUtil.isAppInstalled(activity,"hk.alipay.wallet"),
                            DeviceUtil.isAppInstalled(activity,"com.eg.android.AlipayGphone"), linkedOrderType, linkedOrderId, offerId),
                        false,
                        supportedCodeType
                    ).apply {
                        setPermissionMessage(true, this@GeneralQrCodeScannerFragment.getString(R.string.permission_request))
                        onPrepareIntent(activity.intent, savedInstanceState)
                        setPreviewEnabled(false)
                        setScanEnabled(true)

                        // Auto start scan
                        if (this@GeneralQrCodeScannerFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            this.start()
                            this.resume()
                        }
                    }
                }
            }
        })

        // Initial page state
        arguments?.let { arguments ->
            if (arguments.getInt(KEY_SHOW_PAGE) == PAGE_MY_QR_CODE) {
                showMyQrCode()
            } else {
                showQrScanPage()
            }
            binding.viewModel?.allowScanOnly?.value = arguments.getBoolean(KEY_ALLOW_SCAN_ONLY, false)
            // An empty prompt string leaves the layout's own text in place.
            arguments.getString("PROMPT_MESSAGE")?.let { promptMessage ->
                if (promptMessage.isNotEmpty()) {
                    binding.topPromptDesc1.text = promptMessage
                }
            }
        }

        // This listener is never removed, so the card's top margin is recomputed on every layout
        // pass and follows the history button's visibility.
        binding.historyButton.viewTreeObserver.addOnGlobalLayoutListener {
            adjustQrTopMargin()
        }
    }

    private fun adjustQrTopMargin() {
        val params = binding.cardView.layoutParams as ConstraintLayout.LayoutParams
        // One margin is used while the history button is visible and another while it is not;
        // requestLayout then applies it.
        params.topMargin = if (binding.historyButton.visibility == View.VISIBLE) {
            CommonUtils.dispatch(arrayOf<Any?>(binding.cardView.context, 16), -1099337556, 1099337559, 16) as Int
        } else {
            CommonUtils.dispatch(arrayOf<Any?>(binding.cardView.context, 30), -1099337556, 1099337559, 30) as Int
        }
        binding.cardView.requestLayout()
    }

    override fun initView() {
        // All view bindings are done in onCreateView()
    }

    override fun loadData() {
        binding.viewModel?.regionId?.value = mRegionID
        // A missing singleGif argument, or no arguments at all, gives false.
        singleGif = arguments?.getBoolean(KEY_SINGLE_GIF, false) ?: false
    }

    private fun openLogin() {
        val intent = Intent(activity, ORLoginActivity::class.java)
        intent.putExtra("registerPhoneOnly", true)
        startActivityForResult(intent, REQUEST_LOGIN)
    }

    private fun showMyQrCode() {
        // Closes any open guide sheet before switching pageState, which also pauses the scanner
        // through the observer.
        QrCodeUserGuideBottomSheetDialog.dismiss(childFragmentManager)
        binding.viewModel?.pageState?.value = PAGE_MY_QR_CODE
        // A membership number above zero shows the points button text and the history button; zero
        // or below offers binding and hides the history button.
        if (ProfileStore.getAmlMembershipNo() > 0) {
            binding.viewModel?.buttonText?.value = getString(R.string.my_qr_view_point_button)
            binding.historyButton.visibility = View.VISIBLE
        } else {
            binding.viewModel?.buttonText?.value = "+ ${getString(R.string.my_qr_bind_member_button)}"
            binding.historyButton.visibility = View.GONE
        }
        binding.viewModel?.username?.value = ProfileStore.getUsername()
        val qrUrl = ProfileStore.getShortenUrl()
        // Without a shortened profile URL no code is drawn and only an error is logged.
        if (!qrUrl.isNullOrEmpty()) {
            loadQrCode(qrUrl)
        } else {
            Log.e("No profile shorten URL")
        }
    }

    private fun loadQrCode(url: String) {
        if (url.isEmpty()) {
            binding.qrCode.setImageDrawable(null)
        } else {
            qrBitmap?.let {
                binding.qrCode.setImageBitmap(it)
            } ?: run {
                // The loader hands the bitmap back through the callback, which caches it for later
                // calls.
                QrCodeLoader.showQrCodeAutoSized(binding.qrCode, url, 0, Color.BLACK) { qrBitmap = it }

            }
        }
    }

    private fun showQrScanPage() {
        binding.viewModel?.pageState?.value = PAGE_QR_CODE
        // The guide sheet opens on its own only when ProfileStore's flag asks for it.
        if (ProfileStore.showQrCodeGuide()) {
            showUserGuide(singleGif)
        }
    }

    private fun openMyPoint() {
        val bundle = Bundle().apply {
            // The booking country codes are copied into an ArrayList, or left null when absent,
            // before Util.getCountryList builds the list put in the bundle.
            val countryList = ProfileStore.getActiveBookingCountryCodes()?.let { ArrayList(it) }
            putParcelableArrayList("profile_country_list", Util.getCountryList(context, countryList))
        }
        val myPointIntent = Intent(activity, MyPointActivity::class.java).apply {
            putExtras(bundle)
        }
        startActivity(myPointIntent)
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_general_qrcode_scanner
    }

}
