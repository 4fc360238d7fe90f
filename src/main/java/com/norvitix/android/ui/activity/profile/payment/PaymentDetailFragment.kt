/*
 * Shows the details of one payment transaction, identified by the string passed under
 * KEY_TRANS_ID, and lets the user resume the payment, open its linked orders and see the reward
 * points it earned. loadData and reload ask the activity-scoped PaymentDetailViewModel to fetch.
 * The observers registered in onViewCreated then fill the lists, billing rows, banner and reward
 * points from each ORPaymentResponse. Resuming picks one path from the response's alipayData,
 * wechatPayData, urlPayment or unionPayAppData. Each path ends in a refresh, through a payer
 * callback, an activity result or the wait-for-payment dialog. State shared across these paths
 * lives in the fragment's arguments, chiefly KEY_IS_FROM_PAYMENT_RESULT, and in one-shot flags
 * that stop prompts and redirects from repeating within one fragment instance.
 */
package com.norvitix.android.ui.activity.profile.payment

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.ThirdPartyLogItem
import com.norvitix.android.network.models.LinkedOrder
import com.norvitix.android.network.models.LoyaltyPoint
import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.models.OrderType
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.network.models.TransactionStatus
import com.norvitix.android.network.models.UnionPayAppData
import com.norvitix.android.network.models.UrlTarget
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.member.payment.EditCreditCardListActivity
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity
import com.norvitix.android.ui.activity.profile.payment.viewmodel.PaymentDetailViewModel
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerActivity
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.ItemClickListener
import com.norvitix.android.ui.enums.AlipayResultEnum
import com.norvitix.android.ui.enums.CommodityTypeEnum
import com.norvitix.android.ui.enums.MembershipPointTypeEnum
import com.norvitix.android.ui.enums.PartnerPromotionTemplateTypeEnum
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum
import com.norvitix.android.wxapi.WXEntryActivity
import com.belritec.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext
import unnamed.AlipayPayer
import unnamed.ArcMenuViewBuilder
import unnamed.RefundAdapter
import unnamed.EnabledFlag
import unnamed.PaymentDetailServiceAdapter
import unnamed.SpacingItemDecoration
import unnamed.FragmentPaymentDetailBinding
import unnamed.PaymentDetailViewModelFactory
import unnamed.PartnerPromotionHelper
import unnamed.AppReviewManager
import unnamed.AppReviewCallback
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmDialogFragment
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmRateUsDialogFragment
import unnamed.StringUtils
import unnamed.MembershipPointAdapter
import unnamed.RuntimeExecutionException
import unnamed.ThirdPartyPaymentHelper
import unnamed.UiUtil
import unnamed.CommonUtils
import unnamed.UnionPayHandler
import unnamed.AccountAction
import unnamed.ResetPasswordFlow
import unnamed.WebViewLauncher

/**
 * The lateinit fields are assigned at different points. viewModel is set in onCreate, binding in
 * onCreateView, and the two adapters in onPaymentResponse. Code that reads them must run after
 * those steps.
 */
class PaymentDetailFragment : NorviTixSuperFragment() {
    private lateinit var binding: FragmentPaymentDetailBinding
    private lateinit var viewModel: PaymentDetailViewModel
    /**
     * Set when promptAppReview is called and never reset, so one fragment instance prompts at most
     * once.
     */
    private var hasHandledPaymentResult = false
    private lateinit var associatedTransactionAdapter: RefundAdapter
    /**
     * Becomes true only when the bind-card notification's callback runs. After that, later
     * responses show rootLayout without the notification.
     */
    private var bindCardNotified = false
    /**
     * Guards the isSubmitting observer so the result URL opens at most once per fragment instance.
     */
    private var promotionUrlOpened = false
    /**
     * Created on the first payWithAlipay call and reused afterwards. Until then, onResume has
     * nothing to start.
     */
    private var alipayHelper: AlipayPayer? = null
    private lateinit var linkedOrderAdapter: PaymentDetailServiceAdapter
    private val ioContext: CoroutineContext = Dispatchers.IO + CoroutineName(javaClass.name)

    /**
     * Set by the paymentResult observer. The next paymentResponse emission consumes it and resumes
     * the payment if it is resumable.
     */
    private var pendingResume = false
    /**
     * Copied from the arguments on every loadData. onPaymentResponse uses it to decide whether the
     * bind-card notification appears.
     */
    private var isFromPaymentResult = false

    /**
     * Read from the arguments on first access. A missing value gives "", and onCreate then toasts
     * an error and goes back.
     */
    val statusString by lazy { this.arguments?.getString(KEY_TRANS_ID) ?: "" }
    /**
     * Handed to PaymentDetailServiceAdapter in onPaymentResponse. Values set on it reach
     * onLinkedOrderClick through the observer in onViewCreated.
     */
    private val linkedOrderClick: MutableLiveData<LinkedOrder?> = MutableLiveData()
    /**
     * Handed to RefundAdapter. A response emitted here that carries a paymentTransactionId opens
     * that transaction in a new payment detail screen.
     */
    private val associatedTransactionClick: MutableLiveData<ORPaymentResponse> = MutableLiveData()

