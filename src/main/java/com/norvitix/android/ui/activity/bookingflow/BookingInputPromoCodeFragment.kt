/*
 * Lets the user enter, apply or remove a promo code for a booking, then asks the server for a
 * booking preview built from the changed parameters. loadData turns the "apiParams" argument into
 * a JSON object and adds any code passed in. applyPromoCode and removePromoCode edit that object
 * before requestPreview sends it. On success the status and preview model go back to the calling
 * activity as its result and the screen closes. On failure an error message chosen from the
 * status, or from the returned model, appears under the input. The add button is disabled while a
 * request runs and re-enabled when it answers.
 */
package com.norvitix.android.ui.activity.bookingflow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.BookingManager
import com.norvitix.android.network.models.BookingTimeSlotModel
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment

import org.json.JSONObject

import unnamed.CommonUtils

class BookingInputPromoCodeFragment : NorviTixSuperFragment(), View.OnClickListener {

    private var addButton: Button? = null
    private var removeButton: TextView? = null
    private var inputLayout: View? = null
    private var promoCodeInput: EditText? = null
    private var clearButton: View? = null
    private var errorText: TextView? = null
    /**
     * Set by removePromoCode and cleared by handleFailure; handleSuccess reads it to choose result
     * code 2 instead of RESULT_OK.
     */
    private var promoRemoved: Boolean = false
    /**
     * The request body; while it is null, applyPromoCode and requestPreview do nothing.
     */
    private var apiParams: JSONObject? = null

