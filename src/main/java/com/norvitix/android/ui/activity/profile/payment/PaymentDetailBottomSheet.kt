/*
 * Shows a bottom sheet with the billing, discount, promo and loyalty point details of one payment.
 * On its first start the sheet picks a PaymentDetailViewModel, wires observers and asks it to
 * fetch data. Each paymentResponse emission then redraws the billing list, discount groups,
 * offers, booking titles and point items. The last response is cached in a field and pushed back
 * into the view model on later starts. Click listeners built here open the payment record, partner
 * history or a single-button confirm dialog.
 */
package com.norvitix.android.ui.activity.profile.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.LoyaltyPoint
import com.norvitix.android.network.models.ORPaymentResponse
import com.norvitix.android.network.models.OrderType
import com.norvitix.android.network.models.PointInfoModel
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity
import com.norvitix.android.ui.activity.profile.payment.viewmodel.PaymentDetailViewModel
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.ItemClickListener
import com.norvitix.android.ui.enums.MembershipPointTypeEnum
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum
import unnamed.BillingAdapter
import unnamed.PromoCodeAdapter
import unnamed.FragmentPaymentDetailBottomSheetBinding
import unnamed.RuntimeExecutionException
import unnamed.MembershipPointAdapter
import unnamed.SpacingItemDecoration
import unnamed.StringUtils
import unnamed.UiUtil
import unnamed.CommonUtils

class PaymentDetailBottomSheet : NorviTixSuperBottomSheetDialogFragment() {

    /**
     * Caches the last response seen by the observer so onStart can re-emit it on later starts.
     */
    private var paymentResponse: ORPaymentResponse? = null
    /**
     * Nullable so every view access goes through safe calls and quietly does nothing when no view
     * exists.
     */
    private var binding: FragmentPaymentDetailBottomSheetBinding? = null
    private var viewModel: PaymentDetailViewModel? = null
    /**
     * Ensures setupState runs once per fragment instance; onStart only restores data after that.
     */
    private var isFirstStart = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, so it sits in onCreate rather than in
        // onCreateView.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentPaymentDetailBottomSheetBinding>(inflater, R.layout.fragment_payment_detail_bottom_sheet, container, false)?.apply {
            // Binding to the view lifecycle lets LiveData bound in the layout update the views and
            // stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Handle translation for bottom bar
        val bottomSheetDialog = dialog as? BottomSheetDialog
        // Stays null when the dialog is not a BottomSheetDialog, and then no slide callback is
        // added.
        val behavior = bottomSheetDialog?.behavior

        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val coordinator = bottomSheet.parent as? CoordinatorLayout ?: return
                val coordinatorHeight = coordinator.height
                val bottomSheetHeight = bottomSheet.height
                var bottomSheetTop = bottomSheet.top

                // Yields the negative of how far the sheet's bottom edge sits below the
                // coordinator's bottom. Example: coordinator 2000, sheet 1200, top 1000 gives
                // -200, lifting the bar 200px so it stays on screen; at top 800 it gives 0.
                bottomSheetTop = coordinatorHeight - bottomSheetHeight - bottomSheetTop

