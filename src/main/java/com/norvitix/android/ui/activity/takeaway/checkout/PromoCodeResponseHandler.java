/*
 * Handles a checkout response for a CheckoutFormFragment and brings the form's billing, code state
 * and payment section up to date. Two constructor flags mark whether a promo code or a delivery
 * code was removed, and they decide which cleanup runs on success. On a 499 these flags are passed
 * along with the fragment into the step that the retry dialogs run. Both paths first dismiss the
 * supplied loading fragment. On success the handler applies the new model, prepares payment if it
 * is not ready yet, and schedules a checkout refresh half a second later. On failure it branches
 * on HTTP status.
 */
package com.norvitix.android.ui.activity.takeaway.checkout;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.VoucherOrderPreviewModel;
import com.norvitix.android.ui.activity.base.CommonLoadingFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import unnamed.CheckoutFormBinding;
import unnamed.SnackbarBuilder;
import com.norvitix.android.ui.activity.takeaway.paymentMethodSelectionLayer.CardInfoModel;
import unnamed.FormatUtils;
import unnamed.TakeAwayBasketManager;
import unnamed.UrlOpener;

/**
 * Handles the checkout response and refreshes billing and payment state,
 * optionally after a promo code or delivery code was removed.
 */
public class PromoCodeResponseHandler implements IResponseHandler {

    private final CheckoutFormFragment fragment;
    /**
     * The dialog shown while the request runs. It is dismissed with state loss allowed on both
     * paths, so dismissal does not fail after the activity has saved its state.
     */
    private final CommonLoadingFragment loadingFragment;
    /**
     * When true, a successful response clears the stored checkout code, hides a view and
     * recomputes billing and the total price.
     */
    private final boolean isPromoCodeRemoval;
    /**
     * When true, a successful response resets the loading flag and both code values. If both flags
     * are set, the promo cleanup runs first.
     */
    private final boolean isDeliveryCodeRemoval;

    PromoCodeResponseHandler(CheckoutFormFragment fragment, CommonLoadingFragment loadingFragment,
        boolean isPromoCodeRemoval, boolean isDeliveryCodeRemoval) {
        this.fragment = fragment;
        this.loadingFragment = loadingFragment;
        this.isPromoCodeRemoval = isPromoCodeRemoval;
        this.isDeliveryCodeRemoval = isDeliveryCodeRemoval;
    }

    @Override
    public void onSuccess(int statusCode, int actionId, byte[] data, Object parsedResponse) {
        handleSuccess(statusCode, actionId, data, (TakeAwayCheckOutModel) parsedResponse);
    }

    @Override
    public void onFailure(int statusCode, int actionId, Exception e, Object parsedResponse) {
        handleFailure(statusCode, actionId, e, (TakeAwayCheckOutModel) parsedResponse);
    }

    public void handleSuccess(int statusCode, int actionId, byte[] rawData, TakeAwayCheckOutModel result) {
        loadingFragment.dismissAllowingStateLoss();

        // Without an attached activity nothing else happens: the dialog is already dismissed, but
        // the fragment's own loading view is left as it was.
        FragmentActivity activity = fragment.getActivity(); if (activity == null) return;

        // A parsed body and status 200 are both required; otherwise the success is ignored after
        // the dialog is dismissed.
        if (result == null || statusCode != 200) {
            return;
        }

        // Show payment layout
        activity.findViewById(R.id.pay_layout).setVisibility(View.VISIBLE);
        fragment.showLoadingView(View.GONE);

        // Handle promo code removal
        if (isPromoCodeRemoval) {
            TakeAwayBasketManager state = fragment.checkoutConfig;
            if (state != null) {
                // The stored code is cleared only when a basket manager exists, but the views
                // below are updated either way.
                state.setCheckoutCode(null);
            }
            CheckoutFormFragment.access$11000(fragment).setVisibility(View.GONE);
            // The billing object returned by invokeStep replaces the current one. The total text
            // is then rebuilt from its finalPrice, prefixed with the fragment's pricePrefix, so
            // that step must return a non-null BillingModel.
            fragment.checkoutModel.billing = (TakeAwayCheckOutModel.BillingModel) CheckoutFormFragment.invokeStep(new Object[]{fragment}, 543268649, -543268647, (int) System.currentTimeMillis());
            fragment.totalPriceView.setText(fragment.pricePrefix +
                    FormatUtils.formatDecimalAuto(fragment.checkoutModel.billing.finalPrice));
            Toast.makeText(fragment.getContext(), R.string.promo_code_delete_toast, Toast.LENGTH_LONG).show();
        }

        // Handle delivery code removal
        if (isDeliveryCodeRemoval) {
            TakeAwayBasketManager state = fragment.checkoutConfig;
            if (state != null) {
                // The loading flag is reset and both view-model codes are cleared, but only when
                // the binding and view model exist; the success snackbar is anchored on the parent
                // of the pay layout.
                state.getLoadingFlag().set(false);
            }
            CheckoutFormBinding provider = fragment.binding;
            CheckoutFormViewModel vm = provider == null ? null : provider.getViewModel();
            if (vm != null) {
                vm.getCheckoutCode().setValue(null);
                vm.getPromoCode().setValue(null);
            }
            SnackbarBuilder customToast = new SnackbarBuilder(fragment.getContext(), (View) activity.findViewById(R.id.pay_layout).getParent());
            customToast.show(Snackbar.LENGTH_SHORT, fragment.getString(R.string.takeaway_deliverycode_deleted), R.drawable.success_toast_icon);
        }

        // Update state with billing info
        CheckoutFormFragment.access$12600(fragment, result);
        CheckoutFormFragment.access$11300(fragment, result.billing);

        // Mark the first selected payment method as applied
        if (result.gateways != null && !result.gateways.isEmpty()) {
            for (VoucherOrderPreviewModel.PaymentMethodModel gateway : result.gateways) {
                if (gateway != null && gateway.isSelected) {
                    PaymentGateway gw = PaymentGateway.fromCode(gateway.gateway);
                    CardInfoModel sel = new CardInfoModel(gateway.cardInfo, gateway.offer, gw);
                    sel.isSelect = true;
                    break;
                }
            }
        }
        // initPayment runs only while isPaymentReady reports false, so repeated responses do not
        // set up payment again.
        if (!CheckoutFormFragment.isPaymentReady(fragment)) {
            CheckoutFormFragment.initPayment(fragment);
        }

        CheckoutFormFragment.invokeStep(new Object[]{fragment}, -1924237402, 1924237420, (int) System.currentTimeMillis());
        // The returned view is used only as a handle for posting the delayed refresh, and it is
        // used without a null check.
        View btn = (View) CheckoutFormFragment.invokeStep(new Object[]{fragment}, 107545432, -107545410, (int) System.currentTimeMillis());

        // The 500 ms delay defers refreshCheckout. The isActive check inside drops the refresh if
        // the fragment has gone inactive in the meantime.
        btn.postDelayed(() -> {
            if (fragment.isActive()) {
                CheckoutFormFragment.refreshCheckout(fragment);
            }
        }, 500L);
    }

