/*
 * Lets the user type a promo code for a voucher, checks it with CouponManager and hands the
 * outcome back to the hosting activity. initView wires up the text watcher and the three click
 * targets. loadData then fills in any code already applied from the promo_code_model argument and
 * raises the keyboard. The add button is enabled only while the field is non-empty. Pressing it
 * sends couponId, region and code. On success the activity finishes with RESULT_OK and the preview
 * model, while an HTTP 417 reply is parsed to show a mapped error under the field.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.VoucherOrderPreviewModel;
import com.norvitix.android.network.models.VoucherPreviewOrderErrorModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.belritec.util.Log;

import java.util.HashMap;
import java.util.Map;

import unnamed.ReasonMessageMapper;
import unnamed.CommonUtils;

public class VoucherInputPromoCodeFragment extends NorviTixSuperFragment implements View.OnClickListener {

    /**
     * Result code the caller gets when the user taps remove; it differs from Activity.RESULT_OK
     * (-1) and RESULT_CANCELED (0).
     */
    public static final int RESULT_REMOVE_PROMO_CODE = 2;

    private View promoCodeLayout;
    private EditText promoCodeInput;
    private View clearPromoButton;
    private Button addPromoButton;
    private TextView removePromoButton;
    private TextView errorText;
    /**
     * Code already applied, read from the arguments; null when there is none, which hides the
     * remove link.
     */
    private TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel promoCodeModel;
    /**
     * Created on the first failed check and reused after that.
     */
    private ReasonMessageMapper errorMessageMapper;

    /**
     * The bundle should carry couponId for submitPromoCode and may carry promo_code_model for
     * loadData.
     */
    public static VoucherInputPromoCodeFragment newInstance(Bundle bundle) {
        VoucherInputPromoCodeFragment fragment = new VoucherInputPromoCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        promoCodeLayout = rootView.findViewById(R.id.layoutVoucherInputPromoCode);
        promoCodeInput = rootView.findViewById(R.id.etVoucherInputPromoCode);
        // Caps the field at 15 characters, pasted text included.
        promoCodeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        clearPromoButton = rootView.findViewById(R.id.ivVoucherClearPromoCode);
        addPromoButton = rootView.findViewById(R.id.btnVoucherAddPromoCode);
        removePromoButton = rootView.findViewById(R.id.tvVoucherRemovePromoCode);
        errorText = rootView.findViewById(R.id.tv_voucher_input_error);
        promoCodeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText calls in loadData and the clear
                // button, so the add button always follows the field; clearing leaves length 0,
                // which hides the clear icon and disables add.
                if (promoCodeInput.getText().length() > 0) {
                    clearPromoButton.setVisibility(View.VISIBLE);
                    enableAddButton();
                } else {
                    clearPromoButton.setVisibility(View.GONE);
                    disableAddButton();
                }
                // Any edit drops the error look set in onFailure by hiding the message and
                // restoring the normal background.
                errorText.setVisibility(View.GONE);
                promoCodeLayout.setBackgroundResource(R.drawable.separate_w_rec_bg);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) addPromoButton.getLayoutParams();
                // Sets the margin to the value returned for 16, undoing the value for 10 used
                // while an error is shown.
                layoutParams.topMargin = (Integer) CommonUtils.dispatch(new Object[]{getContext(), 16}, -1099337556, 1099337559, 16);
                addPromoButton.requestLayout();
            }
        });

        clearPromoButton.setOnClickListener(this);
        addPromoButton.setOnClickListener(this);
        removePromoButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnVoucherAddPromoCode:
                submitPromoCode();
                break;
            case R.id.ivVoucherClearPromoCode:
                // Empties the field; the watcher then disables add and hides this icon.
                promoCodeInput.setText("");
                break;
            case R.id.tvVoucherRemovePromoCode:
                // Finishes without an Intent, so the caller sees only the result code.
                getActivity().setResult(RESULT_REMOVE_PROMO_CODE);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        // Reads the code already applied, if any.
        promoCodeModel = getArguments().getParcelable("promo_code_model");

        if (promoCodeModel != null) {
            promoCodeInput.setText(promoCodeModel.code);
            removePromoButton.setVisibility(View.VISIBLE);
        } else {
            removePromoButton.setVisibility(View.GONE);
        }

        // Focus, keyboard and cursor come after the prefill so the cursor lands at the end of the
        // existing code; a 6-character code gives selection 6.
        promoCodeInput.setFocusable(true);
        promoCodeInput.setFocusableInTouchMode(true);
        promoCodeInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(promoCodeInput, 0);
        promoCodeInput.setSelection(promoCodeInput.getText().length());
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_voucher_input_promo_code;
    }

    private void submitPromoCode() {
        showLoadingDialog(false);
        if (getArguments() == null) {
            return;
        }
        // A missing couponId argument is sent as an empty string.
        String couponId = getArguments().getString("couponId", "");
        Map<String, String> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("regionId", String.valueOf(mRegionID));
        params.put("promoCode", promoCodeInput.getText().toString());
        // Disabled while the request runs so a second tap cannot send a duplicate check; both
        // callbacks enable it again.
        disableAddButton();
        CouponManager.getInstance().checkVoucherPromoCode(params, new IResponseHandler<VoucherOrderPreviewModel>() {
            @Override
            public void onSuccess(int statusCode, int tag, byte[] rawData, VoucherOrderPreviewModel responseData) {
                // All view work is skipped when isActive() is false.
                if (isActive()) {
                    enableAddButton();
                    dismissLoadingDialog();
                    if (getArguments() != null && getActivity() != null) {
                        Intent data = new Intent();
                        // Writes the code as typed into the returned model before passing it back.
                        responseData.promoCode.code = promoCodeInput.getText().toString();
                        data.putExtra("orderPreviewModel", responseData);
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, int tag, Exception e, VoucherOrderPreviewModel data) {
                if (isActive()) {
                    enableAddButton();
                    dismissLoadingDialog();
                    if (errorMessageMapper == null) {
                        errorMessageMapper = new ReasonMessageMapper();
                    }
                    // Any exception from reading the body, parsing the JSON or resolving the
                    // string is caught and logged, so a malformed error reply leaves the field
                    // without a message.
                    try {
                        // Only an HTTP 417 carried by a VolleyError has its body parsed; other
                        // failures just re-enable the button and close the dialog.
                        if (statusCode == 417 && e instanceof VolleyError) {
                            VolleyError error = (VolleyError) e;
                            String jsonString = new String(error.networkResponse.data);
                            Gson gson = new Gson();
                            VoucherPreviewOrderErrorModel errorRespond = gson.fromJson(jsonString, VoucherPreviewOrderErrorModel.class);
                            if (errorRespond != null && errorRespond.reasonCode != null) {
                                // Sets the top margin to the value for 10 and switches the field
                                // to the error background while the message shows.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) addPromoButton.getLayoutParams();
                                layoutParams.topMargin = (Integer) CommonUtils.dispatch(new Object[]{getContext(), 10}, -1099337556, 1099337559, 10);
                                addPromoButton.requestLayout();
                                errorText.setVisibility(View.VISIBLE);
                                promoCodeLayout.setBackgroundResource(R.drawable.o_w_rec_bg);
                                // Codes 540 and 560 use format strings filled from additionalInfo,
                                // with maxQuotaPerHead and priceTag respectively. Other codes, and
                                // these two without additionalInfo, show the mapped string as is.
                                if (errorRespond.reasonCode == 540 && errorRespond.additionalInfo != null) {
                                    errorText.setText(getString(errorMessageMapper.getStringResId(errorRespond.reasonCode), errorRespond.additionalInfo.maxQuotaPerHead));
                                } else if (errorRespond.reasonCode == 560 && errorRespond.additionalInfo != null) {
                                    errorText.setText(getString(errorMessageMapper.getStringResId(errorRespond.reasonCode), errorRespond.additionalInfo.priceTag));
                                } else {
                                    errorText.setText(errorMessageMapper.getStringResId(errorRespond.reasonCode));
                                }
                            }
                        }
                    } catch (Exception exception) {
                        Log.e("checkVoucherPromoCode::onFailure", exception);
                    }
                }
            }
        }, VoucherInputPromoCodeFragment.class.getName());
    }

    /**
     * Enabled look: active background and the W17M text style.
     */
    private void enableAddButton() {
        addPromoButton.setEnabled(true);
        addPromoButton.setBackgroundResource(R.drawable.button_dr_radius_8);
        addPromoButton.setTextAppearance(getContext(), R.style.W17M);
    }

    /**
     * Disabled look; the colour is set after the text appearance so it overrides the colour from
     * that style.
     */
    private void disableAddButton() {
        addPromoButton.setEnabled(false);
        addPromoButton.setBackgroundResource(R.drawable.button_gy_radius_8);
        addPromoButton.setTextAppearance(getContext(), R.style.DGY18M);
        addPromoButton.setTextColor(getResources().getColor(R.color.dgy_b6));
    }
}
