package com.norvitix.android.ui.activity.takeaway.checkout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RedeemCodeRequest;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.VerifyCodeDialogFragment;
import com.norvitix.android.ui.enums.TakeawayTypeEnum;
import com.belritec.util.Log;

import unnamed.CheckoutFormBuilder;
import unnamed.CheckoutStepHandler;
import unnamed.DeliveryFormBuilder;
import unnamed.FormatUtils;
import unnamed.UrlLauncher;
import unnamed.ViewModelHolder;

/**
 * Checkout form screen. It redeems promo and delivery codes against the server, shows the returned
 * billing, and reports errors inline, in the verify-code dialog or through the view model.
 */
public class CheckoutFormFragment extends NorviTixSuperFragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Argument and extra keys; CULERY_NUM_KEY is kept under that spelling.
     */
    public static final String CHECKOUT_MODEL_KEY = "checkout_model";
    public static final String URGENT_ORDER_KEY = "isUrgentOrder";
    public static final String CULERY_NUM_KEY = "culery_num";

    /**
     * Result handed back to the hosting activity when the user picks "change time" in the
     * order-time dialog.
     */
    public static final int RESULT_CHANGE_TIME = 2;
    public static final int REQUEST_CODE_PROMO = 10002;
    public static final int REQUEST_CODE_DELIVERY = 10003;

    /**
     * Same value as View.GONE.
     */
    public static final int VISIBILITY_GONE = 8;

    static int opCounter;
    static int opSeed = 1;

    private int pendingRequestCode = -1;

    TakeAwayCheckOutModel checkoutModel;
    private PoiModel poiModel;

    private View headerView;
    private View footerView;
    private TextView labelView;
    private VerifyCodeDialogFragment verifyCodeDialog;
    CheckoutFormBuilder deliveryBuilder;

    private CheckoutStepHandler checkoutStepHandler;

    /**
     * Passed to TakeAwayManager.redeemCode on every redeem call.
     */
    private TakeAwayManager.TakeAwayApiMethod apiMethod = TakeAwayManager.TakeAwayApiMethod.redeemTakeawayPromoCode;

    private String deeplinkPromoCode = null;
    /**
     * Forwarded into RedeemCodeRequest as it stands, including when it is null.
     */
    private String isAuto = null;
    private Boolean codeHandledFlag = null;

    /**
     * Redeems the promo code and the delivery code for the current order and updates the form
     * with the returned billing, or shows the matching error.
     */
    private void redeemCode(final String promoCode, final String deliveryCode) {
        // Only show the fragment's loading dialog when the verify-code dialog is not open. That
        // dialog has its own loading state, which onFailure stops through stopLoading.
        if (verifyCodeDialog == null || !verifyCodeDialog.isShowing()) {
            showLoadingDialog(false);
        }

        final String _promoCode;
        final String _deliveryCode;

        // A null code falls back to the default. The resolved values are final so the callbacks
        // can stamp them onto the returned models and compare them with the arguments as passed.
        if (promoCode == null) {
            _promoCode = getDefaultPromoCode();
        } else {
            _promoCode = promoCode;
        }
        if (deliveryCode == null) {
            int i1 = opCounter + 105;
            opSeed = i1 % 128;
            int i2 = i1 % 2;
            _deliveryCode = getDefaultDeliveryCode();
            int i3 = opSeed + 79;
            opCounter = i3 % 128;
            int i4 = i3 % 2;
        } else {
            int i1 = opSeed + 39;
            opCounter = i1 % 128;
            int i2 = i1 % 2;
            _deliveryCode = deliveryCode;
        }

        // Region and POI ids are sent as strings. Pickup time and date come from the checkout
        // model held by this fragment.
        RedeemCodeRequest redeemCodeRequest = new RedeemCodeRequest(_promoCode, String.valueOf(poiModel.regionId), String.valueOf(checkoutModel.poiId),
                checkoutModel.pickupTime, checkoutModel.pickupDate, _deliveryCode, isAuto);

        TakeAwayManager.getInstance().redeemCode(poiModel.regionId, redeemCodeRequest, apiMethod, new IResponseHandler<TakeAwayCheckOutModel>() {
            @Override
            public void onSuccess(int i, int i1, byte[] bytes, TakeAwayCheckOutModel takeAwayCheckOutModel) {
                // Dismiss before the isActive check so the loading dialog never outlives the
                // request.
                dismissLoadingDialog();
                if (!isActive()) {
                    return;
                }

                // No billing means nothing to show. The form is left untouched, but the same
                // follow-up step as a normal success still runs.
                if (null == takeAwayCheckOutModel || null == takeAwayCheckOutModel.billing) {
                    Log.e("Missing billing model");
                    dispatchStep(new Object[]{CheckoutFormFragment.this}, -1924237402, 1924237420, (int) System.currentTimeMillis());
                    return;
                }

                // A successful redeem closes the verify-code dialog if one is open.
                VerifyCodeDialogFragment dialog = getVerifyCodeDialog(CheckoutFormFragment.this);
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }

                // Copy billing and the forfeit flag into the held model before formatting the
                // total. The label reads as currency symbol plus the formatted finalPrice.
                getCheckoutModel(CheckoutFormFragment.this).billing = takeAwayCheckOutModel.billing;
                getCheckoutModel(CheckoutFormFragment.this).isForfeitCharged = takeAwayCheckOutModel.isForfeitCharged;
                getTotalPriceView(CheckoutFormFragment.this).setText(getCurrencySymbol(CheckoutFormFragment.this) + FormatUtils.formatDecimalAuto(getCheckoutModel(CheckoutFormFragment.this).billing.finalPrice));
                TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel promoModel = takeAwayCheckOutModel.billing.promoCode;
                TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel deliveryModel = takeAwayCheckOutModel.billing.deliveryCode;

                CheckoutFormBuilder deliveryBuilder = getDeliveryBuilder(CheckoutFormFragment.this);

                if (null != deliveryBuilder) {
                    deliveryBuilder.setPromoCode(promoModel);
                    // The flag is true exactly when the server returned a delivery code model.
                    deliveryBuilder.getLoadingFlag().set(deliveryModel != null);
                }

                if (null != promoModel) {
                    // Overwrite the server's code with the one that was sent, so the field shows
                    // what was redeemed, including a defaulted code.
                    promoModel.code = _promoCode;
                    getPromoCodeInput(CheckoutFormFragment.this).setEnabled(true);
                    getPromoCodeClearButton(CheckoutFormFragment.this).setVisibility(View.VISIBLE);
                    getPromoCodeNameView(CheckoutFormFragment.this).setText(promoModel.name);
                    getPromoCodeTagView(CheckoutFormFragment.this).setText(promoModel.tag);
                    getPromoCodeErrorView(CheckoutFormFragment.this).setVisibility(View.GONE);
                    getDeliveryCodeLayout(CheckoutFormFragment.this).setVisibility(View.GONE);

                    if (takeAwayCheckOutModel.isForfeitCharged) {
                        getPromoCodeContainer(CheckoutFormFragment.this).findViewById(R.id.promo_code_forfeit_value).setVisibility(View.VISIBLE);
                    } else {
                        getDeliveryCodeContainer(CheckoutFormFragment.this).findViewById(R.id.promo_code_forfeit_value).setVisibility(View.GONE);
                    }

                } else {
                    getPromoCodeErrorView(CheckoutFormFragment.this).setVisibility(View.GONE);
                }


                CheckoutFormViewModel viewModel = (getViewModelHolder(CheckoutFormFragment.this) == null) ? null : getViewModelHolder(CheckoutFormFragment.this).getViewModel();

                if (viewModel != null) {
                    if (deliveryModel != null) {
                        deliveryModel.code = _deliveryCode;
                    }
                    // Posted even when null, so a missing delivery code clears the one shown.
                    viewModel.getDeliveryCode().postValue(deliveryModel);
                }

                // getAndSet(false) consumes the pending flag, so a queued code is processed once
                // per successful response.
                Boolean pending = (Boolean) getPendingCodeReference(CheckoutFormFragment.this).getAndSet(false);
                if (null != pending && pending) {

                    processPendingCode(CheckoutFormFragment.this);
                }

                dispatchStep(new Object[]{CheckoutFormFragment.this}, -1924237402, 1924237420, (int) System.currentTimeMillis());
            }

            @Override
            public void onFailure(int i, int i1, Exception e, TakeAwayCheckOutModel exceptionDetail) {
                dismissLoadingDialog();

                NorviTixSuperActivity superActivity = getNorviTixSuperActivity();
                if (null == superActivity) {
                    return;
                }

                // The timeout text is the fallback for any status or reason code not matched
                // below.
                boolean isPromoCodeError = false;
                String errorMsg = getString(R.string.alert_request_timeout);
                // -1 is reported when the network is unreachable.
                if (i == -1) {
                    errorMsg = getString(R.string.empty_network_unavailable_message);

                } else if (i == 504) {
                    errorMsg = getString(R.string.alert_request_timeout);

                } else if (i == 499) {
                    // 499 lets the server choose the reaction by reasonCode: open a URL, show a
                    // dialog, or show a toast. errorMsg keeps the timeout text and
                    // isPromoCodeError stays false, so the view model still receives that text
                    // below.
                    if (exceptionDetail != null) {
                        if (exceptionDetail.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL && exceptionDetail.additionalInfo != null && exceptionDetail.additionalInfo.url != null) {
                            UrlLauncher.openUrl(superActivity,  exceptionDetail.additionalInfo.url);

                        } else if (exceptionDetail.message != null && exceptionDetail.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                            superActivity.showPromptDialog(-1, null, exceptionDetail.message, null, null,  new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Retry with the original arguments. Null codes are therefore
                                    // resolved to their defaults again.
                                    dispatchStep(new Object[]{CheckoutFormFragment.this, promoCode, deliveryCode}, -1477330275, 1477330291, (int) System.currentTimeMillis());
                                }
                            }, null, null, false);

                        } else if (exceptionDetail.message != null && exceptionDetail.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
                            Toast.makeText(superActivity, exceptionDetail.message, Toast.LENGTH_LONG).show();

                        } else {
                            superActivity.showPromptDialog(-1, null, getString(R.string.empty_network_unavailable_message), null, null,  new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dispatchStep(new Object[]{CheckoutFormFragment.this, promoCode, deliveryCode}, -1477330275, 1477330291, (int) System.currentTimeMillis());
                                }
                            }, null, null, false);
                        }
                    }

                } else if (i == 417) {
                    // 417 maps reason codes to messages. 5x0 codes concern the promo code and set
                    // isPromoCodeError; 5x1 codes concern the delivery code. Unlisted codes keep
                    // the timeout text.
                    switch (exceptionDetail.reasonCode) {
                        case 500:
                            errorMsg = getString(R.string.promo_code_error_invalid);
                            isPromoCodeError = true;
                            break;
                        case 501:
                            errorMsg = getString(R.string.takeaway_deliverycode_error_invalid);
                            break;
                        case 510:
                            errorMsg = getString(R.string.promo_code_error_invalid);
                            isPromoCodeError = true;
                            break;
                        case 520:
                            errorMsg = getString(R.string.promo_code_error_invalid_service);
                            isPromoCodeError = true;
                            break;
                        case 530:
                            errorMsg = getString(R.string.promo_code_error_quota_filled);
                            isPromoCodeError = true;
                            break;
                        case 531:
                            errorMsg = getString(R.string.takeaway_deliverycode_error_quota_filled);
                            break;
                        case 540:
                            isPromoCodeError = true;

                            // -1 is shown as the limit when the server omits detail.
                            int maxPerUserQuota = -1;
                            if (exceptionDetail.detail != null && exceptionDetail.detail.promoCode != null) {
                                maxPerUserQuota = exceptionDetail.detail.promoCode.maxPerUserQuota;
                            }
                            errorMsg = getString(R.string.promo_code_error_invalid_peruser_limit, maxPerUserQuota);
                            break;
                        case 541:
                            // The delivery-code limit is read from detail.promoCode, the same
                            // place as in 540.
                            maxPerUserQuota = -1;
                            if (exceptionDetail.detail != null && exceptionDetail.detail.promoCode != null) {
                                maxPerUserQuota = exceptionDetail.detail.promoCode.maxPerUserQuota;
                            }
                            errorMsg = getString(R.string.takeaway_deliverycode_error_invalid_peruser_limit, maxPerUserQuota);
                            break;

                        case 560:
                            isPromoCodeError = true;
                            // Without detail the minimum shows as the currency symbol with -1
                            // formatted.
                            double minimumAmount = -1;
                            if (exceptionDetail.detail != null && exceptionDetail.detail.promoCode != null) {
                                minimumAmount = exceptionDetail.detail.promoCode.minimumAmount;
                            }
                            errorMsg = getString(R.string.promo_code_error_invalid_amount, getCurrencySymbol(CheckoutFormFragment.this) + FormatUtils.formatDecimalAuto(minimumAmount));
                            break;
                        case 550:
                            isPromoCodeError = true;
                            errorMsg = getString(R.string.promo_code_error_invalid_poi);
                            break;
                        case 551:
                            errorMsg = getString(R.string.takeaway_deliverycode_error_invalid_poi);
                            break;
                        case 561:
                            // Without detail the time placeholder is filled with an empty string.
                            String time = "";
                            if (exceptionDetail.detail != null && exceptionDetail.detail.promoCode != null) {
                                time = exceptionDetail.detail.promoCode.displayTime;
                            }
                            errorMsg = getString(R.string.takeaway_deliverycode_error_invalid_ordertime, time);
                            break;
                    }

                    // A promo error may also stem from the delivery code, so the delivery code in
                    // the view model is cleared.
                    if (isPromoCodeError) {
                        Log.w("Promo code error. Possible delivery code [" + _deliveryCode + "] error too. Removed it.");

                        CheckoutFormViewModel viewModel = (getViewModelHolder(CheckoutFormFragment.this) == null) ? null : getViewModelHolder(CheckoutFormFragment.this).getViewModel();
                        if (null != viewModel) {
                            viewModel.getDeliveryCode().postValue(null);
                        }

                    }
                }

                // With the verify dialog open, the error stays in the dialog and the rest of this
                // method is skipped. That holds unless it is a promo error and the caller passed a
                // non-null delivery code. A defaulted code never equals the null argument, so that
                // case also stays in the dialog.
                if (getVerifyCodeDialog(CheckoutFormFragment.this) != null && getVerifyCodeDialog(CheckoutFormFragment.this).isShowing()) {
                    if (false == isPromoCodeError || null == _deliveryCode || false == _deliveryCode.equals(deliveryCode)) {
                        getVerifyCodeDialog(CheckoutFormFragment.this).stopLoading();
                        getVerifyCodeDialog(CheckoutFormFragment.this).showError(errorMsg);
                        return;
                    } else {
                        getVerifyCodeDialog(CheckoutFormFragment.this).dismissAllowingStateLoss();

                        // Otherwise the dialog closes and the inline promo error view shakes to
                        // draw attention.
                        Context context = getContext();
                        if (context != null) {
                            View focusView = getPromoCodeErrorView(CheckoutFormFragment.this);
                            if (focusView != null) {
                                Log.d("focusView shake");
                                Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                                focusView.startAnimation(shake);
                            }
                        }
                    }
                }

                CheckoutFormViewModel viewModel = (getViewModelHolder(CheckoutFormFragment.this) == null) ? null : getViewModelHolder(CheckoutFormFragment.this).getViewModel();

                // A promo error disables the input and hides the clear button. It shows the tag
                // and name from detail, or a blank tag and the generic promo label. The general
                // error message is cleared so the error appears only inline.
                if (isPromoCodeError) {
                    TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel promoCodeModel = (null == exceptionDetail.detail) ? null : exceptionDetail.detail.promoCode;

                    getPromoCodeInput(CheckoutFormFragment.this).setEnabled(false);
                    getPromoCodeClearButton(CheckoutFormFragment.this).setVisibility(View.GONE);

                    if (promoCodeModel != null) {
                        getPromoCodeTagView(CheckoutFormFragment.this).setText(promoCodeModel.tag);
                        getPromoCodeNameView(CheckoutFormFragment.this).setText(promoCodeModel.name);
                    } else {
                        getPromoCodeTagView(CheckoutFormFragment.this).setText("");
                        getPromoCodeNameView(CheckoutFormFragment.this).setText(R.string.takeaway_promocode);
                    }
                    getPromoCodeErrorView(CheckoutFormFragment.this).setVisibility(View.VISIBLE);
                    CheckoutFormFragment.this.showPromoCodeError(CheckoutFormFragment.this, errorMsg);

                    if (null != viewModel) {
                        viewModel.getErrorMessage().postValue(null);
                    }

                } else {
                    // For any other error the message goes through the view model, and the
                    // delivery code is replaced by detail.promoCode, which may be null.
                    if (viewModel != null) {
                        viewModel.getErrorMessage().postValue(errorMsg);
                        TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel promoModel = (exceptionDetail == null) ? null : exceptionDetail.detail == null ? null : exceptionDetail.detail.promoCode;
                        viewModel.getDeliveryCode().postValue(promoModel);
                    }
                }
            }

        }, this);
    }

    /**
     * Takes its arguments as an Object array; objArr[0] is the fragment. The title depends on the
     * builder. A DeliveryFormBuilder gets the delivery text. Any other builder gets the takeaway
     * text when its type is NORMAL and the party pass title otherwise.
     */
    private static Object showOrderTimeUnavailableDialog(Object[] objArr) {
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) objArr[0];
        String string = "";
        int i = 2 % 2;
        int i2 = opSeed + 29;
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            boolean z = checkoutFormFragment.deliveryBuilder instanceof DeliveryFormBuilder;
            ((Object) null).hashCode();
            throw null;
        }
        CheckoutFormBuilder checkoutFormBuilder = checkoutFormFragment.deliveryBuilder;
        if (!(checkoutFormBuilder instanceof DeliveryFormBuilder)) {
            if (checkoutFormBuilder.getTakeawayType() == TakeawayTypeEnum.NORMAL.ordinal()) {
                int i3 = opCounter + 39;
                opSeed = i3 % 128;
                int i4 = i3 % 2;
                string = checkoutFormFragment.getString(R.string.takeaway_order_time_unavailable);
            } else {
                string = checkoutFormFragment.getString(R.string.tas_party_pass_order_time_title);
            }
        } else {
            string = checkoutFormFragment.getString(R.string.delivery_order_time_unavailable);
        }
        String str = string;
        checkoutFormFragment.showSingleConfirmButtonDialog(str, checkoutFormFragment.getString(R.string.takeaway_change_time_button), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = 2 % 2;
                int i2 = CheckoutFormFragment.opSeed + 77;
                CheckoutFormFragment.opCounter = i2 % 128;
                int i3 = i2 % 2;
                // The dialog can outlive the activity, so a detached fragment does nothing.
                FragmentActivity activity = checkoutFormFragment.getActivity();
                if (activity == null) {
                    return;
                }

                // RESULT_CHANGE_TIME lets the caller tell a time change apart from other exits.
                activity.setResult(CheckoutFormFragment.RESULT_CHANGE_TIME, new Intent());
                activity.finish();
                int i4 = CheckoutFormFragment.opCounter + 65;
                CheckoutFormFragment.opSeed = i4 % 128;
                if (i4 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        }, false);
        return null;
    }

    /**
     * A checkout_type argument of "takeaway" gives the too-busy text. Any other value, or none,
     * gives the service-unavailable text. "takeaway".equals tolerates a null argument value.
     */
    final void showOrderUnavailableDialog() {
        String string;
        int i = 2 % 2;
        int i2 = opCounter + 101;
        opSeed = i2 % 128;
        if (i2 % 2 == 0) {
            "takeaway".equals(getArguments().getString("checkout_type"));
            ((Object) null).hashCode();
            throw null;
        } else if ("takeaway".equals(getArguments().getString("checkout_type"))) {
            int i3 = opCounter + 3;
            opSeed = i3 % 128;
            int i4 = i3 % 2;
            string = getString(R.string.takeaway_order_too_busy);
        } else {
            string = getString(R.string.order_basket_service_unavailable);
        }
        String str = string;
        // Confirming finishes the activity with result 1.
        showSingleConfirmButtonDialog(str, getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = 2 % 2;
                int i2 = opSeed + 125;
                opCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    FragmentActivity activity = getActivity();
                    int i3 = 48 / 0;
                    if (activity == null) {
                        return;
                    }
                    activity.setResult(1, new Intent());
                    activity.finish();
                    return;
                }
                FragmentActivity activity2 = getActivity();
                if (activity2 == null) {
                    int i4 = opSeed + 79;
                    opCounter = i4 % 128;
                    int i5 = i4 % 2;
                    return;
                }
                activity2.setResult(1, new Intent());
                activity2.finish();
            }
        }, false);
    }

    /**
     * Tells the user the basket holds a wrong item. Confirming finishes the activity with result
     * 11.
     */
    private void showWrongItemDialog() {
        int i = 2 % 2;
        showSingleConfirmButtonDialog(getString(R.string.tas_party_food_wrongitem_promoptmsg), getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = 2 % 2;
                int i2 = opCounter + 41;
                opSeed = i2 % 128;
                if (i2 % 2 == 0) {
                    getActivity();
                    ((Object) null).hashCode();
                    throw null;
                }
                FragmentActivity activity = getActivity();
                // The click can arrive after the fragment is detached, so a null activity means
                // nothing to finish.
                if (activity == null) {
                    return;
                }

                activity.setResult(11, new Intent());
                activity.finish();
                int i3 = opCounter + 63;
                opSeed = i3 % 128;
                if (i3 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        }, false);
        int i4 = opCounter + 71;
        opSeed = i4 % 128;
        int i5 = i4 % 2;
    }
}
