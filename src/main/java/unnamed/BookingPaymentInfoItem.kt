/*
 * Shows a booking's payment summary as one recycler-view row backed by data binding. The item
 * inflates the layout and keeps the binding, and wraps that binding in its inner holder. On every
 * bind it builds a fresh view model in its own store from the shared LiveData values and click
 * listeners. The holder then pushes that view model into the binding and fills the parts the
 * binding doesn't cover: the remark, the gateway icon width and the discount rows built from the
 * payment's billing details. inflateViewHolder must run before wrapViewHolder, since the holder is
 * built from the stored binding.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.VoucherModel
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingPaymentInfoViewModel

/**
 * Every data input is a LiveData holder read at bind time, so the row shows the values they carry
 * when it is bound, not when the item was constructed.
 */
class BookingPaymentInfoItem(
    private val bookingModel: MutableLiveData<BookingModel>,
    private val paymentMethod: MutableLiveData<VoucherModel.PaymentInfoModel?>,
    private val bookingMenuListAdapter: MutableLiveData<BookingMenuAdapter?>,
    private val usedOfferAdapter: MutableLiveData<MultiTypeAdapter?>,
    private val viewPaymentRecordClickListener: View.OnClickListener,
    private val resetPasswordClickListener: View.OnClickListener? = null
) : NorviTixRecyclerViewItem<BookingPaymentInfoItem.BookingPaymentInfoViewHolder>() {

    companion object {
        /**
         * Alias of View.GONE, used when hiding the remark.
         */
        const val GONE: Int = View.GONE
    }

    /**
     * Holds the binding from the latest inflateViewHolder call. wrapViewHolder and the holder read
     * it, and reading it before any inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BookingPaymentInfoBinding
    private lateinit var viewModel: BookingPaymentInfoViewModel
    /**
     * Private to this item, so the view model built here is not shared with the activity's own
     * view models, and clear() on the next bind releases it.
     */
    private val itemViewModelStore: ViewModelStore = ViewModelStore()

    public override fun createViewHolder(parent: ViewGroup): BookingPaymentInfoViewHolder {
        return inflateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BookingPaymentInfoViewHolder) {
        bindItemViewHolder(holder);
    }

    public override fun onCreateViewHolder(view: View): BookingPaymentInfoViewHolder {
        return wrapViewHolder(view)
    }

    public fun inflateViewHolder(parent: ViewGroup): BookingPaymentInfoViewHolder {
        val context: Context = parent.context;
        // Inflated without attaching to the parent, which leaves adding the row to the recycler.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            getLayoutId(),
            parent,
            false
        )
        // Null when the context is not a LifecycleOwner, and then LiveData expressions in the
        // layout are not observed.
        binding.lifecycleOwner = context as? LifecycleOwner
        // the holder is created against the inflated binding root
        return super.createViewHolder(binding.getRoot() as ViewGroup) as BookingPaymentInfoViewHolder
    }

    protected fun wrapViewHolder(view: View): BookingPaymentInfoViewHolder {
        // The view argument is ignored, and the holder always wraps the stored binding, whose root
        // is the view that inflateViewHolder produced.
        return BookingPaymentInfoViewHolder(binding);
    }

    protected fun bindItemViewHolder(holder: BookingPaymentInfoViewHolder) {
        var context: Context = holder.itemView.getContext();
        // Throws ClassCastException if the row's context is not a FragmentActivity.
        var fragmentActivity: FragmentActivity = context as FragmentActivity;
        // drop this item's previous view model so a new one is built with the current data
        itemViewModelStore.clear();
        var owner: ViewModelStoreOwner = fragmentActivity;
        var application: Application = fragmentActivity.getApplication();
        var bookingModel: MutableLiveData<BookingModel> = this.bookingModel;
        var paymentInfo: MutableLiveData<VoucherModel.PaymentInfoModel?> = this.paymentMethod;
        var bookingMenuListAdapter: MutableLiveData<BookingMenuAdapter?> = this.bookingMenuListAdapter;
        var usedOfferAdapter: MutableLiveData<MultiTypeAdapter?> = this.usedOfferAdapter;
        var anon: BookingPaymentInfoViewModelFactory = BookingPaymentInfoViewModelFactory(
            application,
            bookingModel,
            paymentInfo,
            bookingMenuListAdapter,
            usedOfferAdapter,
            viewPaymentRecordClickListener,
            resetPasswordClickListener
        );
        // With the store just cleared, get always goes through the factory, so each bind yields a
        // new view model holding the current listeners and LiveData.
        this.viewModel = ViewModelProvider(
            itemViewModelStore,
            anon as ViewModelProvider.Factory
        ).get(BookingPaymentInfoViewModel::class.java)
        holder.bindViewModel(this.viewModel);
    }

    override fun getLayoutId(): Int {
        return R.layout.booking_payment_info
    }

    /**
     * Inner so that binding can read the item's bookingModel.
     */
    inner class BookingPaymentInfoViewHolder(private val binding: BookingPaymentInfoBinding) :
        NorviTixRecyclerViewHolder(binding.getRoot()) {

        /**
         * Looked up inside the discount section's included layout. findViewById returns null when
         * an id is absent, so these fields are nullable and every later use guards them.
         */
        private val norvitixDiscountOfferContainer: ViewGroup?
        private val merchantDiscountOfferContainer: ViewGroup?
        private val norvitixDiscountOfferTitle: TextView?
        private val merchantDiscountOfferTitle: TextView?

        init {
            var binding1: BookingPaymentInfoBinding = binding;
            var recyclerView: RecyclerView = binding1.recyclerView;
            var context: Context = binding.getRoot().getContext();
            var linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context);
            // The nested recycler gets a vertical linear layout manager.
            recyclerView.setLayoutManager(linearLayoutManager as RecyclerView.LayoutManager);
            this.norvitixDiscountOfferContainer = binding1.discountOfferSection
                .findViewById<ViewGroup>(R.id.norvitix_discount_offer_container)
            this.merchantDiscountOfferContainer = binding1.discountOfferSection
                .findViewById<ViewGroup>(R.id.merchant_discount_offer_container)
            this.norvitixDiscountOfferTitle =
                binding1.discountOfferSection.findViewById<TextView>(R.id.norvitix_discount_offer_title)
            this.merchantDiscountOfferTitle =
                binding1.discountOfferSection.findViewById<TextView>(R.id.merchant_discount_offer_title);
        }

        public fun bindViewModel(viewModel: BookingPaymentInfoViewModel) {
            binding.setViewModel(viewModel);
            var value = binding.discountOfferSection.findViewById<ImageView>(com.lihang.R.id.icon);
            UiUtil.setLogoImage(
                value,
                binding.getRoot().getContext()
            );
            // Read from the item's own LiveData rather than from the view model, and the statement
            // is left unchanged when no booking is loaded.
            var value_bookingModel: BookingModel? = bookingModel.value

            if (value_bookingModel != null) {
                binding.setPartnerMenuPostPaidStatement(value_bookingModel.partnerMenuPostPaidStatement);
            }
            var value_paymentInfo: VoucherModel.PaymentInfoModel? = viewModel.paymentMethod.getValue()
            if (value_paymentInfo != null) {
                // isEmpty is true for both null and empty text, so either case hides the remark
                // view.
                if (TextUtils.isEmpty(value_paymentInfo.remark)) {
                    binding.remark.setVisibility(GONE)
                } else {
                    binding.remark.setVisibility(View.VISIBLE)
                    binding.remark.setText(value_paymentInfo.remark as CharSequence)
                }
                // For this gateway only, the icon width is replaced by the Int returned from
                // UiUtil.dispatch. Other gateways keep the width from the layout.
                if (value_paymentInfo.gateway == PaymentGateway.ClickToPay.value()) {
                    var layoutParams: ViewGroup.LayoutParams =
                        binding.gatewayIcon.getLayoutParams();
                    var pair: Array<Any> =
                        arrayOf(binding.getRoot().getContext() as Any, 26 as Any);
                    var objArr: Any = UiUtil.dispatch(
                        pair, -1099337556, 1099337559, 26
                    ) as Int;
                    layoutParams.width = objArr as Int
                }
            }
            var value2: VoucherModel.PaymentInfoModel? = viewModel.paymentMethod.getValue()
            if (value2 != null) {
                var billingDetails: MutableList<VoucherModel.PaymentInfoModel.BillingDetailModel>? =
                    value2.billingDetails
                if (billingDetails != null) {
                    // Cleared before refilling, so rebinding the same holder does not stack
                    // duplicate rows.
                    this.norvitixDiscountOfferContainer?.removeAllViews();
                    this.merchantDiscountOfferContainer?.removeAllViews();
                    for (billingDetailModel: VoucherModel.PaymentInfoModel.BillingDetailModel in billingDetails) {
                        var inflater: LayoutInflater =
                            LayoutInflater.from(binding.getRoot().getContext());
                        var root: View = binding.discountOfferSection
                        // The parent is passed only so the row gets the section's layout params.
                        // With attachToRoot false, the row is added to a chosen container below or
                        // not at all.
                        var inflate: View = inflater.inflate(
                            R.layout.layout_payment_detail_discount_offer,
                            root as? ViewGroup,
                            false
                        )
                        var findViewById: TextView =
                            inflate.findViewById(R.id.quantity) as TextView;
                        var textView: TextView = findViewById
                        var sb: StringBuilder = StringBuilder();
                        // A quantity of 3 gives "3x", and a quantity of zero or below hides this
                        // text.
                        sb.append(billingDetailModel.quantity).append('x');
                        textView.setText(sb.toString() as CharSequence)
                        findViewById.setVisibility(if (billingDetailModel.quantity > 0) View.VISIBLE else View.GONE)
                        var findViewById2: TextView = inflate.findViewById(com.lihang.R.id.title) as TextView
                        var textView2: TextView = findViewById2
                        textView2.setText(billingDetailModel.name)
                        inflate.findViewById<TextView>(R.id.discount).setText(billingDetailModel.tag)
                        // Only tags containing a minus sign become visible rows: a tag "-5" is
                        // added, while "5" is inflated and then discarded. isORSponsor chooses
                        // which of the two containers gets the row.
                        if (billingDetailModel.tag.indexOf('-') >= 0) {
                            if (billingDetailModel.isORSponsor) {
                                this.norvitixDiscountOfferContainer?.addView(inflate)

                            } else {
                                this.merchantDiscountOfferContainer?.addView(inflate)
                            }
                        }
                    }
                    // Each title shows only when its container received at least one row.
                    var textView4: TextView? = this.norvitixDiscountOfferTitle
                    textView4?.setVisibility(
                        if (this.norvitixDiscountOfferContainer != null && this.norvitixDiscountOfferContainer.getChildCount() > 0) View.VISIBLE else View.GONE
                    );
                    var textView5: TextView? = this.merchantDiscountOfferTitle
                    textView5?.setVisibility(
                        if (this.merchantDiscountOfferContainer != null && this.merchantDiscountOfferContainer.getChildCount() > 0) View.VISIBLE else View.GONE
                    );
                    var viewGroup: ViewGroup? = this.norvitixDiscountOfferContainer
                    var viewGroup2: ViewGroup? = this.merchantDiscountOfferContainer
                    var i = View.VISIBLE
                    // The whole section hides only when both containers are empty or missing, and
                    // one row in either keeps it visible. When billingDetails is null this block
                    // is skipped, and the section keeps its previous visibility.
                    if ((if (viewGroup != null) viewGroup.getChildCount() else 0) <= 0 && (viewGroup2 == null || viewGroup2.getChildCount() <= 0)) {
                        i = View.GONE;
                    }
                    binding.discountOfferSection.setVisibility(i);
                }
            }
            // Applies the new view model's bindings now instead of on the next frame, so the row
            // is correct before it is drawn.
            binding.executePendingBindings();
        }
    }

}
