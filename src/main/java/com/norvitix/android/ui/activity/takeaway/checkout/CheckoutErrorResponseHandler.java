/*
 * Turns the result of a checkout request for a CheckoutFormFragment into UI actions on that
 * fragment and its host activity. Both callbacks cast the parsed response to TakeAwayCheckOutModel
 * and pass it on to handleSuccess or handleFailure. Each of these first clears the fragment's
 * boolFlagL and then sets its loading view. Failures branch on HTTP status. For 417 the model's
 * reasonCode picks a dialog, phone verification, a menu item refresh or a fallback snackbar. For
 * 499 the server chooses between opening a URL, a retryable dialog or a toast. Any other status
 * hides the pay layout and shows a connection error with a retry.
 */
package com.norvitix.android.ui.activity.takeaway.checkout;

import android.view.View;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.phoneVerification.PhoneNoVerifyActivity;
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity;
import com.norvitix.android.ui.enums.OrderErrorEnum;
import com.belritec.util.Log;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import unnamed.SnackbarBuilder;
import unnamed.UrlOpener;

/**
 * Handles the checkout response, including the order error reason codes.
 */
public class CheckoutErrorResponseHandler implements IResponseHandler {

    /**
     * The fragment whose views, flags and checkout config every callback reads and updates; it is
     * fixed for the lifetime of this handler.
     */
    private final CheckoutFormFragment fragment;

    /**
     * Package-private, so only code in the checkout package can build this handler around its
     * fragment.
     */
    CheckoutErrorResponseHandler(CheckoutFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, int actionId, byte[] data, Object parsedResponse) {
        // The cast assumes the network layer parsed the body as TakeAwayCheckOutModel: a non-null
        // object of another type throws ClassCastException, while null passes through to the
        // handler.
        handleSuccess(statusCode, actionId, data, (TakeAwayCheckOutModel) parsedResponse);
    }

    @Override
    public void onFailure(int statusCode, int actionId, Exception e, Object parsedResponse) {
        // The same cast rule applies on failure, where a null model is common and each status
        // branch checks for it separately.
        handleFailure(statusCode, actionId, e, (TakeAwayCheckOutModel) parsedResponse);
    }

    public void handleSuccess(int statusCode, int actionId, byte[] rawData, TakeAwayCheckOutModel result) {
        // The flag is cleared before the isActive check, so it is reset even when the fragment is
        // no longer active and no further step runs.
        fragment.boolFlagL = false;
        // Only an active fragment gets the loading view and the next step, so a response that
        // arrives after the fragment has gone inactive changes no views.
        if (fragment.isActive()) {
            fragment.showLoadingView(View.VISIBLE);
            CheckoutFormFragment.invokeStep(new Object[]{fragment}, -243551029, 243551052, (int) System.currentTimeMillis());
        }
    }

