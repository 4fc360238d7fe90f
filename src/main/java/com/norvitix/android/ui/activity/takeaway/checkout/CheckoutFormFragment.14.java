package com.norvitix.android.ui.activity.takeaway.checkout;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.PointInfoModel;
import com.norvitix.android.network.models.SupportedDeliveryAddressModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingPreviewFragment;
import com.norvitix.android.ui.activity.emenu.activity.CheckoutPaymentMethodsActivity;
import com.norvitix.android.ui.activity.map.DeliveryAddressMapActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.phoneVerification.PhoneNoVerifyActivity;
import com.norvitix.android.ui.activity.phoneVerification.PhoneVerificationActivity;
import com.norvitix.android.ui.activity.takeaway.basket.DeliveryBasketActivity;
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketActivity;
import com.norvitix.android.ui.activity.takeaway.basket.FoodCourtDineInBasketActivity;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayBasketActivity;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingFoodCourtTypeFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.OrderErrorEnum;
import com.norvitix.android.ui.enums.TakeAwayModeEnum;
import com.belritec.util.Log;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.BizServiceType;
import unnamed.CheckoutSession;
import unnamed.CheckoutStepHandler;
import unnamed.CheckoutViewModelProvider;
import unnamed.DeliveryAddressStore;
import unnamed.AnalyticsTracker;
import unnamed.StringUtils;

/**
 * Checkout form screen. Each screen it opens for a result goes through a guard keyed by that
 * request code, so a second tap cannot start the same screen twice while the code is still
 * recorded.
 */
public class CheckoutFormFragment extends NorviTixSuperFragment implements View.OnClickListener, View.OnFocusChangeListener {

    public static final String USER_NAME_EXTRA = "userName";
    public static final String IS_URGENT_ORDER_EXTRA = "isUrgentOrder";
    public static final String CHECKOUT_MODEL_EXTRA = "checkout_model";
    public static final String PROMO_CODE_EXTRA = "promoCode";
    public static final String WALKING_DISTANCE_MODEL_EXTRA = "walking_distance_model";
    public static final String CARD_INFO_MODEL_EXTRA = "cardInfoModel";
    /**
     * Same value as View.GONE.
     */
    public static final int VISIBILITY_GONE = 8;


    public static final int FORM_STEP_ID = 6;

    public static final int PHONE_VERIFICATION_REQUEST = 10003;


    private PoiModel poiModel;
    TakeAwayCheckOutModel checkoutModel;

    CheckoutViewModelProvider checkoutViewModelHolder;
    private CheckoutStepHandler checkoutStepHandler;


    private TextView deliveryPickUpTime;
    private TextView addressDetailText;
    private TextView addressLine3Text;
    private TextView editItem;
    private TextInputEditText userNameInput;
    private TextInputEditText phoneNumberInput;
    private TextInputEditText specialRequestInput;
    private SwitchCompat cutlerySwitch;
    private SwitchCompat urgentOrderSwitch;
    private View ageSeparator;
    private View contactDetailsView;
    private View specialRequestLayout;
    private View placeOrderButton;
    TextView placeOrderText;
    private PointInfoModel pointInfo;

    private CreditCardSessionModel creditCardSessionModel;

    private int phoneAreaCodeId = -1;
    private int phoneAreaCode;
    boolean skipContactDetails = false;

    /**
     * Starts at -1 and is always forwarded to the payment screen. Cutlery is left out only when it
     * equals the dine-in-only error value.
     */
    private int serviceNotAvailableReasonCode = -1;


    private boolean defaultShowTimePicker = false;

    private static final String DEFAULT_SHOW_TIME_PICKER = "default_show_time_picker";


    // Branch counters shared with the other methods of this class.
    static int flowState;
    static int step = 1;
    CheckoutSession checkoutBuilder;

    public static final int DEFAULT_CHECKOUT_STEP = 2;

    private static final String CHECKOUT_TYPE_EXTRA = "checkout_type";
    private static final int ADD_CREDIT_CARD_REQUEST = 1110;
    private static final int ADD_DINEIN_PHONE_REQUEST = 10002;
    private static final int PHONE_LOGIN_REQUEST = 10001;
    private static final int BASKET_OPEN_REQUEST = 10000;
    private static final int DELIVERY_ADDRESS_REQUEST = 10004;

