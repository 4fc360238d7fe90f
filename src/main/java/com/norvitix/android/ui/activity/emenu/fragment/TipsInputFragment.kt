/*
 * Lets the user type a custom tip for the bill, showing it with a currency symbol, a live
 * percentage of the bill total, and a confirm button that is enabled only for positive amounts.
 * The bill comes from an activity-scoped PaymentPreviewViewModel, and the pending tip comes from a
 * PaymentMethodsViewModel reached through the parent PaymentMethodsFragment. On confirm, it writes
 * an amount-only TipsOption into the pending option, then the selected option, and asks the parent
 * to dismiss its popup. The amount it confirms is lastAmount, which calculatePercent updates each
 * time it parses the input.
 */
package com.norvitix.android.ui.activity.emenu.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.belritec.util.Log
import unnamed.Marker2
import unnamed.TipsInputViews

class TipsInputFragment : NorviTixSuperFragment(), Marker2 {
    companion object {
        const val TAG = "TipsInputFragment"

        @JvmStatic
        fun newInstance(regionId: Int): TipsInputFragment {
            return TipsInputFragment().apply {
                arguments = Bundle().apply {
                    putInt("poiRegionId", regionId)
                }
            }
        }

        /**
         * The tip saved here always has a null percent and uses lastAmount, the last value
         * calculatePercent parsed. The pending option must be set before the selected option,
         * because the selected option copies it.
         */
        private fun onConfirmClicked(fragment: TipsInputFragment, view: View) {
            fragment.paymentMethodsModel?.pendingTipsOption?.apply {
                value = RewardListRewardResponse.TipsOption(null, fragment.lastAmount)
            }

            fragment.paymentMethodsModel?.selectedTipsOption?.apply {
                value = fragment.paymentMethodsModel?.pendingTipsOption?.value
            }

            (fragment.parentFragment as? PaymentMethodsFragment)?.dismissPopup()
        }
    }

