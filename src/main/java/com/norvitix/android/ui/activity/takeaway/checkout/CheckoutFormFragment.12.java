package com.norvitix.android.ui.activity.takeaway.checkout;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.EmenuCheckoutFormDataModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SupportedDeliveryAddressModel;
import com.norvitix.android.network.models.TakeAwayBasketItem;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.CommonLoadingFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.enums.OrderErrorEnum;
import com.norvitix.android.ui.enums.TakeawayTypeEnum;
import com.belritec.util.Log;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import unnamed.CheckoutFormDataStore;
import unnamed.StringUtils;
import unnamed.TakeAwayBasketManager;
import unnamed.DeliveryAddressStore;
import unnamed.DineInQrCodeStore;
import unnamed.ToastBar;

/**
 * Checkout form screen. It listens for clicks and focus changes, and builds the checkout-form
 * request from the basket. On pause it saves the contact details to CheckoutFormDataStore unless
 * skipSaveOnPause is set.
 */
public class CheckoutFormFragment extends NorviTixSuperFragment implements View.OnClickListener, View.OnFocusChangeListener {
    public static final String CHECKOUT_MODEL_KEY = "checkout_model";
    public static final String GATEWAY_MODEL_KEY = "gateway_modle";
    public static final String CREDIT_CARD_SESSION_KEY = "current_credit_card_session_model";
    public static final String CUTLERY_NUM_KEY = "culery_num";
    public static final String PROMO_CODE_KEY = "promoCode";
    public static final String pointModelKey = "point_model";
    public static final String DINE_IN_TYPE = "dinein";

    public static final int CHECKOUT_REQUEST_CODE = 10003;
    public static final int PAYMENT_REQUEST_CODE = 7;
    public static final int REQUEST_CODE_PRIMARY = 1;
    public static final int REQUEST_CODE_SECONDARY = 2;

    // Branch state shared by the whole class; most methods step it on entry and exit.
    static int secondaryFlowState;
    /**
     * Every write to these two counters stores a sum modulo 128, so from non-negative starts both
     * stay within 0..127. For example, 1 + 67 = 68 is what showAgeCheckAndScroll writes into
     * secondaryFlowState.
     */
    static int primaryFlowState = 1;

    TakeAwayBasketManager installRequestBuilder;
    private int phoneAreaCode;
    private PoiModel poiModel;
    /**
     * Starts at -1. saveUserInfo stores this value as the contact's phoneAreaCodeId.
     */
    private int pendingRequestCode = -1;
    boolean skipSaveOnPause = false;

    View loadingView;

    /**
     * Compared in submitCheckoutForm against the dine-in-only and takeaway-only OrderErrorEnum
     * values to force isRequiredPacking.
     */
    private int orderErrorCode = -1;

    private LinearLayout checkoutContainer;
    private TextInputEditText nameInput;
    private TextInputEditText phoneInput;
    private TextInputEditText specialRequestInput;
    private SwitchCompat cutleryCheckBox;
    private SwitchCompat urgentOrderSwitch;
    private NestedScrollView nestedScrollView;
    TakeAwayCheckOutModel checkoutModel;
    private boolean defaultShowTimePicker = false;
    /**
     * Replaced with a fresh random UUID on every submission and sent as "clientOrderId", so each
     * retry carries a new id.
     */
    private String clientOrderId = null;
    private TextView editItem;
    private Boolean codeHandledFlag = null;

