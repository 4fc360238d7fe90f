package com.norvitix.android.ui.activity.takeaway.checkout;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.norvitix.android.R;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.qrcode.QRCodeScannerActivity;
import com.norvitix.android.ui.enums.OrderErrorEnum;
import com.belritec.util.Log;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import unnamed.CheckoutDisplayHelper;
import unnamed.CheckoutFormDelegate;
import unnamed.DeliveryFormDelegate;
import unnamed.FormatUtils;
import unnamed.TextChecks;

/**
 * Checkout form screen. Its error dialogs end the host activity with a result code: 3 or 4 after a
 * failed cart create, 5 for short stock and 6 for a price change.
 */
public class CheckoutFormFragment extends NorviTixSuperFragment implements View.OnClickListener, View.OnFocusChangeListener {
    public static final int REQUEST_CODE_TWO = 2;
    public static final int ITEM_OUT_OF_STOCK_CODE = 11;

    // Counters stepped by the parity checks spread through the class
    static int branchParity;
    static int branchOffset = 1;

    Context context;
    String currencySymbol;
    private View sectionView;
    private View secondSectionView;
    private TextInputLayout contactInputLayout;
    private TextInputEditText phoneInput;
    private TextInputEditText deliveryCodeInput;
    private PhoneAreaModel phoneAreaModel;
    private View contactDetailsView;
    private View phoneErrorLayout;
    private TextView phoneErrorMessage;
    private View phoneCodeLayout;
    private CheckoutDisplayHelper displayHelper;

    CheckoutFormDelegate requestBuilder;
    boolean hasPendingAction = false;
    boolean pendingRetry = false;

    private int errorCode = -1;

