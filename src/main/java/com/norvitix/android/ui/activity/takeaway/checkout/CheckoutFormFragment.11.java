package com.norvitix.android.ui.activity.takeaway.checkout;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SupportedDeliveryAddressModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingPreviewFragment;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity;
import com.norvitix.android.ui.enums.OrderErrorEnum;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import unnamed.CheckoutRequestBuilder;
import unnamed.DeliveryAddressStore;
import unnamed.FormatUtils;
import unnamed.StringUtils;
import unnamed.ToastView;

public class CheckoutFormFragment extends NorviTixSuperFragment implements View.OnClickListener, View.OnFocusChangeListener {
    public static final String checkoutModelKey = "checkout_model";
    public static final String deliveryCodeKey = "deliveryCode";
    public static final String pointModelKey = "point_model";
    public static final String isFromBasketKey = "isFromBasket";
    public static final String isUrgentOrderKey = "isUrgentOrder";
    public static final String isFromCheckoutKey = "isFromCheckout";
    public static final String isEmbeddedFragmentKey = "isEmbeddedFragment";
    /**
     * Result codes set on the host activity when this form closes it.
     */
    public static final int addressTooFarResultCode = 10;
    public static final int cannotFindPOIResultCode = 2;
    public static final int failureResultCode = 3;
    public static final String partyFoodPath = "takeaway/partyfood";
    // Counters stepped throughout the class; their parity decides the branches that throw.
    static int stateCounter;
    static int currentState = 1;
    CheckoutRequestBuilder checkoutRequestBuilder;
    private int pendingRequestCode = -1;
    private final Set<Integer> pendingRequestCodes = Collections.synchronizedSet(new HashSet<Integer>());
    private View promoButton;
    private boolean isNewUser;

    private boolean isBizRegister;
    private boolean shouldClickConfirm = false;

    View errorLayout;
    private TextView deliveryErrorText;
    private NestedScrollView checkoutScrollView;
    private int phoneAreaCode;
    private TextView promoCodeTagText;
    private View promoCodeLayout;
    private View sectionView;
    private View ageWarningLayout;
    private CheckBox ageWarningCheckBox;
    TextView totalPriceView;
    private View placeOrderButton;
    private View footerView;
    private TextView addressLabelView;
    private View promoCodeHintView;
    TakeAwayCheckOutModel checkoutModel;
    private SwitchCompat ageWarningSwitch;
    private TextInputEditText phoneEditText;
    private View confirmButton;
    String pricePrefix;
    private PhoneAreaModel selectedPhoneArea;
    private TextView promoCodeNameText;
    private PoiModel poiModel;