    // basic loading
    override fun loadData() {
        // While the view model reports isRefreshing, later calls return here, so repeated reloads
        // do not start another fetch.
        if (viewModel.isRefreshing.value == true) {
            return
        }
        binding.swipeRefreshLayout.isRefreshing = true
        // The same argument is kept both in the view model and in the isFromPaymentResult field.
        // Missing arguments or a missing key give false in both.
        viewModel.isFromPaymentResult.value = (arguments?.getBoolean(KEY_IS_FROM_PAYMENT_RESULT) == true)
        isFromPaymentResult = arguments?.getBoolean(KEY_IS_FROM_PAYMENT_RESULT, false) == true
        viewModel.fetchData()
        // loadData runs on every reload, but the flag keeps the app review prompt to one call per
        // fragment instance. This holds even after paymentResult sets the argument later.
        if (arguments?.getBoolean(KEY_IS_FROM_PAYMENT_RESULT) == true && !hasHandledPaymentResult) {
            hasHandledPaymentResult = true
            promptAppReview()
        }
        // The earn-points icon spans the screen width and is 24.5% as tall. For a 1080-pixel
        // screen, (1080 * 0.245).toInt() gives a height of 264.
        var screenWidth = CommonUtils.getScreenWidth(this.context)
        var iconHeight = (screenWidth * 0.245).toInt()
        // findViewById is typed as nullable here, so each sizing step is skipped when the view is
        // not found.
        binding.root.findViewById<View?>(R.id.ui_icon_earnpoint)?.apply {
            layoutParams?.height = iconHeight
        }
        binding.root.findViewById<View?>(R.id.ui_icon_earnpoint)?.apply {
            layoutParams?.width = screenWidth
        }
        binding.root.findViewById<View?>(R.id.ui_icon_earnpoint)?.apply {
            // requestLayout makes the new width and height take effect on the next layout pass.
            requestLayout()
        }

        UiUtil.setLogoImage(
            binding.paymentInfoLayout.findViewById<ImageView>(R.id.icon),
            context,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen needs a transaction id. Without one it shows the generic API error and goes
        // back.
        if (statusString.isEmpty()) {
            Toast.makeText(this.context, R.string.general_api_error, Toast.LENGTH_SHORT).show()
            this.onBackPressed()
        }
        // The host activity's result is OK from the start unless changed later, as the redirect in
        // onPaymentResponse does with 5561.
        activity?.setResult(Activity.RESULT_OK)
        // The view model is scoped to the host activity rather than this fragment. It therefore
        // outlives view recreation and is shared with anything in that activity requesting the
        // same class. The factory receives the transaction id.
        viewModel = ViewModelProvider(
            activity as ViewModelStoreOwner,
            PaymentDetailViewModelFactory(context?.applicationContext as Application, statusString),
        ).get(
            PaymentDetailViewModel::class.java,
        )

        // Lets the view model trigger a full reload, scroll to top included.
        viewModel.callback = {
            reload()
        }
        // The primary button opens the first banner's actionUrl through the promotion layer. With
        // no banner, an empty URL is passed.
        viewModel.primaryClickListener.value = View.OnClickListener {
            // open banner action url
            openPromotionUrl(viewModel.resultText?.value?.banners?.firstOrNull()?.actionUrl ?: "")
        }
        viewModel.regionId.value = mRegionID
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            rootViewLayoutId,
            container,
            false,
        )

        // Binding to the view lifecycle lets LiveData expressions in the layout update while the
        // view exists and stop with it.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        rootView = binding.rootContainer
        initLoadingView()
        return binding.root
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_payment_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh goes through reload, so it also scrolls to the top and respects the
        // isRefreshing guard in loadData.
        binding.swipeRefreshLayout.setOnRefreshListener { reload() }
        // The spinner stays on until onPaymentResponse or errorEvent turns it off.
        binding.swipeRefreshLayout.isRefreshing = true
        // Every observer here is bound to viewLifecycleOwner. They are dropped when the view is
        // destroyed and registered again when it is recreated.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            Toast.makeText(context, this.getString(R.string.empty_api_error_message, it), Toast.LENGTH_SHORT).show()
        }
        viewModel.paymentResponse.observe(viewLifecycleOwner) { response: ORPaymentResponse? ->
            onPaymentResponse(response)
        }
        linkedOrderClick.observe(viewLifecycleOwner) { order: LinkedOrder? ->
            onLinkedOrderClick(order)
        }
        associatedTransactionClick.observe(viewLifecycleOwner) { response: ORPaymentResponse? ->
            response?.paymentTransactionId?.let {
                openPaymentDetail(it)
            }
        }
        // After a payment result, the next paymentResponse resumes the payment if possible. The
        // argument is written after reload, so the loadData call made here still reads the earlier
        // value. Checks made afterwards see true. With null arguments, nothing is stored.
        viewModel.paymentResult.observe(viewLifecycleOwner) {
            this.pendingResume = true
            reload()
            arguments?.putBoolean(
                KEY_IS_FROM_PAYMENT_RESULT,
                true,
            )
        }
        // Launches the QR scanner from the host activity with request code 5555 and the extra
        // ShowPage set to 1.
        viewModel.scanEvent.observe(viewLifecycleOwner) {
            ArcMenuViewBuilder(requireActivity())
                .setCaptureActivity(GeneralQrCodeScannerActivity::class.java)
                .setRequestCode(5555)
                .addExtra("ShowPage", 1)
                .initiateScan()
        }
        // A second observer on paymentResponse. It resizes the gateway icon for the GooglePay
        // gateway and performs the resume that pendingResume requests.
        viewModel.paymentResponse.observe(viewLifecycleOwner) { response: ORPaymentResponse? ->
            if (response?.paymentGateway == PaymentGateway.GooglePay.value()) {
                val layoutParams = binding.paymentGatewayIcon.layoutParams
                layoutParams.width =
                    CommonUtils.dispatch(arrayOf<Any?>(context, 40), -1099337556, 1099337559, 40) as Int
                layoutParams.height =
                    CommonUtils.dispatch(arrayOf<Any?>(context, 26), -1099337556, 1099337559, 26) as Int
                binding.paymentGatewayIcon.layoutParams = layoutParams
            }
            // pendingResume is cleared before isResumable is checked. A response that cannot be
            // resumed still consumes the request, and later responses do nothing.
            if (pendingResume) {
                this.pendingResume = false
                if (viewModel.paymentResponse.value?.isResumable == true) {
                    resumePayment(viewModel.paymentResponse.value)
                }
            }
        }

