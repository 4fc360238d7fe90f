/*
 * Shows a screen for entering a promo code and reports the outcome to the hosting activity. An
 * activity-scoped FSRedeemPromoCodeViewModel is bound to the layout, and the fragment observes its
 * LiveData. On success the activity finishes with RESULT_OK and the billing data. On deletion it
 * returns result code 2. On failure a status code and reason code are mapped to a localized
 * message that is written back into the view model's message. loadData sets regionName before any
 * error needs it and also focuses the input and opens the keyboard.
 */
package com.norvitix.android.ui.activity.takeaway.fullServiceCheckout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.takeaway.fullServiceCheckout.viewmodel.FSRedeemPromoCodeViewModel
import java.net.HttpURLConnection
import unnamed.TakeAwayBasketManager
import unnamed.FragmentFsRedeemPromoCodeBinding

class FSRedeemPromoCodeFragment : NorviTixSuperFragment() {
    lateinit var binding: FragmentFsRedeemPromoCodeBinding
    /**
     * Keyed to the activity, so every fragment of the same activity gets the same instance. Lazy
     * means the first read fixes the value, and it is null when no activity is attached.
     */
    val viewModel: FSRedeemPromoCodeViewModel? by lazy {
        activity?.let {
            ViewModelProvider(
                it
            )[FSRedeemPromoCodeViewModel::class.java]
        }
    }
    /**
     * Prefixed with no separator to the formatted minimum amount in the minimum-spend message.
     */
    lateinit var regionName: String
    /**
     * Left empty, though onCreateView still calls it after the binding and rootView are set.
     */
    override fun initView() {

    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_fs_redeem_promo_code
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // views.
        binding.lifecycleOwner = this
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun loadData() {
        context?.let {
            regionName = RegionManager.getInstance(it.applicationContext)
                .getRegionName(mRegionID)
            // A whitespace-only name such as "  " becomes "", so the minimum-spend message then
            // begins directly with the price.
            if (regionName!!.isBlank()) {
                regionName = ""
            }
        }
        observeViewModel()
        binding.promoCodeEditText.isFocusable = true
        binding.promoCodeEditText.isFocusableInTouchMode = true
        binding.promoCodeEditText.requestFocus()
        viewModel?.forfeitCharged?.value = false
        val imm =
            activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is requested only after the field has been made focusable and has focus,
        // because showSoftInput acts on the focused view.
        imm.showSoftInput(binding.promoCodeEditText, 0)
        if (arguments != null) {
            val bundle = arguments!!
            // A missing or empty message leaves the view model's current message as it is.
            if ((bundle.getString(ERROR_MESSAGE_KEY) ?: "").isNotEmpty()) {
                viewModel?.message?.value = bundle.getString(ERROR_MESSAGE_KEY)
            }
        }
    }

    private fun observeViewModel() {
        // The isAdded and !isRemoving check stops a late success from setting a result on an
        // activity this fragment has already left.
        viewModel?.success?.observe(this) {
            if (it) {
                if (isAdded && !isRemoving) {
                    activity?.let { activityIt ->
                        val intent = Intent()
                        intent.putExtra("billing", viewModel?.billing?.value)
                        intent.putExtra("isForfeitCharged", viewModel?.forfeitCharged?.value)
                        activityIt.setResult(Activity.RESULT_OK, intent)
                        activityIt.finish()
                    }
                }
            }
        }
        viewModel?.errorResponses?.observe(this) {
            if (isAdded && !isRemoving && it != null) {
                // the last key of the map is the status of the failed request
                var exception = 0
                // Iteration keeps overwriting the key, so the one that remains is the last in map
                // order. With an empty map it stays 0, and it[0] is null unless key 0 exists.
                for (key in it.keys) {
                    exception = key
                }
                val errorResponse = it[exception]
                if (errorResponse != null) {
                    // This default survives every status or reason code that no branch matches.
                    // For example, status 417 with an unlisted reason code still shows the timeout
                    // text.
                    var errorMessage =
                        getString(R.string.alert_request_timeout)
                    // A key of -1 is the only case mapped to the network-unavailable string.
                    if (exception == -1) {
                        errorMessage =
                            getString(R.string.empty_network_unavailable_message)
                    } else if (exception == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                        errorMessage =
                            getString(R.string.alert_request_timeout)
                    } else if (exception == 417) {
                        when (errorResponse.reasonCode) {
                            500,
                            510
                            -> {
                                errorMessage =
                                    getString(R.string.promo_code_error_invalid)
                            }
                            530
                            -> {
                                errorMessage =
                                    getString(R.string.promo_code_error_quota_filled)
                            }
                            520 //Voucher code [] is not applicable for the service type.
                            -> {
                                errorMessage =
                                    getString(R.string.promo_code_error_invalid_service)
                            }
                            540 //per user quota limit
                            -> {
                                errorMessage =
                                    if (errorResponse.detail?.promoCode != null) {
                                        getString(
                                            R.string.promo_code_error_invalid_peruser_limit,
                                            errorResponse.detail.promoCode.maxPerUserQuota
                                        )
                                    } else {
                                        if (errorResponse.additionalInfo != null) {
                                            getString(
                                                R.string.promo_code_error_invalid_peruser_limit,
                                                errorResponse.additionalInfo.maxQuotaPerHead
                                            )
                                        } else {
                                            errorMessage
                                        }
                                    }
                            }

                            550 //POI validation
                            -> {
                                errorMessage =
                                    getString(R.string.promo_code_error_invalid_poi)
                            }
                            560 //validate minimum amount
                            -> {
                                errorMessage =
                                    if (errorResponse.detail?.promoCode != null) {
                                        getString(
                                            R.string.promo_code_error_invalid_amount,
                                            regionName + TakeAwayBasketManager.formatPrice(
                                                errorResponse.detail.promoCode.minimumAmount!!
                                            )
                                        )
                                    } else {
                                        if (errorResponse.additionalInfo != null) {
                                            getString(
                                                R.string.promo_code_error_invalid_amount,
                                                regionName + TakeAwayBasketManager.formatPrice(
                                                    errorResponse.additionalInfo.minSpendingAmount.toDouble()
                                                )
                                            )
                                        } else {
                                            errorMessage
                                        }
                                    }
                            }
                        }
                    }
                    // Runs for every non-null error response, so the message is always replaced,
                    // either by a mapped string or by the default.
                    viewModel?.message?.value = errorMessage
                }
            }
        }
        viewModel?.deleteSuccess?.observe(this) {
            if (it) {
                activity?.let { activityIt ->
                    if (activityIt.window != null) {
                        Toast.makeText(
                            context,
                            R.string.promo_code_delete_toast,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // Code 2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller
                    // can tell a deletion apart from a successful apply.
                    activityIt.setResult(2)
                    activityIt.onBackPressed()
                }
            }
        }
        // Empty or null text disables the apply button and gives it the grey style. Any text
        // enables it with the theme style.
        viewModel?.promoCode?.observe(this) {
            if (!it.isNullOrEmpty()) {
                binding.applyButton.setBackgroundResource(R.drawable.button_dinein_theme_radius8)
                binding.applyButton.setTextAppearance(context, R.style.W17M)
            } else {
                binding.applyButton.setBackgroundResource(R.drawable.button_gy_radius_8)
                binding.applyButton.setTextAppearance(context, R.style.DGY18M)
                binding.applyButton.setTextColor(resources.getColor(R.color.dgy_b6))
            }
            binding.applyButton.isEnabled = !(it.isNullOrEmpty())
        }
        // This observer changes only the style and leaves isEnabled alone, so whichever of it and
        // the promoCode observer runs last decides the look.
        viewModel?.isApplied?.observe(this) {
            if (it) {
                binding.applyButton.setBackgroundResource(R.drawable.button_gy_radius_8)
                binding.applyButton.setTextAppearance(context, R.style.DGY18M)
                binding.applyButton.setTextColor(resources.getColor(R.color.dgy_b6))
            } else {
                binding.applyButton.setBackgroundResource(R.drawable.button_dinein_theme_radius8)
                binding.applyButton.setTextAppearance(context, R.style.W17M)
            }
        }
        viewModel?.promoCodeUpdate?.observe(this) {
            // Puts the cursor at the end of the text each time promoCodeUpdate emits, so replacing
            // the text programmatically does not leave the caret at the start.
            binding.promoCodeEditText.setSelection(binding.promoCodeEditText.text.toString().length)
        }
    }

    companion object {
        /**
         * Argument key for an error message that loadData shows when the screen opens.
         */
        const val ERROR_MESSAGE_KEY = "error_message"
    }

}
