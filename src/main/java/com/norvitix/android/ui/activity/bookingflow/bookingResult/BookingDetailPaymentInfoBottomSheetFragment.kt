/*
 * Shows a bottom-sheet dialog with a booking's bill or prepaid menu payment details, plus the
 * discount offers that went into them. newInstance puts the booking, a payment-info type and an
 * optional payment-info model into the fragment arguments. On each onStart, setupSheet sizes the
 * window and sheet, then loadBookingData reads those arguments. It picks which payment info to
 * show, builds the billing rows and discount lists, and hands LiveData to a
 * BookingPaymentInfoViewModel bound to the layout. Taps go through companion helpers back into
 * this fragment to open menu details, URLs, reward details or payment details.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingResult

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.UsedOffer
import com.norvitix.android.network.models.VoucherModel
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity
import com.norvitix.android.ui.activity.emenu.activity.RewardDetailActivity
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailActivity
import com.norvitix.android.ui.enums.BillingItemTypeEnum
import com.norvitix.android.ui.enums.BookingMenuTypeEnum
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import unnamed.BillingDetailItem
import unnamed.BookingDetailMenuPaymentInfoLayerBinding
import unnamed.BookingMenuAdapter
import unnamed.MultiTypeAdapter
import unnamed.RNLocalizeModule
import unnamed.OnItemClickListener
import unnamed.ImageLoadingTimeControllerListener
import unnamed.StringUtils
import unnamed.DisplayUtil
import unnamed.UiUtil
import unnamed.CommonUtils
import unnamed.UrlOpener

class BookingDetailPaymentInfoBottomSheetFragment : NorviTixSuperBottomSheetDialogFragment() {

    /**
     * Set in onCreateView; setupSheet and loadBookingData run later in onStart and read it, so the
     * view must be inflated before they run.
     */
    private lateinit var binding: BookingDetailMenuPaymentInfoLayerBinding
    /**
     * Rebuilt on every loadBookingData call, so each onStart binds a fresh view model.
     */
    private var viewModel: BookingPaymentInfoViewModel? = null
    private var bookingModel: BookingModel? = null
    /**
     * Read from the PAY_AT_TABLE_METHOD_KEY argument whatever the type. The payment detail tap
     * uses its transaction id even in prepaid mode, and does nothing while it is null.
     */
    private var paymentInfo: VoucherModel.PaymentInfoModel? = null
    /**
     * Receives true only when a URL opened from a billing row returns RESULT_OK under request code
     * 12.
     */
    var resultCallback: ImageLoadingTimeControllerListener<Boolean>? = null
    /** Told when the payment transaction row is tapped (the booking result screen tracks it). */
    var onActionListener: OnActionListener? = null

    interface OnActionListener {
        fun onPaymentTransactionClick()
    }
    companion object {
        const val BOOKING_MODEL_KEY = "BOOKING_MODEL"
        /**
         * The argument keys must stay identical between newInstance and loadBookingData, since
         * each side looks values up by these strings.
         */
        const val PAYMENT_INFO_TYPE_KEY = "PAYMENT_INFO_TYEP"
        const val PAY_AT_TABLE_METHOD_KEY = "PAY_AT_TABLE_METHOD"
        /**
         * TYPE_PREPAID is also the fallback when the argument is missing. loadBookingData only
         * checks for inequality with it, so TYPE_BILL and any other value take the bill branch.
         */
        const val TYPE_PREPAID = 1
        const val TYPE_BILL = 2
        /**
         * GONE rather than INVISIBLE, so hidden titles and labels take no space in the layout.
         */
        const val HIDDEN_VISIBILITY = View.GONE
        /**
         * Returns null without adding anything when a fragment with this tag is already in the
         * manager, so a second call while the sheet is up is ignored and callers must handle null.
         * commitAllowingStateLoss lets the add go through even after the host saved its state.
         */
        fun newInstance(
            fragmentManager: FragmentManager,
            bookingModel: BookingModel,
            paymentInfoModel: VoucherModel.PaymentInfoModel?,
            paymentInfoType: Int
        ): BookingDetailPaymentInfoBottomSheetFragment? {
            val tag = "BookingDetailPaymentInfoBottomSheetFragment"
            if (fragmentManager.findFragmentByTag(tag) == null) {
                val fragment = BookingDetailPaymentInfoBottomSheetFragment()
                val args = Bundle()
                args.putParcelable(BOOKING_MODEL_KEY, bookingModel)
                args.putInt(PAYMENT_INFO_TYPE_KEY, paymentInfoType)
                args.putParcelable(PAY_AT_TABLE_METHOD_KEY, paymentInfoModel)
                fragment.arguments = args
                fragmentManager.beginTransaction()
                    .add(fragment, tag)
                    .commitAllowingStateLoss()
                return fragment
            }
            return null
        }

        /**
         * A row with no menuUrl is matched to the booking menu whose bookingMenuId equals the
         * row's itemId; with no match, the tap does nothing. A row with a URL is opened for result
         * under request code 12, which onActivityResult checks, and only while the fragment is
         * attached to an activity.
         */
        private fun onBillingItemClick(
            fragment: BookingDetailPaymentInfoBottomSheetFragment,
            bookingModel: BookingModel,
            item: VoucherModel.PaymentInfoModel.BillingDetailModel,
            position: Int,
            view: View
        ) {
            if (TextUtils.isEmpty(item.menuUrl)) {
                val bookingMenuModel = bookingModel.bookingMenu.firstOrNull { it.bookingMenuId == item.itemId }
                bookingMenuModel?.let {
                    fragment.openMenuDetail(it, bookingModel.poi)
                }
            } else {
                if (fragment.activity != null) {
                    UrlOpener.openUrlForResult(
                        fragment,
                        item.menuUrl,
                        null,
                        12
                    )
                }
            }
        }

        /**
         * The offer comes from the view tag R.id.offerModel, and views without a UsedOffer tag are
         * ignored. A non-empty actionUrl wins and is opened with ACTION_VIEW. Otherwise a reward
         * detail opens only when offerId is above 0 and type is 3. For example, offerId 5 with
         * type 2 does nothing.
         */
        private fun onOfferClick(fragment: BookingDetailPaymentInfoBottomSheetFragment, view: View) {
            if (view.getTag(R.id.offerModel) != null && view.getTag(R.id.offerModel) is UsedOffer) {
                val offer = view.getTag(R.id.offerModel) as UsedOffer
                if (!StringUtils.isEmpty(offer.actionUrl)) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(offer.actionUrl)
                    fragment.startActivity(intent);
                } else {
                    if (offer.offerId > 0) { //offer Reward
                        when (offer.type) {
                            3 -> fragment.openRewardDetail(offer.offerId)
                        }
                    }
                }
            }
        }
        /**
         * The listener is notified before PaymentDetailActivity starts, and the transaction id is
         * passed as a string under "trans_id".
         */
        private fun onPaymentDetailClick(fragment: BookingDetailPaymentInfoBottomSheetFragment, view: View) {
            fragment.paymentInfo?.let {
                fragment.onActionListener?.onPaymentTransactionClick()
                val intent = Intent(fragment.binding.root.context, PaymentDetailActivity::class.java)
                intent.putExtra("trans_id", it.paymentTransactionId.toString())
                fragment.startActivity(intent)
            }
        }

    }
    private val offerClickListener = View.OnClickListener { v ->
        onOfferClick(this,v)
    }
    /**
     * Handed to the view model in loadBookingData; it forwards to the companion helper with this
     * fragment.
     */
    private val paymentDetailClickListener =  View.OnClickListener { view ->
        onPaymentDetailClick(this, view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the style to apply to it.
        setStyle(STYLE_NORMAL, R.style.NormalBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment machinery attaches the returned root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.booking_detail_menu_payment_info_layer,
            container,
            false
        )
        // Lets the layout's LiveData bindings refresh with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * The order matters: setupSheet installs the layout manager and sizes the sheet before
     * loadBookingData binds the adapters. Both rerun on every start.
     */
    override fun onStart() {
        super.onStart()
        setupSheet()
        loadBookingData()
    }

    /**
     * The window fills the screen height minus the status and navigation bars. For example, 2400 −
     * 80 − 120 = 2200 pixels, anchored to the bottom.
     */
    private fun setupSheet() {
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                val totalHeight = CommonUtils.getScreenHeight(
                    binding.root.context
                )

                val statusBarHeight = DisplayUtil.getStatusBarHeight(
                    binding.root.context
                )

                val targetHeight = totalHeight - statusBarHeight - DisplayUtil.getNavigationBarHeight(
                    binding.root.context
                )
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    targetHeight
                )
                window.setGravity(Gravity.BOTTOM)
            }
        }
        // The sheet's parent view is expected to sit in a CoordinatorLayout whose behavior is a
        // BottomSheetBehavior. Its peek height is whatever CommonUtils.dispatch returns for the
        // context and 300, and is skipped when the fragment is not added or is detached.
        view?.let { v ->
            if (isAdded && !isDetached) {
                val behavior =
                    ((v.parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
                behavior?.let {
                    it.peekHeight = CommonUtils.dispatch(
                        arrayOf<Any>(
                            binding.root.context,
                            300
                        ), -1099337556, 1099337559, 300) as Int
                }
            }
        }
        // A new layout manager is created on each start, before loadBookingData supplies the
        // adapter.
        val layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.layoutManager = layoutManager
    }
    /**
     * The logo is set every time. Discount rows, titles and the layout visibility change only when
     * billingDetails has entries; with a null or empty list they keep their current state.
     */
    private fun bindPaymentInfo(paymentInfoModel: VoucherModel.PaymentInfoModel) {
        val image = binding.paymentInfoLayout.findViewById<ImageView>(R.id.icon)
       UiUtil.setLogoImage(image, binding.root.context)
        if (paymentInfoModel.billingDetails?.isNotEmpty() == true) {
            val paymentDetailDiscountLayout = binding.paymentInfoLayout?.let {
                val norvitixDiscountOfferContainer = it.findViewById<ViewGroup?>(R.id.norvitix_discount_offer_container)
                val merchantDiscountOfferContainer = it.findViewById<ViewGroup?>(R.id.merchant_discount_offer_container)
                val norvitixDiscountOfferTitle = it.findViewById<TextView?>(R.id.norvitix_discount_offer_title)
                val merchantDiscountOfferTitle = it.findViewById<TextView?>(R.id.merchant_discount_offer_title)
                // The containers are cleared first so that rebinding on a later onStart does not
                // duplicate the rows.
                norvitixDiscountOfferContainer?.removeAllViews()
                merchantDiscountOfferContainer?.removeAllViews()
                paymentInfoModel.billingDetails?.forEach { billingDetailModel ->
                    if (billingDetailModel != null) {
                        val discountItem = LayoutInflater.from(context).inflate(R.layout.layout_payment_detail_discount_offer, it as? ViewGroup, false)
                        val quantity = discountItem.findViewById<TextView>(R.id.quantity)
                        // A quantity of 3 shows "3x"; a quantity of 0 or below hides the label.
                        quantity.text = "${billingDetailModel.quantity}x"
                        quantity.visibility = when {
                            billingDetailModel.quantity > 0 -> View.VISIBLE
                            else -> HIDDEN_VISIBILITY
                        }
                        discountItem.findViewById<TextView>(R.id.title).text = billingDetailModel.name
                        discountItem.findViewById<TextView>(R.id.discount).text = billingDetailModel.tag
                        // Only tags containing "-" are added. "-10%" is added, while a tag such as
                        // "Free", or an empty tag, leaves the inflated row unused.
                        if (!billingDetailModel.tag.isNullOrEmpty() && billingDetailModel.tag?.contains("-") == true) {
                            when {
                                // Sponsored items go to the norvitix container and all others go
                                // to the merchant container.
                                billingDetailModel.isORSponsor ->
                                    norvitixDiscountOfferContainer?.addView(discountItem)
                                else -> merchantDiscountOfferContainer?.addView(discountItem)
                            }
                        }
                    }
                }
                // Each section title shows only when its container received at least one row.
                norvitixDiscountOfferTitle?.let { title ->
                    title.visibility = when {
                        norvitixDiscountOfferContainer != null && norvitixDiscountOfferContainer.childCount > 0 -> View.VISIBLE
                        else -> HIDDEN_VISIBILITY
                    }
                }
                merchantDiscountOfferTitle?.let { title ->
                    title.visibility = when {
                        merchantDiscountOfferContainer != null && merchantDiscountOfferContainer.childCount > 0 -> View.VISIBLE
                        else -> HIDDEN_VISIBILITY
                    }
                }
                when {
                    // The block's result is the layout itself when either title is visible, and
                    // null otherwise; that result decides the layout's visibility below.
                    norvitixDiscountOfferTitle != null && norvitixDiscountOfferTitle.visibility == View.VISIBLE -> {
                        it
                    }
                    merchantDiscountOfferTitle != null && merchantDiscountOfferTitle.visibility == View.VISIBLE -> {
                        it
                    }
                    else -> null
                }
            }
            binding.paymentInfoLayout?.visibility = when {
                paymentDetailDiscountLayout != null -> View.VISIBLE
                else -> HIDDEN_VISIBILITY
            }
        }
    }
    /**
     * Nothing is bound when the booking argument is missing, so the title, adapters and view model
     * stay untouched.
     */
    private fun loadBookingData() {
        val paymentInfoType = arguments?.getInt(PAYMENT_INFO_TYPE_KEY, TYPE_PREPAID) ?: TYPE_PREPAID

        bookingModel = arguments?.getParcelable<BookingModel?>(BOOKING_MODEL_KEY)
        paymentInfo = arguments?.getParcelable<VoucherModel.PaymentInfoModel?>(PAY_AT_TABLE_METHOD_KEY)
        bookingModel?.let { bookingModel ->
            val bookingData = MutableLiveData<BookingModel>(bookingModel)
            val billData = MutableLiveData<BookingMenuAdapter?>()
            val paymentInfoData = MutableLiveData<VoucherModel.PaymentInfoModel?>()
            val paymentDetailData = MutableLiveData<MultiTypeAdapter?>()
            when {
                // A bill shows the payment info passed as an argument, and prepaid shows the
                // booking's own paymentMethod. Either can be null, which skips the rows and the
                // discount binding.
                paymentInfoType != TYPE_PREPAID -> {
                    binding.titleView.text = binding.root.context.getString(R.string.booking_detail_bill_title)
                    paymentInfoData.value = paymentInfo
                }
                else -> {
                    binding.titleView.text = binding.root.context.getString(R.string.booking_form_prepaid_menu_offer_title)
                    paymentInfoData.value = bookingModel.paymentMethod
                }
            }
            paymentInfoData.value?.let { paymentMethod ->
                paymentMethod.billingDetails?.let { billingDetails ->
                    val preOrderBillingDetails = billingDetails.filter {
                        it.type == BillingItemTypeEnum.REGULAR_BOOKING_MENU.value ||
                                it.type == BillingItemTypeEnum.PREMIUM_BOOKING_MENU.value
                    }
                    // Every row gets the same lastIndex, which is the filtered count minus one.
                    // For example, three rows each receive 2.
                    val lastIndex = preOrderBillingDetails.size - 1
                    val allItemsAdapter = MultiTypeAdapter()
                    for (billingDetail in preOrderBillingDetails) {
                        // Writes the premium flag into the shared billing model itself before the
                        // row is built from it.
                        billingDetail.isPremiumMenu = billingDetail.type == BillingItemTypeEnum.PREMIUM_BOOKING_MENU.value
                        val currentBillItemAdapter = BillingDetailItem(
                            billingDetail,
                            lastIndex,
                            OnItemClickListener<VoucherModel.PaymentInfoModel.BillingDetailModel>{model,position, view ->
                                onBillingItemClick(this,bookingModel,model,position,view)
                            }
                        )
                        allItemsAdapter.addItem(currentBillItemAdapter as NorviTixRecyclerViewItem<*>)
                    }
                    paymentDetailData.value = allItemsAdapter
                }
                // Runs whenever payment info exists, even with null billingDetails;
                // bindPaymentInfo then only sets the logo.
                bindPaymentInfo(paymentMethod)
            }
            // billData stays empty, and the billing rows reach the layout through
            // paymentDetailData.
            viewModel =
                BookingPaymentInfoViewModel(
                    (NorviTixApplication.getInstance(
                        arrayOf<Any>(),
                        -2146534999, 2146535001, System.currentTimeMillis()
                            .toInt()) as NorviTixApplication),  bookingData,
                    paymentInfoData, billData, paymentDetailData, paymentDetailClickListener
                )
            binding.viewModel = viewModel
        }
    }
    /**
     * Premium menus open through RNLocalizeModule.openPremiumMenu with a Bundle, and other menus
     * through BookingMenuDetailActivity. Both take date, time slot and seat from the current
     * booking.
     */
    private fun openMenuDetail(
        bookingMenuModel: BookingMenuModel,
        poiModel: PoiModel?
    ) {
        if (bookingMenuModel.type == BookingMenuTypeEnum.PREMIUM_MENU.value) {
            val extra = Bundle()
            extra.putInt("menuId", bookingMenuModel.bookingMenuId)
            // Falls back to 2 seats only when there is no booking model.
            extra.putInt("seat", bookingModel?.seat ?: 2)
            extra.putString("timeSlot", bookingModel?.timeSlot)
            extra.putString("bookingDate", bookingModel?.bookingDate)
            extra.putBoolean("is_hide_booking", true)
            // PoiID is added only when the poi has a non-null poiId, while the poi model itself is
            // always added, null included.
            poiModel?.poiId?.let {
                extra.putInt("PoiID", poiModel.poiId)
            }
            extra.putParcelable("EXTRA_POI_MODEL", poiModel)
            RNLocalizeModule.openPremiumMenu(context, extra)
        } else {
            BookingMenuDetailActivity.start(
                bookingMenuModel,
                this,
                true,
                bookingModel?.bookingDate,
                bookingModel?.timeSlot,
                bookingModel?.seat,
                poiModel, false)
        }
    }
    /**
     * bookingId and regionId are added only when a booking model is loaded.
     */
    private fun openRewardDetail(offerId: Int) {
        val intent = Intent(activity, RewardDetailActivity::class.java)
        intent.putExtra("offerId", offerId)
        bookingModel?.let {
            intent.putExtra("bookingId", it.bookingId)
            intent.putExtra("regionId", it.regionId)
        }
        startActivity(intent)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 12 ties this to URLs opened from billing rows; cancelled or other results
        // do not call back.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            resultCallback?.onCallback(true)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
