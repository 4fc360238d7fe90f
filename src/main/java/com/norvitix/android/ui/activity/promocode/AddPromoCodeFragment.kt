/*
 * Collects a promo code and sends it to whichever submit or redeem call the arguments select. The
 * fragment shares an activity-scoped AddPromoCodeViewModel with its data-bound layout.
 * onCreateView fills that view model's LiveData from the arguments (button text, themeMode,
 * EXTRA_TYPE), hooks its loading state to the loading dialog and stores a click listener on it. A
 * click dispatches on promoType and passes the argument values along with a shared
 * PaymentPreviewViewModel. Input is capped at 15 characters, and the filter's callback writes
 * focus, visibility and error state back into the view model.
 */
package com.norvitix.android.ui.activity.promocode

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.network.models.TakeAwayCheckOutModel
import com.norvitix.android.network.models.creditcard.MpgsModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.emenu.fragment.PaymentPreviewViewModel
import org.json.JSONObject
import unnamed.FragmentAddPromoCodeBinding
import unnamed.Marker
import unnamed.MaxLengthInputFilter

class AddPromoCodeFragment : NorviTixSuperFragment(), Marker {

    companion object {
        const val FRAGMENT_TAG = "AddPromoCodeFragment"
        const val REQUEST_CODE = 8
        /**
         * This is the argument key for the checkout code model that goes with billing submissions.
         */
        const val DELIVERY_CODE_MODEL_KEY = "deliveryCodeModel"

        /**
         * The bundle becomes the arguments as is; with a null bundle, every argument lookup below
         * falls back to its default.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): AddPromoCodeFragment = AddPromoCodeFragment().apply { arguments = bundle }

        @JvmStatic
        private fun updateLoading(fragment: AddPromoCodeFragment, isLoading: Boolean?) {
            // The `!!` throws if the loading LiveData emits null.
            if (isLoading!!) {
                fragment.showLoadingDialog(false)
            } else {
                fragment.dismissLoadingDialog()
            }
        }

        @JvmStatic
        private fun handleButtonClick(fragment: AddPromoCodeFragment, isFromBookingPreview: Boolean?, view: View) {
            // If the view model is null, promoType is null, no branch matches, and the click does
            // nothing.
            val viewModel = fragment.viewModel
            // The submit request depends on the EXTRA_TYPE passed in the arguments
            when (viewModel?.promoType?.value) {
                // All five types submit with billing data, and the boolean flag is true only for
                // type 7.
                1, 10, 2, 7, 9 -> {
                    viewModel?.submitPromoCodeWithBilling(
                            fragment.activity,
                            fragment.mRegionID,
                            fragment.arguments?.getInt("EXTRA_POI_ID") ?: 0,
                            fragment.arguments?.getString("EXTRA_BOOKING_DATE"),
                            fragment.arguments?.getString("EXTRA_BOOKING_TIME"),
                            fragment.arguments?.getString("checkout_type"),
                            viewModel?.promoType?.value == 7,
                            fragment.paymentViewModel,
                            fragment.arguments?.getParcelable<TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel>(DELIVERY_CODE_MODEL_KEY),
                            fragment.arguments?.getString("clientOrderId", null))
                }
                // Missing arguments fall back to an empty session id and zero gateway and coupon
                // ids.
                4 -> {
                    viewModel?.submitPromoCodeRequest(
                            fragment.activity,
                            fragment.arguments?.getString("EXTRA_SESSION_ID") ?: "",
                            fragment.mRegionID,
                            fragment.arguments?.getInt("EXTRA_GATEWAY") ?: 0,
                            fragment.arguments?.getInt("EXTRA_COUPON_ID") ?: 0,
                            fragment.arguments?.getParcelable<MpgsModel>("EXTRA_MPGS_MODEL"),
                            fragment.paymentViewModel)
                }
                3 -> {
                    // Map values may be null when couponId is absent; the region id is always sent
                    // as its decimal string.
                    val api = hashMapOf<String, String?>()
                    api["couponId"] = fragment.arguments?.getString("couponId")
                    api["regionId"] = fragment.mRegionID.toString()
                    viewModel?.submitPromoCodeMap(
                            fragment.activity,
                            api,
                            fragment.paymentViewModel)
                }
                6 -> {
                    // Without apiParams nothing is sent, and a malformed string makes JSONObject
                    // throw.
                    fragment.arguments?.getString("apiParams")?.let {
                        // A null flag is treated like false and takes the redeemPromoCodeWithJson
                        // path.
                        if (isFromBookingPreview == true) {
                            viewModel?.redeemPromoCode(fragment.activity, JSONObject(it), fragment.mRegionID)
                        } else {
                            val bookingId = fragment.arguments?.getInt("EXTRA_BOOKING_ID", 0) ?: 0
                            viewModel?.redeemPromoCodeWithJson(fragment.activity, JSONObject(it), fragment.paymentViewModel, bookingId, fragment.mRegionID)
                        }
                    }
                }
            }
        }
    }

    private lateinit var binding: FragmentAddPromoCodeBinding
    /**
     * The view model is scoped to the activity, so its state is shared with other fragments there.
     * Because lazy caches its first result, a first access while detached leaves it null for this
     * fragment's lifetime. When isEmbeddedFragment is true, the view model's fragment is set to
     * parentFragment.
     */
    private val viewModel: AddPromoCodeViewModel? by lazy {
        activity?.let { activity ->
            ViewModelProvider(activity)[AddPromoCodeViewModel::class.java].apply {
                arguments?.getBoolean("isEmbeddedFragment", false)?.let {
                    if (it) fragment = parentFragment
                }
            }
        }
    }

    /**
     * This view model is also activity-scoped and is passed into every submit and redeem call.
     */
    private val paymentViewModel: PaymentPreviewViewModel? by lazy {
        activity?.let { activity ->
            ViewModelProvider(activity)[PaymentPreviewViewModel::class.java]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This local binding shadows the field until it is assigned below, and that assignment has
        // to come before initView, which reads the field.
        val binding = DataBindingUtil.inflate<FragmentAddPromoCodeBinding>(inflater, getRootViewLayoutId(), container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, the layout's LiveData bindings would not update.
        binding.lifecycleOwner = this
        val isFromBookingPreview = arguments?.getBoolean("EXTRA_IS_FROM_BOOKING_PREVIEW", false)
        viewModel?.loading?.observe(viewLifecycleOwner, Observer {
            updateLoading(this, it)
        })
        viewModel?.promoCodeButtonText?.value = if (isFromBookingPreview == true) getString(R.string.booking_form_use_booking_promo_code) else getString(R.string.voucher_use_promo_code)
        viewModel?.serviceType?.value = arguments?.getString("themeMode")
        // Given a bundle, a missing EXTRA_TYPE reads as 0; with null arguments it is null. Either
        // way, no branch matches on click.
        viewModel?.promoType?.value = arguments?.getInt("EXTRA_TYPE")
        // The listener is stored on the view model instead of being set on a view here.
        viewModel?.clickListener = (View.OnClickListener {
            handleButtonClick(this, isFromBookingPreview, it)
        })
        this.binding = binding
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun initView() {
        // When detached, neither the focus nor the filter is set up.
        activity ?: return
        binding.promoCodeInput.requestFocus()
        // This replaces any existing filters on the input. When the callback gets true, content
        // becomes VISIBLE; when it gets false, GONE. The error message is set in both cases.
        binding.promoCodeInput.filters = arrayOf<InputFilter>(MaxLengthInputFilter(15) { focus: Boolean ->
            viewModel?.applyRequested?.value = focus
            viewModel?.contentVisibility?.value = if (focus) View.VISIBLE else View.GONE
            viewModel?.errorMessage?.value = getString(R.string.promo_code_error_paste_overlong)
        })
    }

    override fun loadData() {
        // The safe cast leaves imm null if the service is unavailable, and then the keyboard is
        // not requested.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(binding.promoCodeInput, InputMethodManager.SHOW_IMPLICIT);
        // A code already held by the shared view model is restored; for "ABC", the text is set and
        // the cursor is placed at 3, the end.
        val defaultPromo = viewModel?.promoCode?.value
        defaultPromo?.let { text ->
            if (text.isNotEmpty()) {
                binding.promoCodeInput?.setText(text)
                binding.promoCodeInput?.setSelection(text.length)
            }
        }
        // The same flag that chose the button text also chooses the hint.
        if (arguments?.getBoolean("EXTRA_IS_FROM_BOOKING_PREVIEW", false) == true) {
            binding.promoCodeInput.setHint(R.string.booking_form_add_booking_promo_code)
        } else {
            binding.promoCodeInput.setHint(R.string.voucher_enter_promo_code)
        }
    }

    override fun getRootViewLayoutId(): Int = R.layout.fragment_add_promo_code
}