    /**
     * Returns true only when the age warning is visible and its box is unchecked. A hidden warning
     * always returns false, whatever the box state.
     */
    private static Object isAgeWarningPending(Object[] args) {
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) args[0];
        int zero = 2 % 2;
        int step = CheckoutFormFragment.currentState + 7;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int visibility = checkoutFormFragment.ageWarningLayout.getVisibility();
            int trap = 58 / 0;
            if (visibility != View.VISIBLE) {
                return false;
            }
        } else if (checkoutFormFragment.ageWarningLayout.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (!checkoutFormFragment.ageWarningCheckBox.isChecked()) {
            int state = CheckoutFormFragment.currentState;
            int next = state + 71;
            stateCounter = next % 128;
            int parity = next % 2;
            int after = state + 71;
            stateCounter = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    private void showDeliveryErrorText(String error) {
        int zero = 2 % 2;
        int step = currentState + 119;
        stateCounter = step % 128;
        int parity = step % 2;
        // The error text is shown inside errorLayout, so the layout is made visible before the
        // text is set.
        errorLayout.setVisibility(View.VISIBLE);
        deliveryErrorText.setText(error);
        int next = stateCounter + 123;
        currentState = next % 128;
        int nextParity = next % 2;
    }

    private void showDeliveryLocationError(String errorMsg) {
        int zero = 2 % 2;
        int step = currentState + 15;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            getActivity();
            throw null;
        }
        FragmentActivity activity = getActivity();
        // Without an activity nothing is changed, not even the error text.
        if (activity == null) {
            return;
        }

        // The scroll is posted so it runs after the error views below become visible. It checks
        // isActive because the fragment may be gone by the time the post runs.
        checkoutScrollView.post(() -> {
            int innerZero = 2 % 2;
            int innerStep = stateCounter + 103;
            currentState = innerStep % 128;
            if (innerStep % 2 == 0) {
                isActive();
                ((Object) null).hashCode();
                throw null;
            }
            if (isActive()) {
                checkoutScrollView.fullScroll(View.FOCUS_UP);
                int innerNext = stateCounter + 5;
                currentState = innerNext % 128;
                int innerParity = innerNext % 2;
            }
        });
        // While a location error is shown, the place-order button is disabled and greyed, and so
        // is the total price.
        placeOrderButton.setBackgroundResource(R.drawable.round_corner_r4_lgy_background);
        placeOrderButton.setEnabled(false);
        TextView orderButtonText = activity.findViewById(R.id.order_place_order);
        orderButtonText.setTextColor(getResources().getColor(R.color.cgy));
        totalPriceView.setTextColor(getResources().getColor(R.color.cgy));

        rootView.findViewById(R.id.delivery_location_error_layout).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.delivery_location_error)).setText(errorMsg);
        // The address label is hidden so the location error takes its place.
        addressLabelView.setVisibility(View.GONE);
        int next = stateCounter + 27;
        currentState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void showAddressTooFarDialog() {
        int zero = 2 % 2;
        // Both dialog callbacks set addressTooFarResultCode and finish, so the host sees the same
        // result however the dialog is closed. If no activity is attached, nothing happens.
        showSingleConfirmButtonDialog(getString(R.string.delivery_checkout_addresstoofar),
                getString(R.string.ok), v -> {
                    int innerZero = 2 % 2;
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        int innerStep = currentState + 37;
                        stateCounter = innerStep % 128;
                        int innerParity = innerStep % 2;
                        return;
                    }
                    activity.setResult(addressTooFarResultCode);
                    activity.finish();
                    int innerStep = currentState + 55;
                    stateCounter = innerStep % 128;
                    if (innerStep % 2 != 0) {
                        int trap = 73 / 0;
                    }
                }, v -> {
                    int innerZero = 2 % 2;
                    int innerStep = currentState + 81;
                    stateCounter = innerStep % 128;
                    int innerParity = innerStep % 2;
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        int innerNext = stateCounter + 121;
                        currentState = innerNext % 128;
                        int innerNextParity = innerNext % 2;
                        return;
                    }
                    activity.setResult(addressTooFarResultCode);
                    activity.finish();
                }, true);
        int step = stateCounter + 43;
        currentState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private static Object showDeliveryUnavailableDialog(Object[] args) {
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) args[0];
        int zero = 2 % 2;
        // Both dialog callbacks set result 9 and finish the host activity.
        checkoutFormFragment.showSingleConfirmButtonDialog(checkoutFormFragment.getString(R.string.delivery_order_delivery_unavailable),
                checkoutFormFragment.getString(R.string.ok), checkoutFormFragment::onDeliveryUnavailableConfirm,
                checkoutFormFragment::onDeliveryUnavailableCancel, true);
        int step = currentState + 41;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 62 / 0;
        }
        return null;
    }

    public void onDeliveryUnavailableConfirm(View dialogView) {
        int zero = 2 % 2;
        int step = currentState + 113;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            getActivity();
            ((Object) null).hashCode();
            throw null;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            int next = stateCounter + 67;
            currentState = next % 128;
            int parity = next % 2;
            return;
        }
        // Result 9 is the same value the cancel callback sends, so the host cannot tell which way
        // the dialog was closed.
        activity.setResult(9);
        activity.finish();
    }

    public void onDeliveryUnavailableCancel(Boolean dialogView) {
        int zero = 2 % 2;
        int step = stateCounter + 37;
        currentState = step % 128;
        FragmentActivity activity;
        if (step % 2 == 0) {
            activity = getActivity();
            int trap = 59 / 0;
            if (activity == null) {
                return;
            }
        } else {
            activity = getActivity();
            if (activity == null) {
                return;
            }
        }
        activity.setResult(9);
        activity.finish();
        int next = currentState + 121;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private static Object showUrgentOrderDialog(Object[] args) {
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) args[0];
        String urgentOrderDialogContent = (String) args[1];
        int zero = 2 % 2;
        // The dialog has no title. Proceed resets the age switch and continues to payment methods;
        // Back only resets the switch.
        checkoutFormFragment.showCommonConfirmDialog(null, urgentOrderDialogContent,
                checkoutFormFragment.getString(R.string.takeaway_urgentorder_dialog_proceedorder),
                checkoutFormFragment.getString(R.string.back), checkoutFormFragment::onUrgentOrderProceed, checkoutFormFragment::onUrgentOrderBack);
        int step = stateCounter + 81;
        currentState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    public void onUrgentOrderProceed(View dialogView) {
        int zero = 2 % 2;
        int step = stateCounter + 119;
        currentState = step % 128;
        int parity = step % 2;
        // The switch is reset before payment methods open, so the age confirmation must be given
        // again on a later attempt.
        resetAgeWarningSwitch();
        openCheckoutPaymentMethods();
        int next = currentState + 69;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void onUrgentOrderBack(View dialogView) {
        int zero = 2 % 2;
        int step = currentState + 117;
        stateCounter = step % 128;
        int parity = step % 2;
        resetAgeWarningSwitch();
        if (parity != 0) {
            int trap = 50 / 0;
        }
        int next = currentState + 23;
        stateCounter = next % 128;
        int nextParity = next % 2;
    }

    private void resetAgeWarningSwitch() {
        int zero = 2 % 2;
        int step = currentState + 91;
        stateCounter = step % 128;
        int parity = step % 2;
        // The age switch is unchecked on both urgent-order answers and when ASAP is refused.
        ageWarningSwitch.setChecked(false);
        dispatchObfuscated(new Object[]{this}, -1637171470, 1637171478, System.identityHashCode(this));
        int next = stateCounter + 63;
        currentState = next % 128;
        int nextParity = next % 2;
    }

    private void openOrderDetail(String orderSearchId) {
        int zero = 2 % 2;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The request builder is reset before the detail screen starts, because this activity
        // finishes right after and the submitted order is no longer edited here.
        checkoutRequestBuilder.reset();
        Intent intent = new Intent(activity, EmenuOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // Order type rules: "takeaway/delivery" maps to Delivery. Otherwise checkout_type is used,
        // but it becomes "takeaway" whenever the POI's takeAwayMode is above 0. After that,
        // "dinein" maps to Dinein and anything else, including null, maps to Takeaway. For
        // example, "dinein" with takeAwayMode 1 gives Takeaway. The arguments must be present
        // here, since they are read before the null check below.
        if (!"takeaway/delivery".equals(getArguments().getString("checkout_type"))) {
            int step = stateCounter + 63;
            currentState = step % 128;
            if (step % 2 == 0) {
                getArguments().getString("checkout_type");
                throw null;
            }
            String checkoutType = getArguments().getString("checkout_type");
            PoiModel poi = this.poiModel;
            if (poi != null) {
                int next = stateCounter + 93;
                currentState = next % 128;
                int parity = next % 2;
                if (poi.takeAwayInfo != null && this.poiModel.takeAwayInfo.takeAwayMode > 0) {
                    int check = stateCounter + 67;
                    currentState = check % 128;
                    if (check % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    checkoutType = "takeaway";
                }
            }
            if ("dinein".equals(checkoutType)) {
                bundle.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal());
            } else {
                bundle.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal());
            }
        } else {
            bundle.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Delivery.ordinal());
        }
        if (getArguments() != null) {
            int step = currentState + 25;
            stateCounter = step % 128;
            int parity = step % 2;
            bundle.putString("ReferrerPackageId", getArguments().getString("ReferrerPackageId"));
        }
        bundle.putString("orderSearchId", orderSearchId);
        // checkoutModel must be set by now, since its pickup time is read without a check.
        bundle.putString("time", checkoutModel.pickupTimeText);
        bundle.putBoolean("isNewUser", isNewUser);
        bundle.putBoolean("isBizRegister", isBizRegister);
        bundle.putString("submitSource", "from_checkout_form");
        bundle.putString("source", "success");
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing after startActivity means Back from the order detail does not return to this
        // form.
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int zero = 2 % 2;
        int step = stateCounter + 109;
        currentState = step % 128;
        int parity = step % 2;
        // The code is removed from the pending set before any early return, so a result that
        // arrives after the basket has emptied still clears its entry.
        pendingRequestCodes.remove(requestCode);
        // Once the basket is empty, no result is handled at all. The host gets result 0
        // (Activity.RESULT_CANCELED) and closes, because there is nothing left to check out. This
        // path and the other early returns never reach super.onActivityResult.
        if (checkoutRequestBuilder.isBasketEmpty()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.setResult(0);
                activity.finish();
            }
            return;
        }
        if (requestCode == BookingPreviewFragment.REGISTER_REQUEST_CODE) {
            if (resultCode == -1) {
                dispatchObfuscated(new Object[]{this}, -464116124, 464116148, System.identityHashCode(this));
                if (data != null) {
                    isNewUser = data.getBooleanExtra("isNewUser", false);
                    isBizRegister = data.getBooleanExtra("isBizRegister", false);
                    // The phone field is overwritten only when a non-empty phone comes back, so an
                    // empty extra keeps what the user already typed.
                    if (!StringUtils.isNullOrEmpty(data.getStringExtra("phone"))) {
                        phoneEditText.setText(data.getStringExtra("phone"));
                        int next = currentState + 65;
                        stateCounter = next % 128;
                        int nextParity = next % 2;
                    }
                    PhoneAreaModel phoneArea = (PhoneAreaModel) data.getParcelableExtra("selectPhoneAreaModel");
                    // selectedPhoneArea is replaced even when the extra is missing, which leaves
                    // it null. phoneAreaCode and pendingRequestCode keep their earlier values in
                    // that case.
                    selectedPhoneArea = phoneArea;
                    if (phoneArea != null) {
                        phoneAreaCode = phoneArea.phoneAreaCode;
                        pendingRequestCode = selectedPhoneArea.phoneAreaCodeId;
                        refreshPhoneArea();
                    }
                }
                // This replays the confirm tap once registration succeeds. The flag is cleared
                // before performClick, so if the click asks for registration again, the flag it
                // sets is not wiped afterwards.
                if (shouldClickConfirm) {
                    int next = stateCounter + 53;
                    currentState = next % 128;
                    int nextParity = next % 2;
                    shouldClickConfirm = false;
                    confirmButton.performClick();
                }
            } else {
                if (getActivity() != null) {
                    new ToastView(getContext(), getActivity().findViewById(R.id.pay_layout))
                            .show(-1,
                            getString(R.string.promocode_register_error_exit),
                            Integer.valueOf(R.drawable.common_toast_error));
                }
                // A cancelled or failed registration drops the pending confirm, so a later
                // unrelated result cannot fire it.
                shouldClickConfirm = false;
            }
        } else if (requestCode == 1110) {
            if (resultCode == -1) {
                if (data != null) {
                    int next = currentState + 57;
                    stateCounter = next % 128;
                    if (next % 2 != 0) {
                        openOrderDetail(data.getStringExtra("orderSearchId"));
                        throw null;
                    }
                    openOrderDetail(data.getStringExtra("orderSearchId"));
                }
            } else if (resultCode == 0) {
                if (data != null) {
                    int next = stateCounter + 49;
                    currentState = next % 128;
                    if (next % 2 == 0) {
                        TakeAwayCheckOutModel returnedModel = (TakeAwayCheckOutModel) data.getParcelableExtra("checkout_model");
                        throw null;
                    }
                    TakeAwayCheckOutModel returnedModel = (TakeAwayCheckOutModel) data.getParcelableExtra("checkout_model");
                    if (returnedModel != null) {
                        applyCheckoutModel(returnedModel);
                    }
                }
            } else if (resultCode == OrderErrorEnum.ASAPDISABLED.value()) {
                int next = stateCounter + 19;
                currentState = next % 128;
                if (next % 2 == 0) {
                    resetAgeWarningSwitch();
                    int trap = 75 / 0;
                } else {
                    resetAgeWarningSwitch();
                }
            }
        } else if (requestCode == 10000 && resultCode == -1) {
            retryCheckoutForm();
        } else if (requestCode == 49374) {
            if (resultCode == -1) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                // A successful scan can still carry no contents; that case shows a toast instead
                // of handling a code.
                if (result.getContents() == null) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    Toast.makeText(activity, R.string.qr_code_not_applicable, Toast.LENGTH_LONG).show();
                } else {
                    handleQrCode(result.getContents());
                }
            } else if (checkoutModel == null) {
                getActivity().finish();
            }
        } else {
            // Request codes 10001, 10002 and 10003 share the handling further down: RESULT_OK
            // reloads the form and any other result backs out of the screen. Codes 10004 and 10010
            // are handled inside this branch and call super themselves before returning, so super
            // still runs only once on every path that falls through.
            if (requestCode != 10001 && requestCode != 10002) {
                int next = stateCounter + 123;
                currentState = next % 128;
                int nextParity = next % 2;
                if (requestCode != 10003) {
                    if (requestCode == 10004 && resultCode == -1 && data != null) {
                        // The chosen address goes into the shared store before the reload, so the
                        // retried form is built with the new address.
                        if (data.getParcelableExtra("SelectedSupportedDeliveryAddress") != null) {
                            SupportedDeliveryAddressModel address = (SupportedDeliveryAddressModel) data.getParcelableExtra("SelectedSupportedDeliveryAddress");
                            if (address != null) {
                                DeliveryAddressStore.INSTANCE.setSelectedAddress(address);
                                dispatchObfuscated(new Object[]{this}, -1627731177, 1627731178,
                                        System.identityHashCode(this));
                                retryCheckoutForm();
                            }
                        }
                        super.onActivityResult(requestCode, resultCode, data);
                        return;
                    }
                    if (requestCode == 10010 && resultCode == -1) {
                        if (data != null
                                && data.getParcelableExtra("checkout_model") instanceof TakeAwayCheckOutModel) {
                            TakeAwayCheckOutModel returnedModel = (TakeAwayCheckOutModel) data.getParcelableExtra("checkout_model");
                            if (returnedModel != null) {
                                int nextStep = stateCounter + 119;
                                currentState = nextStep % 128;
                                if (nextStep % 2 == 0) {
                                    TakeAwayCheckOutModel.BillingModel billing = returnedModel.billing;
                                    throw null;
                                }
                                // Only billing and the forfeit flag are copied from the returned
                                // model; the rest of the current checkoutModel stays as it was.
                                // checkoutModel must be non-null here. If the returned billing is
                                // null, nothing changes except the view refresh below.
                                if (returnedModel.billing != null) {
                                    checkoutModel.billing = returnedModel.billing;
                                    checkoutModel.isForfeitCharged = returnedModel.isForfeitCharged;
                                    totalPriceView.setText(pricePrefix
                                            + FormatUtils.formatDecimalAuto(checkoutModel.billing.finalPrice));
                                    TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel promoCode = returnedModel.billing.promoCode;
                                    CheckoutRequestBuilder builder = checkoutRequestBuilder;
                                    if (builder != null) {
                                        builder.setPromoCode(promoCode);
                                    }
                                    if (promoCode != null) {
                                        // The code string is taken from EXTRA_PROMO_CODE,
                                        // replacing whatever code the returned billing carried.
                                        promoCode.code = data.getStringExtra("EXTRA_PROMO_CODE");
                                        promoButton.setEnabled(true);
                                        promoCodeLayout.setVisibility(View.VISIBLE);
                                        promoCodeNameText.setText(promoCode.name);
                                        promoCodeTagText.setText(promoCode.tag);
                                        errorLayout.setVisibility(View.GONE);
                                        promoCodeHintView.setVisibility(View.GONE);
                                        if (returnedModel.isForfeitCharged) {
                                            rootView.findViewById(R.id.promo_code_forfeit_value)
                                                    .setVisibility(View.VISIBLE);
                                        } else {
                                            rootView.findViewById(R.id.promo_code_forfeit_value)
                                                    .setVisibility(View.GONE);
                                        }
                                    } else {
                                        errorLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            // Any result that lacks a TakeAwayCheckOutModel clears the applied
                            // promo code.
                            resetPromoCode();
                        }
                        // The promo section is refreshed on every RESULT_OK for this request,
                        // whichever branch ran above.
                        updatePromoCodeView();
                    }
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }
            }
            if (resultCode == -1) {
                int next = stateCounter + 19;
                currentState = next % 128;
                int nextParity = next % 2;
                retryCheckoutForm();
            } else {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.onBackPressed();
                int next = currentState + 105;
                stateCounter = next % 128;
                int nextParity = next % 2;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