    public void handleFailure(int statusCode, int actionId, Exception e, TakeAwayCheckOutModel result) {
        loadingFragment.dismissAllowingStateLoss();
        // Unlike the success path, the fragment's loading view is hidden before the activity
        // check, so it is hidden even when no activity is attached.
        fragment.showLoadingView(View.GONE);

        NorviTixSuperActivity activity = fragment.getNorviTixSuperActivity(); if (activity == null) return;

        switch (statusCode) {
            case 417:
                // With a body, a 417 passes true and then the model to the fragment. With or
                // without a body, payment is prepared if needed and the same step as on success
                // runs, but no delayed refresh is scheduled.
                if (result != null) {
                    CheckoutFormFragment.access$12300(fragment, true);
                    CheckoutFormFragment.access$12600(fragment, result);
                }
                if (!CheckoutFormFragment.isPaymentReady(fragment)) {
                    CheckoutFormFragment.initPayment(fragment);
                }
                CheckoutFormFragment.invokeStep(new Object[]{fragment}, -1924237402, 1924237420, (int) System.currentTimeMillis());
                break;
            case 499:
                if (result != null) {
                    // The server again chooses the presentation by reasonCode. Here the retry
                    // actions show the loading view and rerun a step with both removal flags,
                    // instead of calling retryCheckoutForm.
                    if (result.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_URL && result.additionalInfo != null && result.additionalInfo.url != null) {
                        UrlOpener.openUrl(activity, result.additionalInfo.url);
                    } else if (result.message != null && result.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_DIALOG_MESSAGE) {
                        activity.showPromptDialog(-1, null, result.message, null, null,
                            v -> {
                                fragment.showLoadingView(View.VISIBLE);
                                CheckoutFormFragment.invokeStep(new Object[]{fragment, isPromoCodeRemoval, isDeliveryCodeRemoval}, 200754956, -200754943, System.identityHashCode(fragment));
                            }, null, null, false);
                    } else if (result.message != null && result.reasonCode == APIControlledModel.REASON_CODE_ERROR_TYPE_TOAST) {
                        Toast.makeText(activity, result.message, Toast.LENGTH_LONG).show();
                    } else {
                        activity.showPromptDialog(-1, null, fragment.getString(R.string.empty_network_unavailable_message), null, null,
                            v -> {
                                fragment.showLoadingView(View.VISIBLE);
                                CheckoutFormFragment.invokeStep(new Object[]{fragment, isPromoCodeRemoval, isDeliveryCodeRemoval}, 200754956, -200754943, System.identityHashCode(fragment));
                            }, null, null, false);
                    }
                }
                break;
            default:
                // Other statuses show the connection error with a retry of the whole form; unlike
                // CheckoutErrorResponseHandler, this path leaves the pay layout visible.
                activity.showConnectionError(statusCode, v -> fragment.retryCheckoutForm());
                break;
        }
    }


}