                binding?.bottomBar?.translationY = bottomSheetTop.toFloat()
            }
        })
    }

    override fun onStart() {
        super.onStart()

        // The first start builds state. Later starts, for example after returning from an opened
        // activity, only re-push the cached response.
        if (isFirstStart) {
            isFirstStart = false
            setupState()
        } else {
            // Restore payment response if available
            paymentResponse?.also { response ->
                viewModel?.paymentResponse?.value = response
            }
        }
    }
    
    private fun setupState() {
        // The presence of a transaction id decides the source of the view model: a new one for
        // that id, or the host activity's shared one.
        val transId = arguments?.getString("trans_id")

        transId?.also {
            // The payment record title only opens the detail activity when a transaction id was
            // passed in.
            binding?.paymentRecordTitle?.setOnClickListener { view ->
                val intent = Intent(activity, PaymentDetailActivity::class.java)
                intent.putExtra("trans_id", transId)
                startActivity(intent)
            }

            // Built directly rather than through ViewModelProvider, so this instance belongs to
            // the fragment alone and is not shared with the activity.
            viewModel = PaymentDetailViewModel(
                NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication,
                transId
            )
            // When the fragment has no arguments this stores null rather than false.
            viewModel?.cancelable?.value = arguments?.getBoolean(ARG_SHOW_PAYMENT_METHOD_LAYOUT, false)

        } ?: run {
            (activity as? ViewModelStoreOwner)?.let { owner ->
                viewModel = ViewModelProvider(owner).get(PaymentDetailViewModel::class.java)
            }
        }
        
        // Also runs for the shared activity view model, so it overwrites whatever value that model
        // held before.
        viewModel?.hideEarnPointLayout?.value = arguments?.getBoolean(ARG_HIDE_EARN_POINT_LAYOUT, false)
        binding?.viewModel = viewModel

        val scrollView = binding?.root?.findViewById<View>(R.id.earn_point_layout)
        // Runs on every layout pass and sets the padding to match whether the earn point layout is
        // visible at that moment.
        binding?.earnPointLayout?.viewTreeObserver?.addOnGlobalLayoutListener {
            val isVisible = binding?.earnPointLayout?.visibility == View.VISIBLE
            if (isVisible) {
                if (scrollView != null) {
                    val padding = CommonUtils.dispatch(arrayOf<Any?>(scrollView.context, 20), -1099337556, 1099337559, 20) as Int
                    scrollView.setPadding(0, 0, 0, padding)
                }
            } else if (scrollView != null) {
                val topPadding = CommonUtils.dispatch(arrayOf<Any?>(scrollView.context, 19), -1099337556, 1099337559, 19) as Int
                val bottomPadding = CommonUtils.dispatch(arrayOf<Any?>(scrollView.context, 20), -1099337556, 1099337559, 20) as Int
                scrollView.setPadding(0, topPadding, 0, bottomPadding)
            }
        }

        // Observers are attached before fetchData so the first emission is not missed.
        observeViewModel()
        viewModel?.fetchData()

        val screenWidth = CommonUtils.getScreenWidth(context).toDouble()
        // The icon is sized from the screen width. Example: width 1080 gives a height of 264 (1080
        // × 0.245 = 264.6, truncated) and a width of 1080.
        val height = (screenWidth * 0.245).toInt()
        binding?.root?.findViewById<View?>(R.id.ui_icon_earnpoint)?.layoutParams?.apply {
            this.height = height
        }
        binding?.root?.findViewById<View?>(R.id.ui_icon_earnpoint)?.layoutParams?.apply {
            this.width = screenWidth.toInt()
        }
        // The layout params were changed in place, so a layout request is needed for the new size
        // to take effect.
        binding?.root?.findViewById<View?>(R.id.ui_icon_earnpoint)?.requestLayout()
    }

    private fun renderBilling(billingModel: TakeAwayCheckOutModel.BillingModel) {
        billingModel.billingDetails?.also { detailList ->
            if (detailList.isNotEmpty()) {
                UiUtil.setLogoImage(binding?.discountSection?.findViewById<ImageView>(R.id.icon), context)
                binding?.discountSection?.setPadding(0, 0, 0, 0)

                val norviTixDiscountContainer = binding?.discountSection?.findViewById<ViewGroup>(R.id.norvitix_discount_offer_container)
                val merchantDiscountContainer = binding?.discountSection?.findViewById<ViewGroup>(R.id.merchant_discount_offer_container)
                val norviTixDiscountContainerTitle = binding?.discountSection?.findViewById<TextView?>(R.id.norvitix_discount_offer_title)
                val merchantDiscountContainerTitle = binding?.discountSection?.findViewById<TextView?>(R.id.merchant_discount_offer_title)

                // Clearing both groups first stops rows piling up when the same response is
                // rendered again.
                norviTixDiscountContainer?.removeAllViews()
                merchantDiscountContainer?.removeAllViews()

                billingModel.billingDetails?.forEach { item ->
                    item?.also { itemMobile ->
                        LayoutInflater.from(context).inflate(R.layout.layout_payment_detail_discount_offer, binding?.discountSection as? ViewGroup, false).also { view ->
                            view.findViewById<TextView>(R.id.quantity).apply {
                                this.text = "${itemMobile.quantity}x"
                                // A quantity of 0 or less hides the quantity label, though its
                                // text is still set.
                                this.visibility = if (itemMobile.quantity > 0) View.VISIBLE else View.GONE
                            }
                            view.findViewById<TextView>(R.id.title).apply {
                                this.text = itemMobile.name
                            }
                            view.findViewById<TextView>(R.id.discount).apply {
                                this.text = itemMobile.tag
                            }
                            // Only rows whose tag contains a '-' are placed. Others are inflated
                            // but never added, so they do not show.
                            if (itemMobile.tag?.contains('-') == true) {
                                // Items with the NorviTix sponsor flag go to the NorviTix group.
                                // All others go to the merchant group.
                                if (itemMobile.isORSponsor) {
                                    norviTixDiscountContainer?.addView(view)
                                } else {
                                    merchantDiscountContainer?.addView(view)
                                }
                            }
                        }
                    }
                }

                // Each group title shows only when at least one row landed in its group.
                norviTixDiscountContainerTitle?.visibility = if ((norviTixDiscountContainer?.childCount ?: 0) > 0) View.VISIBLE else View.GONE
                merchantDiscountContainerTitle?.visibility = if ((merchantDiscountContainer?.childCount ?: 0) > 0) View.VISIBLE else View.GONE

                binding?.discountSection?.visibility = View.VISIBLE
            }
        }
    }

    private fun observeViewModel() {
        // Observed with the fragment itself as owner, so the observer lives until the fragment is
        // destroyed rather than the view.
        viewModel?.paymentResponse?.observe(this, Observer { response ->
            response?.billing?.also { billingModel ->
                renderBilling(billingModel)
            }

            // Cached after renderBilling and before the lists are rebuilt, so onStart can restore
            // it later.
            paymentResponse = response

            binding?.billingList?.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // A new adapter is set on every emission. A null billing is passed through to
                // BillingAdapter as it is.
                adapter = BillingAdapter(response?.billing)
                addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
            }

            binding?.offerList?.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = PromoCodeAdapter(response?.billing?.offers)
            }

            response?.also { r ->
                r.linkedOrders?.firstOrNull { linkedOrder ->
                    linkedOrder.linkedOrderType == OrderType.Booking || linkedOrder.linkedOrderType == OrderType.BookingWithMenu
                }?.also {
                    binding?.bookingTitle?.text = (NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getString(R.string.booking_detail_bill_title)
                    binding?.paymentRecordTitle?.text = (NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getString(R.string.booking_detail_payment_record_title)
                }

                r.pointInfo?.also { pointInfo ->
                    renderPointInfo(pointInfo)
                }
            }
        })
    }

    private fun renderPointInfo(model: PointInfoModel) {
        // Clears the reward items at once. With a null or empty loyalty list the items remain
        // cleared.
        binding?.viewModel?.rewardPointItems?.value = RuntimeExecutionException()
        model.loyaltyPoint?.takeIf { it.size > 0 }?.also { loyaltyPointList ->
            val singleItemPadding = CommonUtils.dispatch(arrayOf<Any?>(context, 10), -1099337556, 1099337559, 10) as Int
            val multiItemPadding = CommonUtils.dispatch(arrayOf<Any?>(context, 2), -1099337556, 1099337559, 2) as Int

            binding?.root?.findViewById<RecyclerView?>(R.id.reward_point_list)?.also { view ->
                if (loyaltyPointList.size > 1) {
                    // Walks backwards so that removing a decoration does not shift the index of
                    // the ones still to be checked. Any earlier SpacingItemDecoration is dropped
                    // before the new one is added, keeping at most one.
                    for (i in view.itemDecorationCount - 1 downTo 0) {
                        if (view.getItemDecorationAt(i) is SpacingItemDecoration) {
                            view.removeItemDecorationAt(i)
                        }
                    }
                    view.addItemDecoration(SpacingItemDecoration(0, 8, 0, 8, true, (NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).applicationContext))
                    view.setPadding(0, multiItemPadding, 0, multiItemPadding)
                } else {
                    view.setPadding(0, singleItemPadding, 0, singleItemPadding)
                }
            }

            val items = RuntimeExecutionException()

            loyaltyPointList.forEach {
                // Each loyalty point becomes its own MembershipPointAdapter. It carries the
                // inactive flag, the dollar sign, a click listener built for that flag, and the
                // region id, which defaults to 0 when unset.
                items.add(
                    MembershipPointAdapter(
                        model.isLoyaltyPointEarnInactive,
                        model.dollarSign,
                        it,
                        pointItemClickFactory.invoke(model.isLoyaltyPointEarnInactive),
                        offerTagClickListener,
                        viewModel?.regionId?.value ?: 0
                    )
                )
            }

            // postValue delivers on the main thread later, so the clear above is applied first and
            // these items replace it.
            binding?.viewModel?.rewardPointItems?.postValue(items)
            binding?.viewModel?.rewardInfoClickListener?.postValue(rewardInfoClickListener)
        }
    }

    /**
     * Shows the fixed reward info text in the confirm dialog, with no OK action.
     */
    private val rewardInfoClickListener: View.OnClickListener = View.OnClickListener { view -> 
        showConfirmDialog(getString(R.string.takeaway_offer_reward_info), getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips)
    }

    private val offerTagClickListener: View.OnClickListener = View.OnClickListener { view ->
        (view?.tag as? String)?.also { value ->
            showConfirmDialog(value, this.getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips)
        }
    }

    /**
     * Produces a listener per inactive flag. When earning is inactive the listener does nothing on
     * click.
     */
    private val pointItemClickFactory: (Boolean) -> ItemClickListener<LoyaltyPoint> = { isInactive ->
        ItemClickListener<LoyaltyPoint> { item, view ->
            if (!isInactive) {
                // Skipped when the fragment is detached and has no context.
                context?.also { ctx ->
                    val intent = PartnerHistoryActivity.createIntent(ctx,
                        ThirdPartyPartnerEnum.idFor(item.membershipPointType ?: MembershipPointTypeEnum.OR_POINT.toString())
                    )
                    intent.putExtra("isBinded", true)
                    intent.putExtra("membershipPointType", item.membershipPointType)
                    startActivity(intent)
                }
            }
        }
    }

    private val pointUrlClickListener: View.OnClickListener = View.OnClickListener { v ->
        val selectedRegion = RegionManager.getInstance(v.context.applicationContext).getCountryModel(0)
        // Opens the web view only when the region has a non-empty URL for the key from
        // R.string.name_lang_dict_key. A null region or a missing URL does nothing.
        selectedRegion?.takeIf { it.pointUrl != null && !it.pointUrl.isNullOrEmpty() && !StringUtils.isEmpty(it.pointUrl[getString(R.string.name_lang_dict_key)]) }?.also {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
            intent.putExtra("url", it.pointUrl[getString(R.string.name_lang_dict_key)])
            startActivity(intent)
        }
    }

    /**
     * Passes message and button text through arguments and the icon and OK listener through
     * setters. A null listener is handed to setOkListener as it is.
     */
    fun showConfirmDialog(message: String?, buttonText: String?, isOk: View.OnClickListener?, iconRes: Int) {
        SingleButtonConfirmDialogFragment().also { dialog ->
            val bundle = Bundle()
            bundle.putString("message", message)
            bundle.putString("btnString", buttonText)
            dialog.arguments = bundle
            dialog.setIconResId(iconRes)
            dialog.setOkListener(isOk)
            // commitAllowingStateLoss lets this run after the state has been saved without
            // throwing, but then the dialog may not come back after recreation.
            childFragmentManager.beginTransaction().add(dialog, SingleButtonConfirmDialogFragment::class.java.name).commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Argument key whose value, read in setupState, is stored in the view model's cancelable.
         */
        const val ARG_SHOW_PAYMENT_METHOD_LAYOUT = "is_show_payment_method_layout"
        /**
         * Argument key for hiding the earn point layout; a missing key yields false.
         */
        const val ARG_HIDE_EARN_POINT_LAYOUT = "is_hide_earn_point_layout"
    }
}