    /**
     * Request codes of screens already launched for a result. Membership is checked and added
     * inside synchronized(this), so check-and-add happens as one step. A code found here makes the
     * launch method log a warning and return without opening anything.
     */
    private final Set<Integer> requestsInProgress = Collections.synchronizedSet(new HashSet<Integer>());

    private String clientOrderId = null;
    private Boolean isRequiredPacking = null;

    /**
     * On OK the checkout session is cleared before the activity finishes. The activity is checked
     * again inside the callback because the tap can come after the fragment has left its activity.
     */
    private void showCartCreateFailDialog(){
        if (getActivity() == null) {
            return;
        }
        showPromptDialog(getString(R.string.takeaway_cartcreatefail_msg),
            getString(R.string.ok),
            v -> {
                if (getActivity() != null) {
                    checkoutBuilder.clear();
                    getActivity().finish();
                }
            },
            R.drawable.a_common_alert);
    }

    /**
     * Opens the payment methods screen, carrying the current form state as extras.
     */
    private void openCheckoutPaymentMethods() {

        synchronized (this) {
            if (requestsInProgress.contains(ADD_CREDIT_CARD_REQUEST)) {
                Log.w("Another request is under going: " + ADD_CREDIT_CARD_REQUEST);
                return;
            } else {
                requestsInProgress.add(ADD_CREDIT_CARD_REQUEST);
            }
            Intent intent = new Intent(getActivity(), CheckoutPaymentMethodsActivity.class);

            // Analytics is sent only for checkout types other than "takeaway/delivery". Any
            // exception here is logged and swallowed, so analytics never stops the payment screen
            // from opening.
            try {
                //for GA
                GAActionGroupEnum actionGroup = null;
                String actionName = null;
                String label = "";
                if (!"takeaway/delivery".equals(getArguments().getString(CHECKOUT_TYPE_EXTRA))) {
                    if ("takeaway".equals(getArguments().getString(CHECKOUT_TYPE_EXTRA))) {
                        actionGroup = GAActionGroupEnum.Takeaway;
                    } else {
                        actionGroup = GAActionGroupEnum.SelfOrder;
                    }
                    actionName = "takeaway".equals(getArguments().getString(CHECKOUT_TYPE_EXTRA)) ? GAActionNameEnum.TAKEAWAYPLACEORDER.getGaTagName() : GAActionNameEnum.SELFORDERPLACEORDER.getGaTagName();

                    // Only self-order with dine-in info gets a mode suffix. For region 1 and POI 5
                    // the label is "CityID:1; POIID:5 ; Sr:checkout;" followed by "Mode:..." only
                    // in that case.
                    PoiModel.TakeAwayInfo takeAwayInfo = actionGroup == GAActionGroupEnum.SelfOrder ? poiModel.dineInInfo : null;
                    label = "CityID:" + poiModel.regionId + "; POIID:" + checkoutBuilder.getPoiId() + " ; Sr:checkout;";
                    if (takeAwayInfo != null) {
                        label += "Mode:" + poiModel.dineInInfo.getModeForGA();
                    }

                    AnalyticsTracker.getInstance().trackEvent(getContext(), actionGroup.getGaTagName(), actionName, label);
                }
            } catch (Exception e) {
                Log.e("GA error", e);
            }


            if (getArguments() != null) {
                intent.putExtra("ReferrerPackageId", getArguments().getString("ReferrerPackageId"));
            }
            if (clientOrderId != null) {
                intent.putExtra("clientOrderId", clientOrderId);
            }
            intent.putExtra("current_credit_card_session_model", creditCardSessionModel);
            intent.putExtra("regionId", poiModel.regionId);
            // The "themeMode" extra is written from the raw type before the override below. A
            // dine-in checkout at a POI with takeAwayMode > 0 therefore sends themeMode "dinein"
            // but checkout_type "takeaway".
            String themeMode = getArguments().getString("checkout_type");
            if (themeMode.equals("dinein")) {
                intent.putExtra("themeMode", "dinein");
            }

            if (poiModel != null && poiModel.takeAwayInfo != null && !"takeaway/delivery".equals(getArguments().getString(CHECKOUT_TYPE_EXTRA)) && poiModel.takeAwayInfo.takeAwayMode > 0) {
                themeMode = "takeaway";
            }
            // Left out while unknown (null). Otherwise it is sent as the string "true" or "false",
            // not as a boolean.
            if (isRequiredPacking != null)
                intent.putExtra("isRequiredPacking", String.valueOf(isRequiredPacking));
            intent.putExtra(CHECKOUT_TYPE_EXTRA, themeMode);
            intent.putExtra("checkout_model", checkoutModel);


            if (checkoutBuilder != null) {
                intent.putExtra("code", checkoutBuilder.getCodeModel());
            }

            final CheckoutFormViewModel checkoutViewModel = checkoutViewModelHolder == null ? null : checkoutViewModelHolder.getViewModel();

            // The delivery code is forwarded only after a submit has reported success.
            if (checkoutViewModel != null) {
                Boolean submitSuccess = (Boolean) checkoutViewModel.getSubmitSuccess().getValue();
                if (submitSuccess != null && submitSuccess) {
                    Parcelable deliveryCode = (Parcelable) checkoutViewModel.getDeliveryCode().getValue();
                    intent.putExtra("deliveryCode", deliveryCode);
                }
            }
            // Contact, cutlery and special request extras are all left out when contact details
            // are skipped.
            if (!skipContactDetails) {
                intent.putExtra(USER_NAME_EXTRA, userNameInput.getText().toString());
                intent.putExtra("phoneNum", phoneNumberInput.getText().toString());
                intent.putExtra("phone_area_code_id", phoneAreaCodeId);
                intent.putExtra("phone_area_code", phoneAreaCode);


                // Checked switch sends -1 and unchecked sends 0. Nothing is sent for a
                // dine-in-only reason code.
                if (serviceNotAvailableReasonCode != OrderErrorEnum.ApiErrorTASAvailableDineInOnly.value()) {
                    intent.putExtra("culery_num", cutlerySwitch.isChecked() ? -1 : 0);
                }
                if (specialRequestLayout.getVisibility() == View.VISIBLE) {
                    intent.putExtra("special_request", specialRequestInput.getText().toString());
                }
            }


            // -2 marks a missing promotion id, so any other stored value, including -1 and 0, is
            // passed on.
            int promotionId = getArguments().getInt("promotionId", -2);
            if (promotionId != -2) {
                intent.putExtra("promotionId", getArguments().getInt("promotionId", -2));
            }


            intent.putExtra("serviceNotAvailableReasonCode", serviceNotAvailableReasonCode);
            if (pointInfo != null) {
                intent.putExtra("point_model", pointInfo);
            }

            // The urgent flag is sent only while its switch is shown, so a hidden switch's state
            // never reaches the payment screen.
            if (urgentOrderSwitch.getVisibility() == View.VISIBLE) {
                intent.putExtra(IS_URGENT_ORDER_EXTRA, urgentOrderSwitch.isChecked());
            }

            // Search params from the host activity's intent are copied across. A failed cast or
            // read is logged and the screen still opens.
            try {
                Intent originalIntent = getActivity().getIntent();
                HashMap<String, Object> searchPms = null;
                if (originalIntent != null) {
                    searchPms = (HashMap<String, Object>) originalIntent.getSerializableExtra("searchParams");
                }
                if (searchPms != null) {
                    intent.putExtra("searchParams", searchPms);
                }
            } catch (Exception ex) {
                Log.e("Error on pass searchParams", ex);
            }
            startActivityForResult(intent, ADD_CREDIT_CARD_REQUEST);


        }
    }