    /**
     * The OK button is the only way out. It returns RESULT_CODE_PRICE_CHANGED with isFromCheckout
     * set to true and finishes the host activity.
     */
    final void showPriceChangedDialog() {
        int i = 2 % 2;
        showSingleConfirmButtonDialog(getString(R.string.takeaway_price_changed_dialog),
                getString(R.string.ok),
                view1 -> {
                    int i2 = 2 % 2;
                    int i3 = branchOffset + 53;
                    branchParity = i3 % 128;
                    int i4 = i3 % 2;
                    FragmentActivity activity = getActivity();
                    // getActivity() is null once the fragment is detached, so the click is dropped
                    // without setting a result.
                    if (activity == null) {
                        int i5 = branchOffset + 45;
                        branchParity = i5 % 128;
                        int i6 = i5 % 2;
                        return;
                    }

                    Intent output = new Intent();
                    output.putExtra("isFromCheckout", true);
                    activity.setResult(RESULT_CODE_PRICE_CHANGED, output);
                    activity.finish();
                }, false);
        int i1 = branchParity + 7;
        branchOffset = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * "Clear all" returns result 4 and "cancel" returns result 3. Either way the host activity is
     * finished, so the caller decides what happens to the basket.
     */
    private void showCartCreateFailDialog() {
        int i = 2 % 2;
        showCommonConfirmDialog(null,
                getString(R.string.takeaway_basket_item_unavailable),
                getString(R.string.takeaway_basket_clear_all),
                getString(R.string.cancel),
                view1 -> {
                    int i2 = 2 % 2;
                    int i3 = branchParity + 43;
                    branchOffset = i3 % 128;
                    int i4 = i3 % 2;
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        int i5 = branchOffset + 115;
                        branchParity = i5 % 128;
                        int i6 = i5 % 2;
                        return;
                    }

                    activity.setResult(4, new Intent());
                    activity.finish();
                },
                view1 -> {
                    int i2 = 2 % 2;
                    int i3 = branchOffset + 17;
                    branchParity = i3 % 128;
                    int i4 = i3 % 2;
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        int i5 = branchParity + 49;
                        branchOffset = i5 % 128;
                        int i6 = i5 % 2;
                        return;
                    }

                    activity.setResult(3, new Intent());
                    activity.finish();

                }, true, null);
        int i1 = branchParity + 27;
        branchOffset = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The take-away-only error code is recorded before either branch runs, so both the retry path
     * and the dispatch path see it.
     */
    public void onRetryClicked(View view) {
        int i = 2 % 2;
        int i1 = branchOffset + 61;
        branchParity = i1 % 128;
        int i2 = i1 % 2;
        errorCode = OrderErrorEnum.ApiErrorTASAvailableTakeAwayOnly.value();
        if (!!pendingRetry) {
            int i3 = branchOffset + 31;
            branchParity = i3 % 128;
            int i4 = i3 % 2;
            // The flag is cleared before retrying. A second click will not retry again unless the
            // flag has been set anew in the meantime.
            pendingRetry = false;
            retryCheckoutForm();
        } else {
            invokeDispatch(new Object[]{this}, -993008719, 993008736, System.identityHashCode(this));
            int i3 = branchParity + 123;
            branchOffset = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Back only acts while a retry is pending. Otherwise the click is ignored.
     */
    public void onBackClicked(View view) {
        int i = 2 % 2;
        int i1 = branchOffset + 99;
        int i2 = i1 % 128;
        branchParity = i2;
        int i3 = i1 % 2;
        if (!!!pendingRetry) {
            return;
        }
        i2++;
        branchOffset = i2 % 128;
        int i4 = i2 % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.onBackPressed();
    }

    /**
     * Dialog to apply only dine in option can continue checkout or exit
     */
    final void showDineInOnlyDialog() {
        int i = 2 % 2;
        showCommonConfirmDialog(null,
                getString(R.string.foodcourt_notakeaway_error),
                getString(R.string.yes),
                getString(R.string.no),
                view -> {
                    int i3 = 2 % 2;
                    int i4 = branchOffset + 39;
                    branchParity = i4 % 128;
                    int i5 = i4 % 2;
                    // The dine-in-only code is recorded before retrying or dispatching, as in
                    // onRetryClicked.
                    errorCode = OrderErrorEnum.ApiErrorTASAvailableDineInOnly.value();
                    if (pendingRetry) {
                        int i6 = branchParity + 67;
                        branchOffset = i6 % 128;
                        if (i6 % 2 == 0) {
                            pendingRetry = true;
                        } else {
                            pendingRetry = false;
                        }
                        retryCheckoutForm();
                    } else {
                        invokeDispatch(new Object[]{this}, -993008719, 993008736, System.identityHashCode(this));
                    }
                    int i6 = branchOffset + 49;
                    branchParity = i6 % 128;
                    int i7 = i6 % 2;
                }, view -> {
                    int i3 = 2 % 2;
                    int i4 = branchParity + 95;
                    branchOffset = i4 % 128;
                    if (i4 % 2 == 0) {
                        throw null;
                    }
                    // "No" leaves the screen only while a retry is pending. Otherwise the dialog
                    // just closes.
                    if (pendingRetry) {
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.onBackPressed();
                    }
                    int i5 = branchParity + 11;
                    branchOffset = i5 % 128;
                    int i6 = i5 % 2;
                }, false, null);
        int i1 = branchOffset + 33;
        branchParity = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * If coupon quota is not enough or available, dialog will be shown for edit/delete coupon
     */
    private void showPromoCodeError(TakeAwayCheckOutModel checkoutModel) {
        int i = 2 % 2;
        String errorMsg = getString(R.string.promo_code_error_invalid);
        if (checkoutModel.reasonCode != 500 && checkoutModel.reasonCode != 510) {
            if (checkoutModel.reasonCode == 520) {
                errorMsg = getString(R.string.promo_code_error_invalid_service);
            } else if (checkoutModel.reasonCode == 530) {
                errorMsg = getString(R.string.promo_code_error_quota_filled);
            } else if (checkoutModel.reasonCode == 540) {
                // For 540, detail.promoCode.maxPerUserQuota is preferred, and
                // additionalInfo.maxQuotaPerHead is the fallback.
                if (checkoutModel.detail != null && checkoutModel.detail.promoCode != null) {
                    errorMsg = getString(R.string.promo_code_error_invalid_peruser_limit, checkoutModel.detail.promoCode.maxPerUserQuota);
                    int i1 = branchOffset + 7;
                    branchParity = i1 % 128;
                    int i2 = i1 % 2;
                } else if (checkoutModel.additionalInfo != null) {
                    errorMsg = getString(R.string.promo_code_error_invalid_peruser_limit, checkoutModel.additionalInfo.maxQuotaPerHead);
                }
            } else if (checkoutModel.reasonCode == 550) {
                errorMsg = getString(R.string.promo_code_error_invalid_poi);
            } else if (checkoutModel.reasonCode == 560 && checkoutModel.detail != null) {
                int i1 = branchOffset + 93;
                branchParity = i1 % 128;
                int i2 = i1 % 2;
                if (checkoutModel.detail.promoCode != null) {
                    // The minimum amount is prefixed with currencySymbol, so a null symbol shows
                    // as the text "null" before the price.
                    errorMsg = getString(R.string.promo_code_error_invalid_amount, currencySymbol + FormatUtils.formatDecimalAuto(checkoutModel.detail.promoCode.minimumAmount));
                }
            }
        } else {
            errorMsg = getString(R.string.promo_code_error_invalid);
        }
        // The user must either edit the code or delete it. Both choices leave the checkout open.
        showChooseOperationDialog2(errorMsg,
                getString(R.string.promo_code_edit_dialog_edit),
                getString(R.string.promo_code_edit_dialog_delete)
                , view -> {
                    int i3 = 2 % 2;
                    int i4 = branchOffset + 117;
                    branchParity = i4 % 128;
                    int i5 = i4 % 2;
                    openPromoCodeEdit();
                    if (i5 != 0) {
                        int i6 = 26 / 0;
                    }
                },
                view -> {
                    int i3 = 2 % 2;
                    int i4 = branchParity + 107;
                    branchOffset = i4 % 128;
                    int i5 = i4 % 2;
                    deletePromoCode();
                    if (i5 == 0) {
                        throw null;
                    }
                    int i6 = branchOffset + 65;
                    branchParity = i6 % 128;
                    if (i6 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                });
    }

    /**
     * Keys for arguments and extras passed between checkout screens.
     */
    public static final String CHECKOUT_TYPE_KEY = "checkout_type";
    public static final String TAKEAWAY_KEY = "takeaway";
    public static final String DINEIN_KEY = "dinein";
    public static final String CHECKOUT_MODEL_KEY = "checkout_model";
    public static final String POINT_MODEL_KEY = "point_model";
    public static final String PHONE_NUM_KEY = "phoneNum";
    public static final String CARD_INFO_MODEL_KEY = "cardInfoModel";
    public static final String DELIVERY_CODE_KEY = "deliveryCode";
    public static final String CULERY_NUM_KEY = "culery_num";
    public static final String CURRENT_CREDIT_CARD_SESSION_MODEL_KEY = "current_credit_card_session_model";
    public static final String IS_URGENT_ORDER_KEY = "isUrgentOrder";
    public static final String SERVICE_NOT_AVAILABLE_REASON_CODE_KEY = "serviceNotAvailableReasonCode";

    /**
     * Result codes handed back to the calling activity by the dialogs below.
     */
    public static final int RESULT_CODE_NOT_ENOUGH_STOCK = 5;
    public static final int RESULT_CODE_PRICE_CHANGED = 6;

    /**
     * Both the confirm and the second listener return RESULT_CODE_NOT_ENOUGH_STOCK and finish, so
     * every way out of this dialog ends checkout with the same result.
     */
    private void showNotEnoughStockDialog() {
        int i = 2 % 2;
        showSingleConfirmButtonDialog(getString(R.string.takeaway_basket_not_enough_stock), getString(R.string.ok), view1 -> {
            int i3 = 2 % 2;
            int i4 = branchParity + 5;
            branchOffset = i4 % 128;
            FragmentActivity activity;
            if (i4 % 2 == 0) {
                activity = getActivity();
                int i5 = 65 / 0;
                if (activity == null) {
                    return;
                }
            } else {
                activity = getActivity();
                if (activity == null) {
                    return;
                }
            }

            activity.setResult(RESULT_CODE_NOT_ENOUGH_STOCK, new Intent());
            activity.finish();
            int i5 = branchOffset + 43;
            branchParity = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 8 / 0;
            }
        }, view1 -> {
            int i3 = 2 % 2;
            int i4 = branchParity + 9;
            branchOffset = i4 % 128;
            int i5 = i4 % 2;
            FragmentActivity activity = getActivity();
            if (activity == null) {
                int i6 = branchOffset + 65;
                branchParity = i6 % 128;
                int i7 = i6 % 2;
                return;
            }

            activity.setResult(RESULT_CODE_NOT_ENOUGH_STOCK, new Intent());
            activity.finish();
        }, true);
        int i1 = branchParity + 45;
        branchOffset = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Request codes with a launched activity whose result is still awaited. A code that is present
     * blocks a second launch of the same request.
     */
    private final Set<Integer> pendingRequestCodes = Collections.synchronizedSet(new HashSet<>());
    private static final int DINEIN_QRCODE_REQUEST_CODE = 49374;

    /**
     * objArr[0] is the fragment and objArr[1] must be a Number. Always returns null.
     */
    private static Object launchDineInQrScanner(Object[] objArr) {
        final CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) objArr[0];
        ((Number) objArr[1]).intValue();
        // Locking the fragment makes the contains-then-add step atomic, so two quick taps cannot
        // both start the scanner.
        synchronized (checkoutFormFragment) {
            if (!!checkoutFormFragment.pendingRequestCodes.contains(DINEIN_QRCODE_REQUEST_CODE)) {
                Log.w("Another request is under going: " + DINEIN_QRCODE_REQUEST_CODE);
            } else {
                checkoutFormFragment.pendingRequestCodes.add(DINEIN_QRCODE_REQUEST_CODE);
                // Any earlier table result is cleared before scanning, so a cancelled scan cannot
                // leave a stale table on the order.
                checkoutFormFragment.requestBuilder.setDineQrCodeResult((DecodeDineQrCodeResultModel) null);
                // Only QR codes are accepted, and the scan opens in QRCodeScannerActivity with the
                // prompt, slip and invalid-table texts below.
                Intent intent = IntentIntegrator.forSupportFragment(checkoutFormFragment).setDesiredBarcodeFormats("QR_CODE")
                        .setCaptureActivity(QRCodeScannerActivity.class).createScanIntent();
                intent.putExtra("PROMPT_MESSAGE", checkoutFormFragment.getString(R.string.themlisting_dinein_qr_scanner_title));
                intent.putExtra("scannerSlipMessage", checkoutFormFragment.getString(R.string.dinein_qr_table_slip));
                intent.putExtra("errorMessage", checkoutFormFragment.getString(R.string.dinein_qr_tableno_invalid));
                checkoutFormFragment.startActivityForResult(intent, DINEIN_QRCODE_REQUEST_CODE);
            }
            return null;
        }
    }

    /**
     * Checks run in a fixed order, and each failure stops here. First the visible location error,
     * then for delivery a missing address or an empty second address line, then pending action or
     * form validation.
     */
    private static Object handleDeliveryLocation(Object[] objArr) {
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) objArr[0];
        int i = 2 % 2;
        if (checkoutFormFragment.rootView.findViewById(R.id.delivery_location_error_layout).getVisibility() != View.VISIBLE) {
            if (checkoutFormFragment.requestBuilder instanceof DeliveryFormDelegate) {
                if (DeliveryFormDelegate.addressHolder.getAddress() == null) {
                    checkoutFormFragment.showErrorMessage(checkoutFormFragment.getString(R.string.addressdetail_noroomno));
                    int i1 = branchParity + 3;
                    branchOffset = i1 % 128;
                    int i2 = i1 % 2;
                    return null;
                }
                int i1 = branchOffset + 117;
                branchParity = i1 % 128;
                if (i1 % 2 != 0) {
                    TextChecks.isEmpty(DeliveryFormDelegate.addressHolder.getAddress().getLine2());
                    throw null;
                }
                if (TextChecks.isEmpty(DeliveryFormDelegate.addressHolder.getAddress().getLine2())) {
                    checkoutFormFragment.showErrorMessage(checkoutFormFragment.getString(R.string.addressdetail_noroomno));
                    int i2 = branchParity + 3;
                    branchOffset = i2 % 128;
                    int i3 = i2 % 2;
                    return null;
                }
            }
            // A pending action without a credit card session skips field validation entirely.
            // Dine-in does nothing further on this path.
            if (checkoutFormFragment.hasPendingAction && !checkoutFormFragment.hasCreditCardSession()) {
                if (!checkoutFormFragment.isDineInFlow()) {
                    invokeDispatch(new Object[]{checkoutFormFragment}, -993008719, 993008736, System.identityHashCode(checkoutFormFragment));
                }
            } else {
                // validateFormFields() is true when a field was flagged. A clean form without a
                // card session returns early (dine-in) or dispatches. Card sessions and flagged
                // forms go on to collapse the app bar.
                if (!checkoutFormFragment.validateFormFields()) {
                    int i1 = branchParity + 117;
                    branchOffset = i1 % 128;
                    int i2 = i1 % 2;
                    if (!checkoutFormFragment.hasCreditCardSession()) {
                        if (checkoutFormFragment.isDineInFlow()) {
                            int i3 = branchParity + 3;
                            branchOffset = i3 % 128;
                            int i4 = i3 % 2;
                            return null;
                        }
                        invokeDispatch(new Object[]{checkoutFormFragment}, -993008719, 993008736, System.identityHashCode(checkoutFormFragment));
                        int i3 = branchParity + 3;
                        branchOffset = i3 % 128;
                        int i4 = i3 % 2;
                        return null;
                    }
                }
                FragmentActivity activity = checkoutFormFragment.getActivity();
                if (activity == null) {
                    return null;
                }
                // The app bar may be absent from the host layout, so it is collapsed only when
                // found.
                AppBarLayout appbar = (AppBarLayout) activity.findViewById(R.id.appbar);
                if (appbar != null) {
                    appbar.setExpanded(false, true);
                }
            }
        } else {
            checkoutFormFragment.showErrorMessage(checkoutFormFragment.getString(R.string.addressdetail_noroomno));
        }
        int i1 = branchParity + 3;
        branchOffset = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    /**
     * True when any check flagged an error.
     */
    private boolean validateFormFields() {
        int i = 2 % 2;
        int i1 = branchParity + 111;
        branchOffset = i1 % 128;
        int i2 = i1 % 2;
        // The non-short-circuit | runs both checks even when the first fails, so every faulty
        // field shows its error at once.
        boolean z = (Boolean) invokeDispatch(new Object[]{this}, 432434507, -432434507,
                System.identityHashCode(this)) | validatePhoneNumber();
        int i3 = branchOffset + 109;
        branchParity = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return z;
    }

    /**
     * Shows or clears the fill-contact error on contactInputLayout. Returns true only when the
     * error is shown.
     */
    private static Object updateContactError(Object[] objArr) {
        boolean z2 = false;
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) objArr[0];
        int i = 2 % 2;
        int i1 = branchOffset + 55;
        branchParity = i1 % 128;
        int i2 = i1 % 2;
        if (!(Boolean) invokeDispatch(new Object[]{checkoutFormFragment}, 2062347802, -2062347777, System.identityHashCode(checkoutFormFragment))) {
            // Disabling the error as well as nulling it removes the reserved error space under the
            // field.
            checkoutFormFragment.contactInputLayout.setErrorEnabled(false);
            checkoutFormFragment.contactInputLayout.setError(null);
        } else {
            int i3 = branchParity + 25;
            branchOffset = i3 % 128;
            int i4 = i3 % 2;
            checkoutFormFragment.contactInputLayout.setErrorEnabled(true);
            checkoutFormFragment.contactInputLayout.setError(checkoutFormFragment.context.getString(R.string.takeaway_checkout_fill_contact));
            z2 = true;
        }
        int i3 = branchParity + 71;
        branchOffset = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return z2;
    }

    /**
     * Returns true when an error was flagged. Hidden contact details count as an error and reveal
     * phoneCodeLayout instead of a message.
     */
    private boolean validatePhoneNumber() {
        int i = 2 % 2;
        int visibility = contactDetailsView.getVisibility();
        boolean z = false;
        if (visibility == View.GONE) {
            phoneCodeLayout.setVisibility(View.VISIBLE);
            z = true;
        } else if (phoneInput.getText().toString().trim().length() == 0) {
            int i1 = branchOffset + 53;
            branchParity = i1 % 128;
            int i2 = i1 % 2;
            phoneErrorLayout.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.separate).setVisibility(View.GONE);
            rootView.findViewById(R.id.phone_separate).setVisibility(View.GONE);
            phoneErrorMessage.setText(context.getString(R.string.takeaway_checkout_fill_phone));
            z = true;
        } else {
            PhoneAreaModel phoneAreaModel = this.phoneAreaModel;
            if (phoneAreaModel != null) {
                int i1 = branchOffset + 37;
                branchParity = i1 % 128;
                int i2 = i1 % 2;
                // The length range applies only when the area model exists and both bounds are
                // above zero. Otherwise any non-empty number passes.
                if (phoneAreaModel.maxLenPhone > 0) {
                    int i3 = branchParity + 35;
                    branchOffset = i3 % 128;
                    if (i3 % 2 == 0) {
                        int minLenPhone = this.phoneAreaModel.minLenPhone;
                        int i4 = 15 / 0;
                        if (minLenPhone <= 0) {
                            int i5 = branchOffset + 75;
                            branchParity = i5 % 128;
                            int i6 = i5 % 2;
                            return z;
                        }
                    } else if (this.phoneAreaModel.minLenPhone <= 0) {
                        int i4 = branchOffset + 75;
                        branchParity = i4 % 128;
                        int i5 = i4 % 2;
                        return z;
                    }
                    // The bounds are inclusive and measured on the untrimmed text. With min 8 and
                    // max 8, "1234567" and "123456789" fail, while "12345678" passes.
                    if (phoneInput.getText().toString().length() < this.phoneAreaModel.minLenPhone
                            || phoneInput.getText().toString().length() > this.phoneAreaModel.maxLenPhone) {
                        phoneErrorLayout.setVisibility(View.VISIBLE);
                        // Both separators are hidden while the phone error layout is shown, in
                        // this branch as in the empty branch.
                        rootView.findViewById(R.id.separate).setVisibility(View.GONE);
                        rootView.findViewById(R.id.phone_separate).setVisibility(View.GONE);
                        phoneErrorMessage.setText(context.getString(R.string.phone_digit_not_enough));
                        z = true;
                    }
                }
            }
        }
        int i1 = branchOffset + 75;
        branchParity = i1 % 128;
        int i2 = i1 % 2;
        return z;
    }

    /**
     * Whitespace-only text counts as blank because it is trimmed first.
     */
    private static Object isDeliveryCodeBlank(Object[] objArr) {
        boolean z = false;
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) objArr[0];
        int i = 2 % 2;
        int i1 = branchOffset + 85;
        branchParity = i1 % 128;
        int i2 = i1 % 2;
        if (checkoutFormFragment.deliveryCodeInput.getText().toString().trim().length() == 0) {
            int i3 = branchOffset + 123;
            branchParity = i3 % 128;
            return i3 % 2 == 0 ? true : z;
        }
        return false;
    }

    /**
     * Returns true when the contact details are hidden or the phone field is empty. It returns
     * false only when the details are visible and a phone number has been typed.
     */
    private boolean isContactFilled() {
        int i = 2 % 2;
        int i1 = branchParity + 29;
        branchOffset = i1 % 128;
        int i2 = i1 % 2;
        boolean z = true;
        if (i2 == 0 ? contactDetailsView.getVisibility() != 93 : contactDetailsView.getVisibility() != View.GONE) {
            // The text is not trimmed, so a phone field holding only spaces counts as filled here,
            // although validatePhoneNumber treats it as empty.
            if (phoneInput.getText().toString().length() == 0) {
                int i3 = branchOffset + 69;
                branchParity = i3 % 128;
                int i4 = i3 % 2;
            } else {
                int i3 = branchOffset + 87;
                branchParity = i3 % 128;
                int i4 = i3 % 2;
                z = false;
            }
        }
        return z;
    }

}