    public void handleFailure(int statusCode, int actionId, Exception e, TakeAwayCheckOutModel result) {
        fragment.boolFlagL = false;
        // The loading view is hidden on every failure path, including the early return below when
        // no activity is attached.
        fragment.showLoadingView(View.GONE);

        NorviTixSuperActivity activity = fragment.getNorviTixSuperActivity();
        // Every branch below needs the host activity for dialogs, toasts or view lookups, so
        // without one the failure is dropped once the flag and loading view are reset.
        if (activity == null) {
            return;
        }

        switch (statusCode) {
            // A 200 that is reported as a failure runs the same step that handleSuccess runs, but
            // without the isActive check and with the loading view hidden rather than shown.
            case 200:
                CheckoutFormFragment.invokeStep(new Object[]{fragment}, -243551029, 243551052, (int) System.currentTimeMillis());
                return;
            case 417:
                // A 417 without a parsed body shows nothing to the user; the loading view has
                // already been hidden.
                if (result == null) {
                    return;
                }

                // Reason codes are compared in order and the first match wins, so exactly one
                // action runs for each 417 response that has a body.
                if (result.reasonCode == OrderErrorEnum.DiningOrderErrorTimeNotAvailable.value()) {
                    CheckoutFormFragment.invokeStep(new Object[]{fragment}, 632502550, -632502544, System.identityHashCode(fragment));
                } else if (result.reasonCode == OrderErrorEnum.DiningOrderErrorServiceSuspended.value()) {
                    fragment.showOrderUnavailableDialog();
                } else if (result.reasonCode >= OrderErrorEnum.DiningOrderErrorPromoCodeInvalid.value()
                    && result.reasonCode <= OrderErrorEnum.DiningOrderErrorPromoCodeInvalidAmount.value()) {
                    // This branch covers a whole range of codes, from the PromoCodeInvalid value
                    // up to the PromoCodeInvalidAmount value inclusive. For example, if those were
                    // 100 and 105, a code of 103 would also reach showPromoCodeError.
                    fragment.showPromoCodeError(result);
                } else if (result.reasonCode == 70000) {
                    // The literal codes 70000 and 70010 open different verification activity
                    // classes, while the SMS verification code below passes null instead of a
                    // class.
                    fragment.startPhoneVerificationActivity(PhoneNoVerifyActivity.class);
                } else if (result.reasonCode == 70010) {
                    fragment.startPhoneVerificationActivity(PhoneVerificationActivity.class);
                } else if (result.reasonCode == OrderErrorEnum.DiningOrderErrorSMSVerification.value()) {
                    fragment.startPhoneVerificationActivity(null);
                } else if (result.reasonCode == OrderErrorEnum.DiningOrderErrorItemUnavailable.value()) {
                    ArrayList<MenuCateGoryModel.MenuItemModel> failedItems = result.failedItems;
                    // The failed item list is optional in the response: when it is absent the
                    // stored menu items stay unchanged, but the follow-up step still runs.
                    if (failedItems != null) {
                        Log.d("DiningOrderErrorItemUnavailable - Updated failed items.");
                        fragment.checkoutConfig.updateMenuItems(failedItems);
                    }
                    CheckoutFormFragment.invokeStep(new Object[]{fragment}, -1179683160, 1179683179, (int) System.currentTimeMillis());
                } else if (result.reasonCode == OrderErrorEnum.DiningOrderErrorItemOutOfStock.value()) {
                    // Handled the same way as the unavailable-item case, but a different step runs
                    // afterwards.
                    ArrayList<MenuCateGoryModel.MenuItemModel> failedItems = result.failedItems;
                    if (failedItems != null) {
                        Log.d("DiningOrderErrorItemOutOfStock - Updated failed items.");
                        fragment.checkoutConfig.updateMenuItems(failedItems);
                    }
                    CheckoutFormFragment.invokeStep(new Object[]{fragment}, 695876995, -695876981, (int) System.currentTimeMillis());
                } else if (result.reasonCode == OrderErrorEnum.DiningOrderErrorTotalPriceChanged.value()) {
                    fragment.showPriceChangedDialog();
                } else if (result.reasonCode == OrderErrorEnum.ApiErrorTASAvailableDineInOnly.value()) {
                    fragment.showDineInOnlyDialog();
                } else if (result.reasonCode == OrderErrorEnum.ApiErrorTASAvailableTakeAwayOnly.value()) {
                    CheckoutFormFragment.invokeStep(new Object[]{fragment}, 1250226051, -1250226042, (int) System.currentTimeMillis());
                } else if (result.reasonCode == OrderErrorEnum.AddressOutOfServiceRegionError.value()) {
                    fragment.showDeliveryLocationError(fragment.getString(
                        R.string.delivery_checkout_addresstoofar));
                } else if (result.reasonCode == OrderErrorEnum.DeliveryServiceUnavailableError.value()) {
                    CheckoutFormFragment.invokeStep(new Object[]{fragment}, 2095887247, -2095887226, System.identityHashCode(fragment));
                } else if (result.reasonCode == OrderErrorEnum.ASAPDISABLED.value()) {
                    CheckoutFormFragment.invokeStep(new Object[]{fragment, result.message}, 116129224, -116129217, (int) System.currentTimeMillis());

                } else {
                    // Fallback for any unmatched 417 reason code: a short snackbar anchored on the
                    // pay layout shows the generic error text formatted with the status code,
                    // which is 417 here.
                    SnackbarBuilder customToast = new SnackbarBuilder(fragment.getContext(), activity.findViewById(R.id.pay_layout));
                    customToast.show(Snackbar.LENGTH_SHORT, fragment.getString(R.string.empty_api_error_message, statusCode), R.drawable.common_toast_error);
                }
                break;
            case 499:
                if (result != null) {
                    // For 499 the server chooses the presentation through reasonCode. Each branch
                    // also needs the field it displays to be non-null; otherwise control falls to
                    // the generic retry dialog. A null body shows nothing.
                    if (result.additionalInfo != null && result.additionalInfo.url != null && result.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL) {
                        UrlOpener.openUrl(activity, result.additionalInfo.url);
                    } else if (result.message != null && result.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                        // The dialog's action reruns the whole form through retryCheckoutForm
                        // rather than resending only the failed request.
                        activity.showPromptDialog(-1, null, result.message, null, null,
                            v -> fragment.retryCheckoutForm(), null, null, false);
                    } else if (result.message != null && result.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
                        Toast.makeText(activity, result.message, Toast.LENGTH_LONG).show();
                    } else {
                        activity.showPromptDialog(-1, null, fragment.getString(R.string.empty_network_unavailable_message), null, null,
                            v -> fragment.retryCheckoutForm(), null, null, false);
                    }
                }
                break;
            default:
                // Any other status hides the pay layout before showing the activity's connection
                // error, whose action retries the form.
                activity.findViewById(R.id.pay_layout).setVisibility(View.GONE);
                activity.showConnectionError(statusCode, v -> fragment.retryCheckoutForm());
                break;
        }

    }

}