    /**
     * Dine-in verification with no phone prefilled; only the verification type is passed.
     */
    private void startDineInPhoneVerification() {
        synchronized (this) {
            if (requestsInProgress.contains(ADD_DINEIN_PHONE_REQUEST)) {
                Log.w("Another request is under going: " + ADD_DINEIN_PHONE_REQUEST);
                return;
            } else {
                requestsInProgress.add(ADD_DINEIN_PHONE_REQUEST);
            }
            Intent intent;
            Bundle data = new Bundle();
            intent = new Intent(getActivity(), PhoneVerificationActivity.class);
            data.putString("verification_type", "dinein");
            intent.putExtras(data);
            startActivityForResult(intent, ADD_DINEIN_PHONE_REQUEST);
        }
    }

    /**
     * phoneAreaCodeId must be a decimal integer string, because Integer.parseInt throws
     * NumberFormatException on anything else. The verification type is always "dinein", while the
     * biz service follows the checkout type.
     */
    private void startPhoneVerificationWithCode(String phoneNumber, String phoneCode, String phoneAreaCodeId) {
        synchronized (this) {
            if (requestsInProgress.contains(PHONE_VERIFICATION_REQUEST)) {
                Log.w("Another request is under going: " + PHONE_VERIFICATION_REQUEST);
                return;
            } else {
                requestsInProgress.add(PHONE_VERIFICATION_REQUEST);
            }

            Intent intent = new Intent(getActivity(), PhoneVerificationActivity.class);
            Bundle data = new Bundle();
            data.putInt("phoneAreaCodeId", Integer.parseInt(phoneAreaCodeId));
            data.putString("phoneCode", phoneCode);
            data.putString("phoneNum", phoneNumber);
            data.putString("verification_type", "dinein");
            data.putString("ARG_BIZSERVICE", getBizService());


            intent.putExtras(data);
            startActivityForResult(intent, PHONE_VERIFICATION_REQUEST);

        }
    }