    override fun initView() {
        inputLayout = rootView.findViewById(R.id.layoutVoucherInputPromoCode)
        promoCodeInput = rootView.findViewById(R.id.etVoucherInputPromoCode)
        // The length limit also applies to text set in code, so a longer code passed in through
        // the arguments is cut to 15 characters.
        promoCodeInput?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
        clearButton = rootView.findViewById(R.id.ivVoucherClearPromoCode)
        addButton = rootView.findViewById(R.id.btnVoucherAddPromoCode)
        removeButton = rootView.findViewById(R.id.tvVoucherRemovePromoCode)
        errorText = rootView.findViewById(R.id.tv_voucher_input_error)

        promoCodeInput?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Runs for every change, including setText from the clear button and loadData, so any
            // edit clears a shown error and undoes the failure layout.
            override fun afterTextChanged(s: Editable) {
                promoCodeInput?.text?.let { text ->
                    if (text.isNotEmpty()) {
                        clearButton?.visibility = View.VISIBLE
                        enableAddButton()
                    } else {
                        clearButton?.visibility = View.GONE
                        disableAddButton()
                    }
                }
                errorText?.visibility = View.GONE
                inputLayout?.setBackgroundResource(R.drawable.separate_w_rec_bg)
                val addButtonParams = addButton?.layoutParams as RelativeLayout.LayoutParams
                // Restores the margin for the no-error layout; handleFailure sets it with 10 where
                // this uses 16.
                addButtonParams.topMargin = CommonUtils.dispatch(arrayOf<Any?>(context, 16), -1099337556, 1099337559, 16) as Int
                addButton?.requestLayout()
            }
        })

        clearButton?.setOnClickListener(this)
        addButton?.setOnClickListener(this)
        removeButton?.setOnClickListener(this)
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_voucher_input_promo_code
    }

    override fun loadData() {
        arguments?.apply {
            // initial Arguments
            apiParams = JSONObject(getString("apiParams"))
            val code = getString("code")
            // A code passed in is written into the request, shown in the input, and makes the
            // remove link visible; without one the link is hidden.
            code?.let {
                apiParams?.put("promoCode", it)
                promoCodeInput?.setText(getString("code"))
                removeButton?.let { button -> button.visibility = View.VISIBLE }
            } ?: removeButton?.let { button -> button.visibility = View.GONE }
        }

        promoCodeInput?.apply {
            // force showing keyboard
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()

            activity?.also {
                val imm = it.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(promoCodeInput, 0)
                // Puts the cursor after any code that loadData filled in.
                setSelection(text.length)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Setting empty text fires the watcher, which hides the clear button and disables the
            // add button.
            R.id.ivVoucherClearPromoCode -> promoCodeInput?.setText("")
            R.id.btnVoucherAddPromoCode -> applyPromoCode()
            R.id.tvVoucherRemovePromoCode -> removePromoCode()
        }
    }

    private fun applyPromoCode() {
        apiParams?.let { params ->
            val code = promoCodeInput?.text?.toString() ?: ""
            params.put("promoCode", code)
            requestPreview()
        }
    }

    private fun removePromoCode() {
        // With the key gone, the preview is requested without any promo code.
        apiParams?.remove("promoCode")
        promoRemoved = true
        requestPreview()
    }

    /**
     * Hides the old error, shows loading and disables the add button before sending; the region id
     * is read from the same JSON, and getInt throws JSONException if it is missing or not numeric.
     */
    private fun requestPreview() {
        errorText?.visibility = View.GONE
        apiParams?.let { params ->
            // request preview data
            showLoadingView(View.VISIBLE)
            disableAddButton()
            BookingManager.getInstance().getBookingPreviewData(params.getInt("regionId"), params.toString(), object : IResponseHandler<BookingTimeSlotModel> {
                override fun onFailure(code: Int, responseSize: Int, exception: Exception?, packageData: BookingTimeSlotModel?) {
                    handleFailure(code, responseSize, exception, packageData as BookingTimeSlotModel?)
                }

                override fun onSuccess(code: Int, responseSize: Int, data: ByteArray?, packageData: BookingTimeSlotModel?) {
                    handleSuccess(code, responseSize, data, packageData as BookingTimeSlotModel?)
                }

                fun handleSuccess(code: Int, responseSize: Int, data: ByteArray?, packageData: BookingTimeSlotModel?) {
                    // The response can arrive after the fragment is no longer active, so it
                    // returns before touching views or the activity.
                    if (!isActive()) {
                        return
                    }
                    enableAddButton()
                    showLoadingView(View.GONE)
                    activity?.also {
                        val result = Intent().apply {
                            // This "code" extra carries the response status passed to onSuccess,
                            // not the promo code text.
                            putExtra("code", code)
                            putExtra(BookingPreviewFragment.bookingTimeSlotModelResult, packageData as Parcelable?)
                        }
                        // The caller tells a removal (result code 2) apart from an applied code
                        // (RESULT_OK).
                        if (promoRemoved) {
                            it.setResult(2, result)
                        }else{
                            it.setResult(Activity.RESULT_OK, result)
                        }
                        // Closing through the back action delivers the result just set to the
                        // caller.
                        it.onBackPressed()
                    }
                }

                fun handleFailure(retcode: Int, responseSize: Int, ex: java.lang.Exception?, packageData: BookingTimeSlotModel?) {
                    if (!isActive()) {
                        return
                    }
                    // Reset so that a later successful apply is not reported as a removal.
                    promoRemoved = false
                    enableAddButton()
                    showLoadingView(View.GONE)
                    var errorMsg = getString(R.string.alert_request_timeout)
                    errorMsg = when (retcode) {
                        // For status 417 the message comes from the returned model's reasonCode;
                        // without a model it is the generic message with the status.
                        417 -> packageData?.let { getErrorMessage(it) } ?: getString(R.string.empty_api_error_message, retcode)
                        490 -> getString(R.string.promo_code_error_invalid)
                        491 -> getString(R.string.promo_code_error_invalid_poi)
                        492 -> getString(R.string.promo_code_error_invalid)
                        493 -> getString(R.string.promo_code_error_invalid_dining_date)
                        494 -> getString(R.string.promo_code_error_quota_filled)
                        // For 495 the per-user limit uses quotaPerHead from the model's arguments;
                        // without them it falls back to the quota-filled text.
                        495 -> packageData?.arguments?.run {
                            getString(R.string.promo_code_error_invalid_peruser_limit, this.quotaPerHead)
                        } ?: getString(R.string.promo_code_error_quota_filled)
                        -1 -> getString(R.string.empty_network_unavailable_message) // network error
                        504 -> getString(R.string.alert_request_timeout)
                        else -> getString(R.string.empty_api_error_message, retcode)
                    }
                    val addButtonParams = addButton?.layoutParams as RelativeLayout.LayoutParams
                    // The margin is changed while the error text is shown; afterTextChanged puts
                    // it back on the next edit.
                    addButtonParams.topMargin = CommonUtils.dispatch(arrayOf<Any?>(context, 10), -1099337556, 1099337559, 10) as Int
                    addButton?.requestLayout()
                    errorText?.visibility = View.VISIBLE
                    errorText?.text = errorMsg
                }
            }, this)
        }
    }


    /**
     * Maps reasonCode to a message and keeps the timeout text for unlisted codes. For example,
     * reasonCode 540 with no detail.promoCode, or 560 with no priceTag, still returns the timeout
     * text.
     */
    private fun getErrorMessage(errorModel: BookingTimeSlotModel): String {
        return errorModel.let {
            var dialogMsg = getString(R.string.alert_request_timeout)
            when (it.reasonCode) {
                500, 510 -> dialogMsg = getString(R.string.promo_code_error_invalid)
                520 -> dialogMsg = getString(R.string.promo_code_error_invalid_service)
                530 -> dialogMsg = getString(R.string.promo_code_error_quota_filled)
                540 -> {
                    it.detail?.promoCode?.let { promoCode ->
                        dialogMsg = getString(R.string.promo_code_error_invalid_peruser_limit, promoCode.maxPerUserQuota)
                    }
                }
                550 -> dialogMsg = getString(R.string.promo_code_error_invalid_poi)
                560 -> {
                    val priceTag = it.additionalInfo?.priceTag
                    priceTag?.let { it ->
                        dialogMsg = getString(R.string.promo_code_error_invalid_amount, it)
                    }
                }
            }
            dialogMsg
        }
    }

    private fun enableAddButton() {
        addButton?.apply {
            isEnabled = true
            setBackgroundResource(R.drawable.button_dr_radius_8)
            setTextAppearance(context, R.style.W17M)
        }
    }

    /**
     * Besides the grey style, this sets an explicit text color; enableAddButton relies on its text
     * appearance alone.
     */
    private fun disableAddButton() {
        addButton?.apply {
            isEnabled = false
            setBackgroundResource(R.drawable.button_gy_radius_8)
            setTextAppearance(context, R.style.DGY18M)
            setTextColor(resources.getColor(R.color.dgy_b6))
        }
    }

    companion object {

        /**
         * The bundle is stored as is; a null bundle means loadData reads no arguments and
         * apiParams stays null.
         */
        fun newInstance(argument: Bundle?): BookingInputPromoCodeFragment {
            val fragment = BookingInputPromoCodeFragment()
            fragment.arguments = argument
            return fragment
        }
    }

}