        // Each event opens its target activity with its optional bundle and request code. Results
        // return through onActivityResult, which handles codes 2 and 19101 itself.
        viewModel.startActivityEvent.observe(viewLifecycleOwner) {
            // if null, do nothing
            it?.let {
                startActivityForResult(
                    Intent(
                        context,
                        it.targetActivity.java,
                    ).apply { it.getBundle()?.let { putExtras(it) } },
                    it.requestCode,
                )
            }
        }
        viewModel.resultText.observe(viewLifecycleOwner) {
            it?.let {
                it.banners?.firstOrNull()?.let {
                    val padding =
                        (
                            CommonUtils.dispatch(
                                arrayOf<Any?>(context, 16),
                                -1099337556,
                                1099337559,
                                16,
                            ) as Int * 2
                        )
                    // The banner fills the screen width minus padding on both sides. With a
                    // 1080-pixel screen and a doubled padding of 64, width is 1016 and the
                    // fallback height is 1016 / 7 = 145. A banner reporting 1200 x 300 gives (1016
                    // * (300 / 1200f)).toInt() = 254.
                    val width = CommonUtils.getScreenWidth(context) - padding
                    var height = width / 7
                    // The banner's own ratio is used only when both its dimensions are positive.
                    // Otherwise the 1:7 fallback stays, which also keeps a zero width out of the
                    // division.
                    if (it.height > 0 && it.width > 0) {
                        height = (width * (it.height / (it.width * 1f))).toInt()
                    }
                    binding.promotionBanner.layoutParams.height =
                        height
                    binding.promotionBanner.requestLayout()

                    viewModel.bannerImageUrl.value = it.imageUrl
                }
            }
        }
        // Request code 2 in onActivityResult sets isSubmitting to true. If the screen came from a
        // payment result and a result URL exists, that URL opens once and isSubmitting is reset.
        viewModel.isSubmitting.observe(viewLifecycleOwner) {
            if (it == true) {
                this.arguments?.let {
                    val isFromPaymentResult = it.getBoolean(KEY_IS_FROM_PAYMENT_RESULT)
                    if (isFromPaymentResult && !promotionUrlOpened) {
                        // Without a url, neither the flag nor isSubmitting changes, so a later
                        // true value tries again.
                        val url = viewModel.resultText?.value?.url
                        if (url != null) {
                            promotionUrlOpened = true
                            openPromotionUrl(url)
                            viewModel.isSubmitting?.value = false
                        }
                    }
                }
            }
        }
        viewModel.needRefresh.observe(viewLifecycleOwner) { b ->
            if (b == true) {
                onRefreshRequested()
            }
        }
    }

    /**
     * Runs for every paymentResponse emission, null included. It rebuilds both adapters each time,
     * so the lists reflect only the latest response.
     */
    private fun onPaymentResponse(response: ORPaymentResponse?) {
        response?.billing?.let {
            showBillingDetails(it)
        }
        binding.swipeRefreshLayout.isRefreshing = false
        linkedOrderAdapter = PaymentDetailServiceAdapter(response?.linkedOrders, linkedOrderClick)
        associatedTransactionAdapter = RefundAdapter(
            response?.associatedPaymentTransactions,
            associatedTransactionClick,
        )
        showRewardPoints(response)
        binding.linkedOrderList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = linkedOrderAdapter
        }
        binding.associatedTransactionList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = associatedTransactionAdapter
        }

        // Any of the three arguments counts as arriving from a payment. Together with a Paid
        // status and the matching commodity type, this offers the user-profile listener; otherwise
        // the listener is cleared. A null commodityType is compared as 0.
        val fromPaymentResult = arguments?.getBoolean(KEY_IS_FROM_PAYMENT_RESULT) == true ||
            arguments?.getBoolean(KEY_GOOGLE_PAY_SUCCESS) == true ||
            arguments?.getBoolean(KEY_ALIPAY_SUCCESS) == true
        if (fromPaymentResult &&
            TransactionStatus.Paid == response?.status &&
            CommodityTypeEnum.NorvitixPayment.value() == (response?.commodityType?.toInt() ?: 0)
        ) {
            viewModel.clickEvent.value = userProfileClickListener
        } else {
            viewModel.clickEvent.value = null
        }
        // False only when the createSource argument is exactly 201. Missing arguments or a missing
        // key give true.
        viewModel.isCreateSourceEnabled.value = arguments?.getInt("createSource", 0) != 201

        // rootLayout shows only for a paid response through this gateway while EnabledFlag is on.
        // Every other response hides it.
        if (EnabledFlag.isEnabled &&
            response != null &&
            response.status == TransactionStatus.Paid &&
            response.paymentGateway == PaymentGateway.MineSec.value()
        ) {
            // On the first arrival from a payment result, the page stays hidden until the
            // bind-card notification's callback shows it and sets bindCardNotified.
            if (isFromPaymentResult && !bindCardNotified) {
                binding.rootLayout.visibility = View.GONE
                BindCardNotificationFragment.show(childFragmentManager) {
                    bindCardNotified = true
                    binding.rootLayout.visibility = View.VISIBLE
                }
            } else {
                binding.rootLayout.visibility = View.VISIBLE
            }
            // Tapping errorText opens the card list with the bind-new-card option.
            binding.errorText.setOnClickListener { openBindCard() }
        } else {
            binding.rootLayout.visibility = View.GONE
        }

        // A redirect leaves this screen. External targets open through ACTION_VIEW, and a failure
        // to start one, such as no app handling the URL, is only logged.
        if (response != null && response.redirectToResultUrl == true) {
            if (response.resultUrlTarget == UrlTarget.ExternalBrowser) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.resultUrl ?: "")))
                } catch (e: Exception) {
                    Log.e("error", e)
                }
            } else {
                // A windowSize of 1 selects the AOMI web view type. Any other value, or a missing
                // webviewBehaviour, selects COMMON.
                val isAomiWindow = response.webviewBehaviour?.windowSize == 1
                WebViewLauncher.open(
                    requireActivity(),
                    response.resultUrl ?: "",
                    null,
                    true,
                    if (isAomiWindow) WebViewActivity.WebViewType.AOMI else WebViewActivity.WebViewType.COMMON,
                )
                // After the web view opens, the host activity finishes with 5561, replacing the
                // RESULT_OK set in onCreate.
                requireActivity().setResult(5561, null)
                requireActivity().finish()
            }
        }
    }

    /**
     * Builds one MembershipPointAdapter per loyalty point and posts them as rewardPointItems, with
     * list spacing chosen by the number of points.
     */
    private fun showRewardPoints(response: ORPaymentResponse?) {
        // rewardPointItems is reset to a new RuntimeExecutionException before the checks. A
        // response without loyalty points therefore replaces whatever an earlier response posted.
        binding.viewModel?.rewardPointItems?.value = RuntimeExecutionException()
        val loyaltyPoint = response?.pointInfo?.loyaltyPoint
        if (response == null || loyaltyPoint == null || loyaltyPoint.size <= 0) {
            return
        }
        val padding = CommonUtils.dispatch(arrayOf<Any?>(context, 10), -1099337556, 1099337559, 10) as Int
        val smallPadding = CommonUtils.dispatch(arrayOf<Any?>(context, 2), -1099337556, 1099337559, 2) as Int
        val rewardPointList = binding.root.findViewById<RecyclerView?>(R.id.reward_point_list)
        // With two or more points, the list gets the smaller vertical padding plus a
        // SpacingItemDecoration. A single point gets the larger padding and no new decoration.
        if (loyaltyPoint.size > 1) {
            if (rewardPointList != null) {
                val applicationContext = (
                    NorviTixApplication.getInstance(
                        arrayOf<Any?>(),
                        -2146534999,
                        2146535001,
                        System.currentTimeMillis().toInt(),
                    ) as NorviTixApplication
                    ).applicationContext
                // Walks indices from last to first so a removal does not shift the ones still to
                // check. Removing earlier SpacingItemDecorations keeps spacing from stacking
                // across responses.
                for (i in rewardPointList.itemDecorationCount - 1 downTo 0) {
                    if (rewardPointList.getItemDecorationAt(i) is SpacingItemDecoration) {
                        rewardPointList.removeItemDecorationAt(i)
                    }
                }
                rewardPointList.addItemDecoration(SpacingItemDecoration(0, 8, 0, 8, true, applicationContext))
            }
            rewardPointList?.setPadding(0, smallPadding, 0, smallPadding)
        } else {
            rewardPointList?.setPadding(0, padding, 0, padding)
        }
        val items = RuntimeExecutionException()
        for (point in loyaltyPoint) {
            // Each point's listener is built from the response's isLoyaltyPointEarnInactive, so
            // all points share one inactive state.
            val isEarnInactive = response.pointInfo?.isLoyaltyPointEarnInactive ?: false
            val dollarSign = response.pointInfo?.dollarSign
            val listener = partnerPointClickListener(response.pointInfo?.isLoyaltyPointEarnInactive ?: false)
            items.setCustomHttpHeaders(
                MembershipPointAdapter(isEarnInactive, dollarSign, point!!, listener, tagPromptClickListener, mRegionID),
            )
        }
        // postValue delivers the items asynchronously on the main thread, so observers see them
        // after this method returns.
        binding.viewModel?.rewardPointItems?.postValue(items)
        // The info button shows the response's popUpMessage, falling back to the generic reward
        // info string when it is null.
        binding.viewModel?.rewardInfoClickListener?.postValue(
            View.OnClickListener {
                val popUpMessage = response.pointInfo?.popUpMessage
                    ?: getString(R.string.takeaway_offer_reward_info)
                showPromptDialog(
                    popUpMessage,
                    getString(R.string.takeaway_offer_got),
                    null,
                    R.drawable.a_common_tips,
                )
            },
        )
    }

    override fun initView() {
        // do nothing
    }

    /**
     * Request code 2 starts the isSubmitting flow. Code 19101 with RESULT_OK clears the profile
     * click listener. Every other code, including 6 from openPaymentUrl, goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2) {
            binding.viewModel?.isSubmitting?.value = true
        } else if (requestCode == 19101 && resultCode == Activity.RESULT_OK) {
            viewModel.clickEvent.value = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * RESULT_OK is set again only when the screen had a transaction id.
     */
    override fun onBackPressed(): Boolean {
        if (statusString.isNotEmpty()) {
            activity?.setResult(Activity.RESULT_OK)
        }
        return super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        alipayHelper?.startTimeout()
    }

    /**
     * Unlike reload, this does not scroll and skips loadData's isRefreshing guard and review
     * prompt. It only shows the spinner and fetches.
     */
    private fun onRefreshed() {
        binding.swipeRefreshLayout.isRefreshing = true
        binding.viewModel?.fetchData()
    }

    private fun showPaymentDetailBottomSheet() {
        // Shown on the activity's fragment manager, tagged with this class name. Without an
        // activity, nothing is shown.
        val paymentResultBottomSheet = PaymentDetailBottomSheet()
        activity?.supportFragmentManager?.let {
            paymentResultBottomSheet.show(
                it,
                PaymentDetailFragment::class.java.name,
            )
        }
    }

    /**
     * Tries one resume path in order: alipayData parameters, then wechatPayData, then a non-empty
     * urlPayment url, then a UnionPayApp gateway without a url. A response matching none of them,
     * or alipayData without parameters, does nothing.
     */
    private fun resumePayment(it: ORPaymentResponse?) {
        if (it?.alipayData != null) {
            it.alipayData?.parameters?.let { parameters ->
                payWithAlipay(parameters)
            }
        } else if (it?.wechatPayData != null) {
            if (context != null) {
                val wxEntryIntent = Intent()
                wxEntryIntent.setClass(requireContext(), WXEntryActivity::class.java)
                wxEntryIntent.putExtra(
                    "ARG_WECHAT_PAY_DATA",
                    it.wechatPayData,
                )

                wxEntryIntent.putExtra("ARG_PAYMENT_SEARCH_ID", statusString)
                // The outcome of this launch is not inspected, because weChatPayLauncher reloads
                // the page in every case.
                weChatPayLauncher.launch(wxEntryIntent)
            }
        } else {
            if (StringUtils.isEmpty(it?.urlPayment?.url)) {
                it?.let {
                    if (it.paymentGateway == PaymentGateway.UnionPayApp.value()) {
                        onPaymentReturned(it.unionPayAppData)
                    }
                }
            } else {
                openPaymentUrl(
                    Uri.parse(it?.urlPayment?.url),
                    PaymentGateway.fromCode(it?.paymentGateway ?: 0),
                )
            }
        }
    }

    /**
     * The payer and its callback are created once. Later calls reuse them and only start a new
     * payment with the given parameters.
     */
    private fun payWithAlipay(s: String) {
        if (alipayHelper == null) {
            alipayHelper = AlipayPayer(
                activity,
                object : AlipayPayer.PayCallback {
                    override fun onResult(s: String?) {
                        var result = ""
                        // Splits the result on ";" and keeps the text between the first "{" and
                        // the first "}" of the last part containing "resultStatus=". So
                        // "resultStatus={X};memo={}" yields "X". With no matching part, result
                        // stays empty and falls to onOtherResult.
                        for (text in s?.split(";") ?: "".split(";")) {
                            if (text.contains("resultStatus=")) {
                                val extractedResult = text.substring(
                                    text.indexOf("{") + 1,
                                    text.indexOf("}"),
                                )
                                result = extractedResult
                            }
                        }
                        when {
                            // Branches are tried in order, first match wins. Every branch, through
                            // onCancelled, onConnectionError and onOtherResult as well, ends in
                            // onRefreshed before the loading dialog is dismissed.
                            result.contains(AlipayResultEnum.OK.code) -> onRefreshed()
                            result.contains(AlipayResultEnum.ALIPAYBACKENDOVERTIME.code) -> onRefreshed()
                            result.contains(AlipayResultEnum.ALIPAYTRANSACTIONERROR.code) -> onRefreshed()
                            result.contains(AlipayResultEnum.CANCELBYUSER.code) -> onCancelled()
                            result.contains(AlipayResultEnum.CONNECTIONERROR.code) -> onConnectionError()
                            else -> onOtherResult()
                        }
                        dismissLoadingDialog()
                    }

                    // On timeout only the loading dialog closes. No refresh runs.
                    override fun onTimeout() {
                        dismissLoadingDialog()
                    }

                    override fun isSkipTimeout(): Boolean {
                        return false
                    }
                },
            )
        }
        alipayHelper?.startPay(
            s,
            true,
        )
    }

    /**
     * Cancellation, connection errors and other results all re-read the payment through fetchData
     * rather than assuming an outcome.
     */
    private fun onCancelled() {
        onRefreshed()
    }

    private fun onConnectionError() {
        onRefreshed()
    }

    private fun onOtherResult() {
        onRefreshed()
    }

    /**
     * Registered in a property initializer, which runs while the fragment is constructed, before
     * it is started as registerForActivityResult requires. Any result, OK or cancelled, reloads
     * the page.
     */
    private val weChatPayLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        reload()
    }

    /**
     * Returns without action when the fragment has no context, is not added, is detached, or has
     * no transactionReferenceId. Otherwise it shows the wait dialog and starts the plugin with
     * this fragment passed in.
     */
    private fun onPaymentReturned(unionPayAppData: UnionPayAppData?) {
        if (context == null) {
            return
        }
        if (!isAdded || isDetached || unionPayAppData?.transactionReferenceId == null) {
            return
        }
        val paymentPlugin = UnionPayHandler()
        showWaitForPaymentDialog(PaymentGateway.UnionPayApp)
        context?.let {
            // Availability is only logged. startPayment runs either way.
            if (paymentPlugin.isAvailable(it)) {
                Log.d("union pay installed")
            } else {
                Log.d("union pay not found")
            }
            paymentPlugin.startPayment(
                it,
                unionPayAppData.transactionReferenceId,
                this,
            )
        }
    }

    /**
     * The log item is set before the checks below, so it is recorded even when no activity is
     * attached and the method returns.
     */
    fun openPaymentUrl(uri: Uri, gateway: PaymentGateway?) {
        ThirdPartyPaymentHelper.thirdPartyLogItem =
            ThirdPartyLogItem(
                gateway?.value() ?: 0,
                "OrPay",
                statusString,
            )
        activity ?: return
        if (!isAdded || isDetached) {
            return
        }
        showWaitForPaymentDialog(gateway)
        try {
            // paymentFlag is raised before the external app starts. If starting fails, the
            // exception is only logged.
            ThirdPartyPaymentHelper.paymentFlag = true
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivityForResult(intent, 6)
        } catch (ex: Exception) {
            Log.e("error", ex)
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside taps. Either button calls
     * checkPaymentResult, which reloads, so the page shows the status fetched next whichever the
     * user picks.
     */
    protected fun showWaitForPaymentDialog(gateway: PaymentGateway?) {
        dismissLoadingDialog()
        val ctx = context ?: return
        val dialog = CommonConfirmDialogFragment().apply {
            this@apply.isCancelable = false
            this@apply.arguments = Bundle().apply {
                this@apply.putString("message", ctx.getString(R.string.payment_bocpay_payment_in_progress))
                this@apply.putString("positiveBtnString", ctx.getString(R.string.payment_bocpay_payment_in_progress_confirmpayment))
                this@apply.putString("negativeBtnString", ctx.getString(R.string.payment_bocpay_payment_in_progress_cancelpayment))
            }
            this@apply.setShowPositiveButton(true)
            this@apply.setShowNegativeButton(true)
            this@apply.setPositiveClickListener { onConfirmPayment(gateway, this@PaymentDetailFragment, it) }
            this@apply.setNegativeClickListener { onCancelPayment(gateway, this@PaymentDetailFragment, it) }
        }
        // Any earlier dialog under the same tag is dismissed, so only one wait dialog is shown.
        val tmp = childFragmentManager.findFragmentByTag(TAG_WAIT_FOR_PAYMENT_RESULT)
        if (tmp is DialogFragment) {
            tmp.dismiss()
        }
        dialog.show(childFragmentManager, TAG_WAIT_FOR_PAYMENT_RESULT)
    }

    /**
     * Passes the id as a string under KEY_TRANS_ID, the key statusString is read from.
     */
    private fun openPaymentDetail(transactionId: Int) {
        val intent = Intent(context, PaymentDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString(KEY_TRANS_ID, transactionId.toString())
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * orderType is the ordinal of the matching MyTakeAwayOrderFragment.OrderTypeEnum value. Other
     * types add no orderType extra, only orderSearchId.
     */
    private fun openOrderDetail(orderSearchId: String?, type: OrderType?) {
        val intent = Intent(context, EmenuOrderDetailActivity::class.java)
        val bundle = Bundle()
        when (type) {
            OrderType.TakeAway -> {
                bundle.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal)
            }
            OrderType.Delivery -> {
                bundle.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Delivery.ordinal)
            }

            OrderType.DineIn -> {
                bundle.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal)
            }

            else -> {
            }
        }
        bundle.putString("orderSearchId", orderSearchId)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun openBookingDetail(bookingId: String?) {
        val intent = Intent(context, BookingDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString("bookingId", bookingId)
        bundle.putInt("countryId", mCountryId)
        bundle.putString("gaTagLabelName", "Sr:paymentDetail")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Returns early on null or empty billingDetails, leaving paymentInfoLayout as it was.
     * Otherwise both offer containers are cleared first so repeated responses do not duplicate
     * rows.
     */
    private fun showBillingDetails(it: TakeAwayCheckOutModel.BillingModel) {
        if (it.billingDetails.isNullOrEmpty()) {
            return
        }
        binding.paymentInfoLayout.setPadding(
            0,
            binding.paymentInfoLayout.paddingTop,
            0,
            0,
        )

        val orspOfferView =
            binding.paymentInfoLayout.findViewById<ViewGroup?>(R.id.norvitix_discount_offer_container)
        val partnerOfferView =
            binding.paymentInfoLayout.findViewById<ViewGroup?>(R.id.merchant_discount_offer_container)
        val orspOfferViewTitle = binding.paymentInfoLayout.findViewById<TextView?>(
            R
                .id.norvitix_discount_offer_title,
        )
        val partnerOfferViewTitle =
            binding.paymentInfoLayout.findViewById<TextView?>(R.id.merchant_discount_offer_title)

        orspOfferView?.removeAllViews()
        partnerOfferView?.removeAllViews()

        for (billingDetail in it.billingDetails!!) {
            billingDetail ?: continue

            // Rows are inflated against paymentInfoLayout without attaching, so they take layout
            // params from it and are added to a container below.
            val job = LayoutInflater.from(context).inflate(
                R.layout.layout_payment_detail_discount_offer,
                binding.paymentInfoLayout as? ViewGroup,
                false,
            )
            job.findViewById<TextView?>(R.id.quantity).apply {
                // A quantity of 2 reads "2x". Zero or less hides the field.
                this.text = "${billingDetail.quantity}x"
                this.visibility = if (billingDetail.quantity > 0) View.VISIBLE else View.GONE
            }
            job.findViewById<TextView?>(R.id.title).apply {
                this.text = billingDetail.name
            }
            job.findViewById<TextView?>(R.id.discount).apply {
                this.text = billingDetail.tag
            }
            // only show offer discount row
            if (billingDetail.tag.isNullOrEmpty() || !(billingDetail.tag!!.contains('-'))) {
                continue
            }
            // A tag such as "-5" reaches this point; "5" or a null tag was skipped above after its
            // row was inflated. Sponsored rows go to orspOfferView, all others to
            // partnerOfferView.
            if (billingDetail.isORSponsor) {
                orspOfferView?.addView(job)
            } else {
                partnerOfferView?.addView(job)
            }
        }
        // Each title is shown only when its container received at least one row.
        orspOfferViewTitle?.visibility =
            if (orspOfferView != null && orspOfferView.childCount > 0) View.VISIBLE else View.GONE
        partnerOfferViewTitle?.visibility =
            if (partnerOfferView != null && partnerOfferView.childCount > 0) View.VISIBLE else View.GONE
        binding.paymentInfoLayout.visibility = View.VISIBLE
    }

    /**
     * Both buttons of the wait dialog end here.
     */
    private fun checkPaymentResult() {
        this.reload()
    }

    private fun openBindCard() {
        val intent = Intent(activity, EditCreditCardListActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("isShowBindNewCard", true)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    companion object {

        /**
         * Used to find and replace the wait-for-payment dialog in childFragmentManager.
         */
        const val TAG_WAIT_FOR_PAYMENT_RESULT = "WaitForPaymentResultDialog"

        const val KEY_GO_TO_PAYMENT_LIST = "goToPaymentList"
        const val KEY_ALIPAY_SUCCESS = "iSAlipaySuccess"

        const val KEY_GOOGLE_PAY_SUCCESS = "iSGooglePaySuccess"
        const val KEY_TRANS_ID = "trans_id"

        /**
         * Read by loadData, onPaymentResponse and the isSubmitting observer. The paymentResult
         * observer sets it to true.
         */
        const val KEY_IS_FROM_PAYMENT_RESULT = "IsFromPaymentResult"
        const val KEY_FROM_PAYMENT_RESULT_LIST = "isromPaymentRecordList"
        const val KEY_PAYMENT_ORPAY = "orpay"

        /**
         * The bundle should carry KEY_TRANS_ID. A null bundle leaves statusString empty, and
         * onCreate backs out.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): PaymentDetailFragment {
            return PaymentDetailFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Passed to each MembershipPointAdapter. A click shows the view's tag as the prompt message,
     * but only when the tag is a String.
     */
    private val tagPromptClickListener = View.OnClickListener {
        val tag = it?.getTag()
        if (tag != null && tag is String) {
            showPromptDialog(
                tag,
                this.getString(R.string.takeaway_offer_got),
                null,
                R.drawable.a_common_tips,
            )
        }
    }

    /**
     * Gives a listener for the inactive flag. Inactive earns ignore clicks. Others open partner
     * history for the point's membershipPointType, falling back to OR_POINT's name for the partner
     * id when the type is null.
     */
    private val partnerPointClickListener: (isEarnInactive: Boolean) -> ItemClickListener<LoyaltyPoint> = {
        ItemClickListener { data, view ->
            if (!it) {
                context?.let {
                    startActivity(
                        PartnerHistoryActivity.createIntent(
                            it,
                            ThirdPartyPartnerEnum.idFor(
                                data.membershipPointType
                                    ?: MembershipPointTypeEnum.OR_POINT.toString(),
                            ),
                        ).putExtra("isBinded", true)
                            .putExtra(
                                "membershipPointType",
                                data.membershipPointType,
                            ),
                    )
                }
            }
        }
    }

    /**
     * Booking types open booking detail, while takeaway, delivery and dine-in open order detail.
     * Any other type, or a null order, shows the bottom sheet.
     */
    private fun onLinkedOrderClick(
        it: LinkedOrder?,
    ) {
        it?.let {
            when (it.linkedOrderType) {
                OrderType.Booking,
                OrderType.BookingWithMenu,
                -> {
                    openBookingDetail(it.linkedOrderId)
                }

                OrderType.TakeAway,
                OrderType.Delivery,
                OrderType.DineIn,
                -> {
                    openOrderDetail(
                        it.linkedOrderId,
                        it.linkedOrderType,
                    )
                }

                else -> {
                    this.showPaymentDetailBottomSheet()
                }
            }
        } ?: this.showPaymentDetailBottomSheet()
    }

    private val defaultRewardInfoListener = View.OnClickListener {
        this.showPromptDialog(
            this.getString(R.string.takeaway_offer_reward_info),
            this.getString(R.string.takeaway_offer_got),
            null,
            R.drawable.a_common_tips,
        )
    }

    /**
     * Starts the profile flow for the signed-in SSO user. When the flow's callback runs,
     * clickEvent is cleared, so the offer disappears.
     */
    private val userProfileClickListener = View.OnClickListener {
        ResetPasswordFlow(
            norviTixSuperActivity as AppCompatActivity,
            mCountryId,
            AuthStore.getOAuthSSOUserID(),
            ResetPasswordFlow.ResetPasswordCallback {
                viewModel.clickEvent.value = null
            },
        ).fetchUserProfile(null, mRegionID, false, false, true, AccountAction.EmptyAction)
    }

    override fun onDestroyView() {
        ioContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * The gateway appears only in the log message.
     */
    private fun onConfirmPayment(gateway: PaymentGateway?, fragment: PaymentDetailFragment, view: View?) {
        Log.d("$gateway confirm payment")
        fragment.checkPaymentResult()
    }

    /**
     * Cancelling also re-checks the result instead of abandoning the payment locally.
     */
    private fun onCancelPayment(gateway: PaymentGateway?, fragment: PaymentDetailFragment, view: View?) {
        Log.d("$gateway confirm payment")
        fragment.checkPaymentResult()
    }

    private fun openPromotionUrl(url: String) {
        PartnerPromotionHelper.showLayer(
            url,
            this,
            {
                // The screen reloads only when the layer reports true. The last argument flags
                // DBS template promotions.
                if (it == true) this.reload()
            },
            viewModel.resultText?.value?.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.value,
        )
    }

    // Asks once for an app rating after a payment, as VoucherPaymentSuccessFragment does.
    private fun promptAppReview() {
        // Skipped when the fragment is not attached to an activity.
        val activity = activity ?: return
        AppReviewManager.getInstance().requestReview(activity, object : AppReviewCallback(null) {
            // The review flow asks through a rate-us dialog first. Only a positive answer calls
            // onAccept, and a failure to show the dialog is logged instead of thrown.
            override fun showConfirmDialog(onAccept: () -> Unit) {
                val dialog = ConfirmRateUsDialogFragment.newInstance(object : ConfirmDialogFragment.ConfirmDialogListener {
                    override fun onPositive() {
                        onAccept()
                    }

                    override fun onNegative() {}
                })
                try {
                    dialog!!.show(childFragmentManager, null)
                } catch (e: Exception) {
                    Log.e("Error on show confirm rate us dialog.", e)
                }
            }
        })
    }

    // scroll back to the top and load the payment again
    private fun reload() {
        // The scroll happens first, so it runs even when loadData returns early because a fetch is
        // in progress.
        binding.scrollView.smoothScrollTo(0, 0)
        loadData()
    }

    // intentionally empty
    private fun onRefreshRequested() {
    }
}