    /**
     * Maps the checkout type: "dinein" gives DINE_IN and "takeaway/delivery" gives DELIVERY, both
     * case-insensitive. Anything else, including having no arguments, gives TAKEAWAY.
     */
    private String getBizService() {
        String biz_service = "";
        if (getArguments() == null) {
            biz_service = "";
        } else {
            biz_service = getArguments().getString(CHECKOUT_TYPE_EXTRA);
        }

        if (biz_service.equalsIgnoreCase("dinein")) {
            biz_service = BizServiceType.DINE_IN;
        } else if (biz_service.equalsIgnoreCase("takeaway/delivery")) {
            biz_service = BizServiceType.DELIVERY;
        } else {
            biz_service = BizServiceType.TAKEAWAY;
        }
        return biz_service;
    }

    /**
     * Login screen limited to phone registration.
     */
    private void startPhoneLogin() {
        synchronized (this) {
            if (requestsInProgress.contains(PHONE_LOGIN_REQUEST)) {
                Log.w("Another request is under going: " + PHONE_LOGIN_REQUEST);
                return;
            } else {
                requestsInProgress.add(PHONE_LOGIN_REQUEST);
            }
            Intent intent = new Intent(getActivity(), ORLoginActivity.class);
            intent.putExtra("registerPhoneOnly", true);
            startActivityForResult(intent, PHONE_LOGIN_REQUEST);
        }
    }

    /**
     * Shares its request code with BookingPreviewFragment, so both guard against the same entry. A
     * null class picks PhoneVerificationActivity for dine-in and PhoneNoVerifyActivity otherwise.
     */
    private void startPhoneVerificationActivity(Class<?> activityClazz) {
        synchronized (this) {
            if (requestsInProgress.contains(BookingPreviewFragment.REQUEST_PHONE_VERIFICATION)) {
                Log.w("Another request is under going: " + BookingPreviewFragment.REQUEST_PHONE_VERIFICATION);
                return;
            } else {
                requestsInProgress.add(BookingPreviewFragment.REQUEST_PHONE_VERIFICATION);
            }

            Intent intent;
            Bundle data = new Bundle();
            data.putInt("phoneAreaCodeId", phoneAreaCodeId);
            data.putString("phoneCode", String.valueOf(phoneAreaCode));
            data.putString("phoneNum", phoneNumberInput.getText().toString());
            Bundle extras = getArguments();
            String themeMode = extras == null ? null : extras.getString(CHECKOUT_TYPE_EXTRA);
            // A non-delivery checkout at a POI in a takeaway mode is verified as "takeaway".
            if (poiModel != null && poiModel.takeAwayInfo != null && extras != null && !"takeaway/delivery".equals(extras.getString(CHECKOUT_TYPE_EXTRA)) && poiModel.takeAwayInfo.takeAwayMode > 0) {
                themeMode = "takeaway";
            }
            // An empty or missing type also falls back to "takeaway".
            data.putString("verification_type", StringUtils.isEmpty(themeMode) ? "takeaway" : themeMode);
            data.putString("ARG_BIZSERVICE", getBizService());

            if (activityClazz != null) {
                intent = new Intent(getActivity(), activityClazz);
            } else {
                if (extras != null && "dinein".equals(extras.getString(CHECKOUT_TYPE_EXTRA))) {
                    intent = new Intent(getActivity(), PhoneVerificationActivity.class);
                } else {
                    intent = new Intent(getActivity(), PhoneNoVerifyActivity.class);
                }
            }

            intent.putExtras(data);
            startActivityForResult(intent, BookingPreviewFragment.REQUEST_PHONE_VERIFICATION);
        }
    }