    private val previewModel: PaymentPreviewViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(PaymentPreviewViewModel::class.java)
        }
    }

    /**
     * This is null unless the parent is a PaymentMethodsFragment, and then every read and write of
     * the pending or selected tip is skipped. It is scoped to the activity, so it is shared with
     * the parent, and it throws if the parent has no activity.
     */
    private val paymentMethodsModel: PaymentMethodsViewModel? by lazy {
        (parentFragment as? PaymentMethodsFragment)?.let {
            ViewModelProvider(it.activity!!).get(PaymentMethodsViewModel::class.java)
        }
    }
    private var views: TipsInputViews? = null

    /**
     * The bill's symbol wins over the region's symbol. With no context, the result is an empty
     * string.
     */
    private fun currencySymbol(): String = context?.let { ctx ->
        previewModel?.rewardResponse?.value?.billing?.currencySymbol
                ?: RegionManager.getInstance(ctx).getCurrencySymbol(arguments?.getInt("poiRegionId")
                        ?: 0)
    } ?: ""

    override fun getRootViewLayoutId(): Int = R.layout.fragment_tips_input
    override fun initView() {
        views = TipsInputViews.bind(rootView)
        views?.lifecycleOwner = viewLifecycleOwner
    }

    override fun loadData() {
        context?.apply {
            val headerText = "${this.getString(R.string.payment_summary_billdetail_originalamount)}${currencySymbol()}${previewModel?.rewardResponse?.value?.billing?.totalPrice}"
            views?.totalLabel?.text = headerText
        }
        views?.viewModel = previewModel
        // A preset tip fills the input only when its amount is above zero.
        paymentMethodsModel?.pendingTipsOption?.apply {
            val tips = value
            val amount = tips?.amount ?: 0.0
            if (amount > 0) {
                val percent = tips?.percent
                if (tips?.amount != null) {
                    views?.amount = tips.amount
                    // Whole amounts drop the decimal part: 12.0 shows as "$12", while 12.5 shows
                    // as "$12.5".
                    if (amount % 1 == 0.0) {
                        views?.amountInput?.setText("${currencySymbol()}${amount.toInt()}")
                    } else {
                        views?.amountInput?.setText("${currencySymbol()}$amount")
                    }
                    views?.confirmButton?.isEnabled = isPositiveAmount("$amount")
                }
                // A preset percent is shown as is. Otherwise, the percent is recomputed from the
                // input text. Either way, lastAmount ends up equal to the preset amount.
                if (percent != null) {
                    views?.percent = tips?.percent
                    lastAmount = amount
                }
                if (tips?.percent == null) {
                    views?.percent = calculatePercent(views?.amountInput?.text.toString())
                }

                views?.amountInput?.invalidate()
            }
        }
        views?.amountInput?.requestFocus()
        // show keyboard
        val imm: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(views?.amountInput, InputMethodManager.SHOW_IMPLICIT)

        views?.amountInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(cs: Editable?) {
            }

            // Each setText below triggers this listener again, so the nested call checks the
            // corrected text, and the outer call then carries on with the stale cs.
            override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
                val isNull = cs == null || cs.isEmpty()
                // Typing "5" with "$" as the symbol becomes "$5".
                if (!isNull && !cs!!.contains(currencySymbol())) {
                    views?.amountInput?.setText("${currencySymbol()}$cs")
                }

                views?.percent = calculatePercent(cs.toString())
                views?.confirmButton?.isEnabled = isPositiveAmount(cs)

                // Only one decimal digit is kept: for "$12.34", indexOf(".") is 3, so
                // subSequence(0, 5) gives "$12.3".
                if (cs != null && cs.contains(".")) {
                    // keep at most one decimal digit
                    val dotAfter = cs.split(".")[1]
                    if (dotAfter.length > 1) {
                        val amount = cs.subSequence(0, cs.indexOf(".") + 2)
                        views?.amountInput?.setText("$amount")
                    }

                } else if (cs != null && cs.length > currencySymbol().length + 4) {
                    // keep at most four integer digits after the currency symbol
                    val amount = cs.subSequence(0, currencySymbol().length + 4)
                    views?.amountInput?.setText("$amount")
                }
                // setText moves the cursor, so this puts it back at the end of the text.
                views?.amountInput?.setSelection("${views?.amountInput?.text}".length)
            }

        })
        views?.confirmButton?.setOnClickListener {
            onConfirmClicked(this, it)
        }
    }

    private var lastPercent: Double = 0.0
    private var lastAmount: Double = 0.0
    /**
     * Example: input "$15" against a total of 60 gives 15 / 60 * 100 = 25.0, and sets lastAmount
     * to 15. Input that does not parse as a number, such as "abc", logs the error, returns 0.0 and
     * leaves lastAmount unchanged.
     */
    private fun calculatePercent(cs: String?): Double {
        var input = cs
        if (input != null && input.contains(currencySymbol())) {
            input = input.replace(currencySymbol(), "")
        }
        return try {
            val total = previewModel?.rewardResponse?.value?.billing?.totalPrice ?: 0.0
            val amount = input?.toDouble() ?: 0.0
            lastAmount = amount
            lastPercent = if (total > 0) {
                (amount / total) * 100
            } else {
                0.0
            }
            lastPercent
        } catch (e: Exception) {
            Log.e("Error", e)
            0.0
        }
    }

    /**
     * Null input counts as 0.0, which gives false. Unparseable input leaves expected null, which
     * also gives false.
     */
    private fun isPositiveAmount(cs: CharSequence?): Boolean {
        var input = cs?.toString()
        if (input != null && input.contains(currencySymbol())) {
            input = input.replace(currencySymbol(), "")
        }
        var expected: Double? = null
        try {
            expected = input?.toDouble() ?: 0.0
        } catch (e: Exception) {
            Log.e("Error", e)
        }
        return expected != null && expected > 0.0
    }
}