    /**
     * Returns false when the dispatch check fails or there is no activity. Otherwise it shows the
     * age-check error toast and returns true. Dine-in checkouts expand the app bar, and every
     * other type scrolls the form to the bottom.
     */
    private boolean showAgeCheckAndScroll() {
        if (!(Boolean) dispatch(new Object[]{this}, 694272643, -694272628, System.identityHashCode(this))) {
            return false;
        }
        Activity activity = getActivity();
        if (activity == null) {
            int next = primaryFlowState + 67;
            secondaryFlowState = next % 128;
            return false;
        }
        new ToastBar(activity, activity.findViewById(R.id.pay_layout))
                .setBackgroundColorRes(R.color.red_error_bg)
                .show(
                        -1,
                        getString(R.string.takeaway_form_check_age),
                        Integer.valueOf(R.drawable.common_toast_error)
                );

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            int next = secondaryFlowState + 47;
            primaryFlowState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            // The early return skips the bottom scroll, so dine-in only gets the app bar expanded.
            if (DINE_IN_TYPE.equals(bundle.getString("checkout_type"))) {
                rootView.postDelayed(() -> {
                    int step = secondaryFlowState + 39;
                    primaryFlowState = step % 128;
                    FragmentActivity activitific = getActivity();
                    if (step % 2 == 0) {
                        int trap = 46 / 0;
                    }
                    // The posted task can run after the fragment has detached, so the activity is
                    // checked again here.
                    if (activitific == null) {
                        return;
                    }
                    AppBarLayout appbar = activitific.findViewById(R.id.appbar);
                    if (appbar != null) {
                        appbar.setExpanded(true, true);
                        step = secondaryFlowState + 93;
                        primaryFlowState = step % 128;
                    }
                    step = primaryFlowState + 119;
                    secondaryFlowState = step % 128;
                }, -1);
                return true;
            }
        }
        // Posted so the scroll runs after pending layout work instead of inside this call.
        nestedScrollView.post(() -> {
            int step = secondaryFlowState + 105;
            primaryFlowState = step % 128;
            nestedScrollView.fullScroll(step % 2 == 0 ? 1864 : NestedScrollView.FOCUS_DOWN);
        });
        return true;
    }

    /**
     * Clears the time-picker default before requesting the form again. This is the target of the
     * connection-error retry.
     */
    final void retryCheckoutForm() {
        int next = secondaryFlowState + 111;
        primaryFlowState = next % 128;
        defaultShowTimePicker = false;
        dispatch(new Object[]{this, Boolean.valueOf(false), Boolean.valueOf(false)}, 200754956, -200754943,
                System.identityHashCode(this));
        next = primaryFlowState + 3;
        secondaryFlowState = next % 128;
    }

    /**
     * params[0] is the fragment, params[1] is shouldShowNetworkError and params[2] is
     * isFromLoginOrWeixinBind. It always returns null. An empty basket (null item) finishes the
     * activity instead of sending anything.
     */
    private static Object submitCheckoutForm(Object[] params) {
        CheckoutFormFragment fragment = (CheckoutFormFragment) params[0];
        boolean shouldShowNetworkError = (Boolean) params[1];
        boolean isFromLoginOrWeixinBind = (Boolean) params[2];
        int next = primaryFlowState + 87;
        secondaryFlowState = next % 128;
        if (next % 2 != 0) {
            fragment.clientOrderId = UUID.randomUUID().toString();
            fragment.installRequestBuilder.getBasketItem();
            throw null;
        }
        fragment.clientOrderId = UUID.randomUUID().toString();
        TakeAwayBasketItem model = fragment.installRequestBuilder.getBasketItem();
        if (model != null) {
            next = secondaryFlowState + 21;
            primaryFlowState = next % 128;
            try {
                // A detached fragment has no FragmentManager, so nothing is shown or sent.
                FragmentManager fm = fragment.getFragmentManager();
                if (fm == null) {
                    return null;
                }
                CommonLoadingFragment loadingFragment = new CommonLoadingFragment();
                loadingFragment.show(fm, null);
                // The basket is serialised with Gson and lifted into a JSONObject so that extra
                // fields can be added before sending.
                JSONObject jsonObject = new JSONObject(new Gson().toJson(model));
                String checkoutType = null;

                Bundle args = fragment.getArguments();
                if (args != null) {
                    checkoutType = args.getString("checkout_type");
                }

                PoiModel poiModel = fragment.poiModel;
                if (poiModel != null) {
                    next = primaryFlowState + 125;
                    secondaryFlowState = next % 128;
                    // Packing rules apply only to non-delivery checkouts for a POI that has
                    // takeAwayInfo. Flags are stored as the strings "true"/"false". For example, a
                    // dine-in checkout with takeAwayMode 2 gets isRequiredPacking "false", and its
                    // type then becomes "takeaway".
                    if (poiModel.takeAwayInfo != null && args != null && !"takeaway/delivery".equals(args.getString("checkout_type"))) {
                        next = primaryFlowState + 45;
                        secondaryFlowState = next % 128;
                        if (next % 2 != 0) {
                            throw null;
                        }
                        if ("takeaway".equals(checkoutType)) {
                            if (poiModel.takeAwayInfo.takeAwayMode > 0) {
                                jsonObject.put("isRequiredPacking", String.valueOf(true));
                            }
                        } else if (poiModel.takeAwayInfo.takeAwayMode == 1 || poiModel.takeAwayInfo.takeAwayMode == 2) {
                            jsonObject.put("isRequiredPacking", String.valueOf(false));
                        }
                        if (poiModel.takeAwayInfo.takeAwayMode > 0) {
                            checkoutType = "takeaway";
                        }
                    }
                }

                // Party-food baskets use their own takeaway sub-type.
                if ("takeaway".equals(checkoutType)) {
                    next = primaryFlowState + 105;
                    secondaryFlowState = next % 128;
                    if (TakeAwayBasketManager.getInstance().getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
                        checkoutType = "takeaway/partyfood";
                    }
                }

                // These error-code overrides run after the POI rules, so they decide the final
                // isRequiredPacking value.
                if (fragment.orderErrorCode == OrderErrorEnum.ApiErrorTASAvailableDineInOnly.value()) {
                    jsonObject.put("isRequiredPacking", String.valueOf(false));
                } else if (fragment.orderErrorCode == OrderErrorEnum.ApiErrorTASAvailableTakeAwayOnly.value()) {
                    jsonObject.put("isRequiredPacking", String.valueOf(true));
                }

                // Read for every type but used only in the delivery branch.
                SupportedDeliveryAddressModel deliveryAddressModel = DeliveryAddressStore.INSTANCE.getSelectedAddress();
                if (DINE_IN_TYPE.equals(checkoutType)) {
                    DecodeDineQrCodeResultModel resultModel = DineInQrCodeStore.getInstance().getDecodeResult();
                    if (resultModel != null) {
                        next = primaryFlowState + 51;
                        secondaryFlowState = next % 128;
                        // Table fields are added only when the decode result, its poi and
                        // dineInInfo are all present. Otherwise the request goes out without table
                        // details.
                        if (resultModel.poi != null) {
                            next = secondaryFlowState + 113;
                            primaryFlowState = next % 128;
                            if (resultModel.poi.dineInInfo != null) {
                                jsonObject.put("tableName", resultModel.poi.dineInInfo.tableName);
                                jsonObject.put("referenceId", resultModel.poi.dineInInfo.referenceId);
                                jsonObject.put("referenceIdType", resultModel.poi.dineInInfo.referenceIdType);
                            }
                        }
                    }
                } else if ("takeaway/delivery".equals(checkoutType)) {
                    next = secondaryFlowState + 111;
                    primaryFlowState = next % 128;
                    if (deliveryAddressModel != null) {
                        String addressStr = new Gson().toJson(deliveryAddressModel);
                        JSONObject addressJson = new JSONObject(addressStr);
                        jsonObject.put("deliveryAddress", addressJson);
                    }
                }

                String packageId = null;
                if (args != null) {
                    packageId = args.getString("ReferrerPackageId");
                }

                // "package" is sent only for a non-empty referrer package id.
                if (!TextUtils.isEmpty(packageId)) {
                    jsonObject.put("package", packageId);
                }

                String clientOrderId = fragment.clientOrderId;
                if (clientOrderId != null) {
                    jsonObject.put("clientOrderId", clientOrderId);
                }

                TakeAwayManager.getInstance().getCheckoutFormData(
                        checkoutType,
                        fragment.poiModel.regionId,
                        jsonObject.toString(),
                        new CheckOutFormDataHandler(fragment, loadingFragment, shouldShowNetworkError, isFromLoginOrWeixinBind),
                        fragment);
                return null;
            } catch (Exception baseException) {
                Log.e("Error", baseException);
            }
            // Reached only when building or sending the request threw. It hides the inline loading
            // view and offers a retry, which rebuilds the request with a new clientOrderId.
            fragment.showLoadingView(View.GONE);
            NorviTixSuperActivity activity = fragment.getNorviTixSuperActivity();
            if (activity == null) {
                return null;
            }
            activity.showConnectionError(-1, fragment::onConnectionErrorRetry);
            next = secondaryFlowState + 15;
            primaryFlowState = next % 128;
        } else {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        return null;
    }

    /**
     * Retry handler passed to showConnectionError.
     */
    public void onConnectionErrorRetry(View view) {
        int next = primaryFlowState + 13;
        secondaryFlowState = next % 128;
        retryCheckoutForm();
        next = secondaryFlowState + 29;
        primaryFlowState = next % 128;
    }

    /**
     * Sends region, country, POI id and the scanned code for decoding. poiModel must be non-null
     * because it is read before the call. A result is stored and onDineQrCodeDecoded is called
     * only when it carries poi.dineInInfo. Anything else shows the invalid-table-QR toast.
     */
    private void handleDineQrCode(String data) {
        showLoadingView(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("regionId", String.valueOf(poiModel.regionId));
        map.put("countryId", String.valueOf(mCountryId));
        map.put("PoiID", String.valueOf(poiModel.poiId));
        map.put("code", data);
        TakeAwayManager.getInstance().decodeDineQrCode(map, new IResponseHandler<DecodeDineQrCodeResultModel>() {
            @Override
            public void onSuccess(int httpCode, int requestType, byte[] body, DecodeDineQrCodeResultModel resultModel) {
                showLoadingView(View.GONE);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                if (resultModel != null && resultModel.poi != null && resultModel.poi.dineInInfo != null) {
                    DineInQrCodeStore.getInstance().setDecodeResult(resultModel);
                    CheckoutFormFragment.onDineQrCodeDecoded(CheckoutFormFragment.this);
                } else {
                    ToastBar.showMessage(activity.findViewById(R.id.pay_layout),
                            getString(R.string.dinein_fs_error_tableqrinvalid), R.drawable.common_toast_error);
                }
            }

            @Override
            public void onFailure(int errorCode, int requestType, Exception exception, DecodeDineQrCodeResultModel resultModel) {
                showLoadingView(View.GONE);
                Activity activity = getActivity();
                // A 499 goes to handle499Error even when the activity is gone. Every other code
                // needs the activity to show a toast.
                if (errorCode == 499) {
                    NorviTixSuperActivity superActivity = getNorviTixSuperActivity();
                    if (superActivity != null) {
                        ApiManagerKt.handle499Error(superActivity, resultModel, null);
                    }
                } else {
                    if (activity == null) {
                        return;
                    }
                    getString(R.string.empty_api_error_message, errorCode);
                    String errorMessage;
                    int resource;
                    // -1 and 0 map to the network-unavailable title and message, 504 maps to the
                    // timeout text, and 9999 maps to the no-wifi title. Any other code is reported
                    // as an invalid table number.
                    if (errorCode == -1) {
                        errorMessage = getString(R.string.empty_network_unavailable_title);
                    } else if (errorCode == 0) {
                        errorMessage = getString(R.string.empty_network_unavailable_message);
                    } else if (errorCode == 504) {
                        errorMessage = getString(R.string.alert_request_timeout);
                    } else if (errorCode == 9999) {
                        errorMessage = getString(R.string.empty_wifi_no_connection_title);
                    } else {
                        errorMessage = getString(R.string.dinein_qr_tableno_invalid);
                    }
                    // Only -1 and 9999 use the no-network icon.
                    if (errorCode == -1 || 9999 == errorCode) {
                        resource = R.drawable.no_network_toast_icon;
                    } else {
                        resource = R.drawable.common_toast_error;
                    }
                    ToastBar.showMessage(activity.findViewById(R.id.pay_layout), errorMessage, resource);
                }
            }
        }, this);
        int next = primaryFlowState + 109;
        secondaryFlowState = next % 128;
        if (next % 2 != 0) {
            int trap = 47 / 0;
        }
    }

    @Override
    public void onDestroy() {
        int next = primaryFlowState + 27;
        secondaryFlowState = next % 128;
        super.onDestroy();
        // checkoutContainer and installRequestBuilder must be set by now, because both are used
        // without a null check.
        checkoutContainer.removeAllViews();
        installRequestBuilder.clearItemFlags();
        next = primaryFlowState + 101;
        secondaryFlowState = next % 128;
        if (next % 2 != 0) {
            int trap = 53 / 0;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int next = primaryFlowState + 5;
        int state = next % 128;
        secondaryFlowState = state;
        // Validation happens on focus loss only. The name field runs the dispatch check, and the
        // phone field refreshes its error text.
        if (!hasFocus) {
            if (view == nameInput) {
                state += 81;
                primaryFlowState = state % 128;
                if (state % 2 == 0) {
                    ((Boolean) dispatch(new Object[]{this}, 432434507, -432434507,
                            System.identityHashCode(this))).booleanValue();
                    throw null;
                }
                ((Boolean) dispatch(new Object[]{this}, 432434507, -432434507,
                        System.identityHashCode(this))).booleanValue();
            } else if (view == phoneInput) {
                updatePhoneInputLayoutErrorText();
            }
        }
        next = primaryFlowState + 101;
        secondaryFlowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * loadingView must be non-null. This returns true only for VISIBLE, so INVISIBLE and GONE both
     * count as hidden.
     */
    private boolean isLoadingViewVisible() {
        int next = primaryFlowState + 109;
        secondaryFlowState = next % 128;
        boolean visible;
        if (loadingView.getVisibility() == View.VISIBLE) {
            next = secondaryFlowState + 69;
            primaryFlowState = next % 128;
            visible = true;
        } else {
            visible = false;
        }
        next = secondaryFlowState + 55;
        primaryFlowState = next % 128;
        return visible;
    }

    @Override
    public void onPause() {
        super.onPause();
        // skipSaveOnPause lets a caller leave the screen without overwriting the stored form data.
        if (!skipSaveOnPause) {
            int next = secondaryFlowState + 37;
            primaryFlowState = next % 128;
            saveUserInfo();
            if (next % 2 == 0) {
                throw null;
            }
            next = primaryFlowState + 121;
            secondaryFlowState = next % 128;
        }
    }

    /**
     * When checkoutModel already has a contact person, that object is reused and edited in place,
     * so the changes also show in checkoutModel. Empty fields keep their previous values. The
     * area-code fields are written only together with a non-empty phone. Cutlery and urgent-order
     * flags are always written.
     */
    private void saveUserInfo() {
        int next;
        Log.d("saveUserInfo");
        EmenuCheckoutFormDataModel dataModel = new EmenuCheckoutFormDataModel();
        TakeAwayCheckOutModel.BillingModel.DetailModel.ContactPersonModel contactPersonModel = new TakeAwayCheckOutModel.BillingModel.DetailModel.ContactPersonModel();
        if (checkoutModel != null && checkoutModel.detail != null) {
            next = primaryFlowState + 91;
            secondaryFlowState = next % 128;
            if (checkoutModel.detail.contactPerson != null) {
                contactPersonModel = checkoutModel.detail.contactPerson;
            }
        }
        if (!StringUtils.isEmpty(nameInput.getText().toString())) {
            next = secondaryFlowState + 51;
            primaryFlowState = next % 128;
            contactPersonModel.name = nameInput.getText().toString();
            if (next % 2 == 0) {
                int trap = 10 / 0;
            }
        }
        if (!StringUtils.isEmpty(phoneInput.getText().toString())) {
            contactPersonModel.phone = phoneInput.getText().toString();
            contactPersonModel.phoneAreaCodeId = pendingRequestCode;
            contactPersonModel.phoneAreaCode = phoneAreaCode;
        }
        dataModel.contactPersonModel = contactPersonModel;

        if (!StringUtils.isEmpty(specialRequestInput.getText().toString())) {
            next = secondaryFlowState + 15;
            primaryFlowState = next % 128;
            dataModel.specialReques = specialRequestInput.getText().toString();
            if (next % 2 == 0) {
                int trap = 98 / 0;
            }
        }
        dataModel.hasCutlery = cutleryCheckBox.isChecked();
        dataModel.isUrgentOrder = urgentOrderSwitch.isChecked();

        CheckoutFormDataStore.getInstance().save(dataModel);
        next = primaryFlowState + 51;
        secondaryFlowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