    /**
     * Opens the basket that matches the checkout type, passing this fragment's arguments along.
     */
    private void openBasket() {
        synchronized (this) {
            if (requestsInProgress.contains(BASKET_OPEN_REQUEST)) {
                Log.w("Another request is under going: " + BASKET_OPEN_REQUEST);
                return;
            } else {
                requestsInProgress.add(BASKET_OPEN_REQUEST);
            }

            Intent intent;
            Bundle extras = getArguments();
            if (extras == null) {
                return;
            }
            //Delivery checkout
            if ("takeaway/delivery".equals(extras.getString(CHECKOUT_TYPE_EXTRA))) {

                AnalyticsTracker.getInstance().trackEvent(
                        getContext(),
                        GAActionGroupEnum.Delivery.getGaTagName(),
                        GAActionNameEnum.DELIVERYBASKET.getGaTagName(),
                        "CityID:" + poiModel.regionId + "; POIID:" + checkoutBuilder.getPoiId() + " ;Sr:checkout"
                );

                intent = new Intent(getActivity(), DeliveryBasketActivity.class);

                if (clientOrderId != null) {
                    intent.putExtra("clientOrderId", clientOrderId);
                }

                intent.putExtra("SelectedSupportedDeliveryAddress", DeliveryAddressStore.INSTANCE.getSelectedAddress());
                // These two flags are written into the fragment's own arguments bundle, not a
                // copy, so they stay in getArguments() after this call.
                extras.putBoolean(DEFAULT_SHOW_TIME_PICKER, defaultShowTimePicker);
                extras.putBoolean("_SHOW_TIME_PICKER", true);
                intent.putExtras(extras);
            } else if ("takeaway".equals(extras.getString(CHECKOUT_TYPE_EXTRA))) {

                AnalyticsTracker.getInstance().trackEvent(
                        getContext(),
                        GAActionGroupEnum.Takeaway.getGaTagName(),
                        GAActionNameEnum.TAKEAWAYBASKET.getGaTagName(),
                        "CityID:" + poiModel.regionId + "; POIID:" + checkoutBuilder.getPoiId() + " ;Sr:checkout"
                );

                //Takeaway checkout
                intent = new Intent(getActivity(), TakeAwayBasketActivity.class);
                intent.putExtras(extras);
            } else {

                AnalyticsTracker.getInstance().trackEvent(
                        getContext(),
                        GAActionGroupEnum.SelfOrder.getGaTagName(),
                        GAActionNameEnum.SELFORDERBASKET.getGaTagName(),
                        "CityID:" + poiModel.regionId + "; POIID:" + checkoutBuilder.getPoiId() + " ;Sr:checkout"
                );


                //Dine in checkout
                if ((poiModel.takeAwayInfo != null)
                        && (poiModel.takeAwayInfo.takeAwayMode > TakeAwayModeEnum.TakeAwayModeDefault.ordinal())) {

                    intent = new Intent(getActivity(), FoodCourtDineInBasketActivity.class);
                    intent.putExtras(extras);
                    intent.putExtra(ThemeListingFoodCourtTypeFragment.EXTRA_FOOD_COURT,
                            ThemeListingFoodCourtTypeFragment.EXTRA_FOOD_COURT);
                } else {

                    intent = new Intent(getActivity(), DineInBasketActivity.class);
                    intent.putExtras(extras);
                    // The dine-in basket always receives "dinein" as its checkout type, overriding
                    // whatever the arguments held.
                    intent.putExtra(CHECKOUT_TYPE_EXTRA, "dinein");
                }
            }

            int promotionId = getArguments().getInt("promotionId", -2);
            if (promotionId != -2) {
                intent.putExtra("promotionId", getArguments().getInt("promotionId", -2));
            }
            // The flag is forwarded only when true, so the basket sees no extra at all when it is
            // false.
            if (getArguments().getBoolean("is_show_top_poi_layout_and_hide_distance", false)) {
                intent.putExtra("is_show_top_poi_layout_and_hide_distance", getArguments().getBoolean("is_show_top_poi_layout_and_hide_distance", false));
            }

            intent.putExtra("poi_id", checkoutBuilder.getPoiId());
            intent.putExtra("isFromCheckout", true);
            startActivityForResult(intent, BASKET_OPEN_REQUEST);

        }
    }

    /**
     * The POI id is passed as null when there is no POI model. The selected address from the
     * shared store seeds the map.
     */
    private void openDeliveryAddressMap() {
        synchronized (this) {
            if (requestsInProgress.contains(DELIVERY_ADDRESS_REQUEST)) {
                Log.w("Another request is under going: " + DELIVERY_ADDRESS_REQUEST);
                return;
            } else {
                requestsInProgress.add(DELIVERY_ADDRESS_REQUEST);
            }

            Context context = getContext();
            if (context == null) {
                return;
            }

            SupportedDeliveryAddressModel defaultAddress = DeliveryAddressStore.INSTANCE.getSelectedAddress();

            startActivityForResult(
                    DeliveryAddressMapActivity.createIntent(context, this.poiModel == null ? null : Integer.valueOf(this.poiModel.poiId), defaultAddress, true),
                    DELIVERY_ADDRESS_REQUEST
            );
        }
    }

    /**
     * Static helper taking the fragment at index 0 of the array. It enables the order button and
     * refreshes the delivery address text. The location error layout is hidden and the detail text
     * shown even when no address is selected.
     */
    private static Object updateOrderButtonState(Object[] objArr) {
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) objArr[0];
        FragmentActivity activity = checkoutFormFragment.getActivity();
        if (activity == null) {
            return null;
        }

        checkoutFormFragment.placeOrderButton.setBackgroundResource(R.drawable.semi_o_selector);
        checkoutFormFragment.placeOrderButton.setEnabled(true);
        ((TextView) activity.findViewById(R.id.order_place_order)).setTextColor(checkoutFormFragment.getResources().getColor(R.color.w));
        checkoutFormFragment.placeOrderText.setTextColor(checkoutFormFragment.getResources().getColor(R.color.w));
        SupportedDeliveryAddressModel currentAddress = DeliveryAddressStore.INSTANCE.getSelectedAddress();
        if (currentAddress != null) {
            checkoutFormFragment.addressLine3Text.setText(currentAddress.getLine3());
            StringBuilder sb = new StringBuilder();
            if (StringUtils.isEmpty(currentAddress.getLine2())) {
                checkoutFormFragment.addressDetailText.setTextAppearance(checkoutFormFragment.getContext(), R.style.DGY15N);
                sb.append(checkoutFormFragment.getString(R.string.addressdetail_noroomno));
            } else {
                if (!StringUtils.isEmpty(currentAddress.getLine2())) {
                    sb.append(currentAddress.getLine2());
                }
                if (!StringUtils.isEmpty(currentAddress.getLine1())) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(currentAddress.getLine1());
                }
                checkoutFormFragment.addressDetailText.setTextAppearance(checkoutFormFragment.getContext(), R.style.DGY13N);
            }
            checkoutFormFragment.addressDetailText.setText(sb.toString());
        }
        checkoutFormFragment.rootView.findViewById(R.id.delivery_location_error_layout).setVisibility(VISIBILITY_GONE);
        checkoutFormFragment.addressDetailText.setVisibility(View.VISIBLE);
        return null;
    }

    /**
     * Returns null when there is no session or no code model in it.
     */
    private String getCheckoutCode() {
        TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel code = null;
        if (checkoutBuilder != null) {
            code = checkoutBuilder.getCodeModel();
        }

        if (code != null) {

            return code.code;
        }
        return null;
    }
}
