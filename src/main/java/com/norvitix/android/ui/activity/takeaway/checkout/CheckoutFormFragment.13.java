package com.norvitix.android.ui.activity.takeaway.checkout;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.MenuOfferModel;
import com.norvitix.android.network.models.MenuOffersModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.enums.OrderErrorEnum;
import com.norvitix.android.ui.enums.TakeawayTypeEnum;
import com.belritec.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import unnamed.CartManager;

/**
 * Checkout form that validates the order, shows offer reminders and reacts to server reason codes.
 */
public class CheckoutFormFragment extends NorviTixSuperFragment implements View.OnClickListener,
        View.OnFocusChangeListener {

    public static final String pointModelKey = "point_model";
    public static final String ORPAY_KEY = "orpay";
    public static final String PHONE_NUM_KEY = "phoneNum";
    public static final String PROMO_CODE_KEY = "promoCode";
    public static final String URGENT_ORDER_KEY = "isUrgentOrder";
    public static final String EMBEDDED_FRAGMENT_KEY = "isEmbeddedFragment";
    public static final String CARD_INFO_MODEL_KEY = "cardInfoModel";
    public static final String SERVICE_NOT_AVAILABLE_REASON_CODE_KEY = "serviceNotAvailableReasonCode";

    public static final int DEFAULT_RETRY_LIMIT = 10;
    public static final int DEFAULT_STEP_COUNT = 2;

    public static final int VISIBILITY_GONE = 8;
    public static final int ITEM_OUT_OF_STOCK_CODE = 11;
    public static final int SEVEN_CODE = 7;

    public static final int PHONE_REQUEST_CODE = 10001;
    public static final int DELIVERY_REQUEST_CODE = 10002;
    public static final int PROMO_REQUEST_CODE = 10003;

    TakeAwayCheckOutModel checkoutModel;
    private PoiModel poiModel;
    private SwitchCompat urgentOrderSwitch;
    private int pendingRequestCode = -1;
    private String deeplinkPromoCode = null;
    private int lastReasonCode = -1;
    boolean boolFlagL = false;
    private String clientOrderId = null;
    private Boolean codeHandledFlag = null;
    static int sequenceCounter;
    CartManager installRequestBuilder;
    private TextView offerTextView;
    private ProgressBar offerProgressBar;
    private View offerContainerView;
    private TextView offerDescView;
    private View ageWarningLayout;
    private View collapsedPhoneView;

    private View contactDetailsView;
    private View sectionView;

    static int sequenceSlot = 1;
    private TextView editItem;

    /**
     * Fetches offer reminders for the current POI unless a checkout code is already applied, then
     * either shows the hint or hides the offer container.
     */
    private void loadOfferReminder() {
        int i = 2 % 2;
        int i1 = sequenceCounter + 21;
        sequenceSlot = i1 % 128;
        int i2 = i1 % 2;
        String checkoutType = null;
        CartManager cartManager;
        TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCode;
        resolveCheckoutCode:
        {
            if (i2 == 0) {
                Log.d("getOfferReminder");
                cartManager = installRequestBuilder;
                int i3 = 50 / 0;
                if (cartManager == null) {
                    checkoutCode = null;
                    break resolveCheckoutCode;
                }
            } else {
                Log.d("getOfferReminder");
                cartManager = installRequestBuilder;
                if (cartManager == null) {
                    checkoutCode = null;
                    break resolveCheckoutCode;
                }
            }
            int i3 = sequenceCounter + 117;
            sequenceSlot = i3 % 128;
            if (i3 % 2 == 0) {
                cartManager.getCheckoutCode();
                ((Object) null).hashCode();
                throw null;
            }
            checkoutCode = cartManager.getCheckoutCode();
        }
        // An applied checkout code hides the offer reminder.
        if (checkoutCode != null) {
            // 8 is View.GONE.
            offerContainerView.setVisibility(8);
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            checkoutType = arguments.getString("checkout_type");
        }
        PoiModel poiModel = this.poiModel;
        if (poiModel != null && poiModel.takeAwayInfo != null && this.poiModel.takeAwayInfo.takeAwayMode > 0) {
            int i3 = sequenceSlot + 119;
            sequenceCounter = i3 % 128;
            int i4 = i3 % 2;
            // Any POI with a positive takeaway mode is reported as "takeaway" unless the argument
            // is already "takeaway/delivery".
            if (arguments != null && !"takeaway/delivery".equals(arguments.getString("checkout_type"))) {
                checkoutType = "takeaway";
            }
        }
        TakeAwayManager instance = TakeAwayManager.getInstance();
        int regionId = this.poiModel.regionId;
        TakeAwayCheckOutModel currentModel = this.checkoutModel;
        int poiId;
        // The POI id comes from the current checkout model when one exists, otherwise from the
        // cart.
        if (currentModel != null) {
            int i3 = sequenceSlot + 79;
            sequenceCounter = i3 % 128;
            int i4 = i3 % 2;
            poiId = currentModel.poiId;
        } else {
            poiId = cartManager.getPoiId();
        }
        TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCodeModel = checkoutCode;
        instance.getOfferReminder(regionId, poiId, "", checkoutType, new IResponseHandler() {
            @Override
            public void onFailure(int statusCode, int requestCode, Exception e, Object response) {
                onFailure(statusCode, requestCode, e, (MenuOffersModel) response);
            }

            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] data, Object response) {
                onSuccess(statusCode, requestCode, data, (MenuOffersModel) response);
            }

            public void onSuccess(int statusCode, int requestCode, byte[] data, MenuOffersModel menuOffersModel) {
                // Loading is hidden on both success and failure before any offer view changes.
                showLoadingView(8);
                if (menuOffersModel != null && menuOffersModel.offers != null && menuOffersModel.offers.size() > 0) {
                    // The hint is shown only when billing is present and no checkout code was
                    // applied. If offers exist but billing is missing, the container's visibility
                    // is left as it was.
                    if (checkoutModel != null && checkoutModel.billing != null && checkoutCodeModel == null) {
                        if (arguments != null && "takeaway".equals(arguments.getString("checkout_type"))) {
                            showOfferHint(menuOffersModel, checkoutModel.billing.finalPrice, R.style.OR12B, R.style.OR14B);
                        } else {
                            showOfferHint(menuOffersModel, checkoutModel.billing.finalPrice, R.style.DINE12B, R.style.DINE14B);
                        }
                    }
                } else {
                    offerContainerView.setVisibility(8);
                }
            }

            public void onFailure(int statusCode, int requestCode, Exception e, MenuOffersModel menuOffersModel) {
                showLoadingView(8);
                offerContainerView.setVisibility(8);
            }
        });
    }


    /**
     * Builds the offer hint. The first offer still above finalPrice gives a "spend more" line;
     * when none remain, the last offer is shown as obtained. Without a context, nothing changes.
     */
    private void showOfferHint(MenuOffersModel menuOffersModel, double finalPrice, int offersHint, int gotOfferStyle) {
        int i = 2 % 2;
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (menuOffersModel != null && menuOffersModel.offers != null) {
            int i1 = sequenceCounter + 113;
            sequenceSlot = i1 % 128;
            if (i1 % 2 == 0) {
                menuOffersModel.offers.isEmpty();
                throw null;
            }
            if (!menuOffersModel.offers.isEmpty()) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                String currencySymbol = RegionManager.getInstance(context).getCurrencySymbol(poiModel.regionId);
                NumberFormat decimalFormat = new DecimalFormat("#.##");
                // Show the first offer whose minimum spending has not been reached yet.
                for (MenuOfferModel menuOfferModel : menuOffersModel.offers) {
                    if (menuOfferModel == null) {
                        continue;
                    }
                    int i2 = sequenceSlot + 25;
                    sequenceCounter = i2 % 128;
                    int i3 = i2 % 2;
                    // Offers with no tag are skipped, and so are offers whose minimum spend is
                    // already reached (minimum at or below finalPrice). Only an offer still ahead
                    // of the current total can produce the "spend more" text.
                    if (menuOfferModel.descTag == null || Double.compare(menuOfferModel.minSpendingAmount, finalPrice) <= 0) {
                        continue;
                    }
                    int i4 = sequenceSlot + 7;
                    sequenceCounter = i4 % 128;
                    // With nothing spent yet, the full minimum is shown instead of the remaining
                    // gap, centred and in the 14-size styles. With a total of 30 and a minimum of
                    // 100, the other branch shows 70. The "#.##" format prints 12.5 as "12.5" and
                    // 70.0 as "70".
                    if (Double.compare(finalPrice, 0.0) == 0) {
                        String string = getString(R.string.order_spend_more_get_offer, currencySymbol,
                                decimalFormat.format(menuOfferModel.minSpendingAmount), menuOfferModel.descTag);
                        spannableStringBuilder.append(string);
                        // The tag's last occurrence in the formatted text marks the range to
                        // emphasise.
                        int lastIndexOf = string.lastIndexOf(menuOfferModel.descTag);
                        if (!TextUtils.isEmpty(menuOfferModel.desc)) {
                            offerDescView.setText(" (" + menuOfferModel.desc + ")");
                            offerDescView.setVisibility(0);
                        } else {
                            offerDescView.setVisibility(8);
                        }
                        // The builder holds a single message at this point, so clearing spans
                        // leaves only the two styles set here.
                        spannableStringBuilder.clearSpans();
                        // The whole-text style is added first and the tag style second, so the
                        // tag's range takes the emphasised appearance. Flag 17 is
                        // SPAN_INCLUSIVE_EXCLUSIVE.
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.BGY14M), 0, spannableStringBuilder.length(), 17);
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, gotOfferStyle), lastIndexOf, lastIndexOf + menuOfferModel.descTag.length(), 17);
                        offerTextView.setGravity(17);
                    } else {
                        String string = getString(R.string.order_spend_more_get_offer, currencySymbol,
                                decimalFormat.format(menuOfferModel.minSpendingAmount - finalPrice), menuOfferModel.descTag);
                        spannableStringBuilder.append(string);
                        int lastIndexOf = string.lastIndexOf(menuOfferModel.descTag);
                        if (!TextUtils.isEmpty(menuOfferModel.desc)) {
                            offerDescView.setText(" (" + menuOfferModel.desc + ")");
                            offerDescView.setVisibility(0);
                        } else {
                            offerDescView.setVisibility(8);
                        }
                        spannableStringBuilder.clearSpans();
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.BGY12M), 0, spannableStringBuilder.length(), 17);
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, offersHint), lastIndexOf, lastIndexOf + menuOfferModel.descTag.length(), 17);
                        offerTextView.setGravity(16);
                    }
                    offerTextView.setText(spannableStringBuilder);
                    // Only the first eligible offer is shown.
                    break;
                }
                MenuOfferModel menuOfferModel2 = menuOffersModel.offers.get(menuOffersModel.offers.size() - 1);
                if (menuOfferModel2 != null) {
                    // An empty builder means no offer was still ahead, so every offer has been
                    // reached and the last list entry is shown as obtained. Otherwise, with a
                    // positive total, the bar shows progress toward that last entry's minimum.
                    if (spannableStringBuilder.length() == 0 && menuOfferModel2.descTag != null) {
                        // Every offer has been reached: show the last one as obtained.
                        String string2 = getString(R.string.order_spend_got_offer, menuOfferModel2.descTag);
                        spannableStringBuilder.append(string2);
                        int lastIndexOf2 = string2.lastIndexOf(menuOfferModel2.descTag);
                        if (!TextUtils.isEmpty(menuOfferModel2.desc)) {
                            offerDescView.setText(" (" + menuOfferModel2.desc + ")");
                            offerDescView.setVisibility(0);
                        } else {
                            offerDescView.setVisibility(8);
                        }
                        spannableStringBuilder.clearSpans();
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.BGY14M), 0, spannableStringBuilder.length(), 17);
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, gotOfferStyle), lastIndexOf2, lastIndexOf2 + menuOfferModel2.descTag.length(), 17);
                        offerTextView.setGravity(17);
                        offerTextView.setText(spannableStringBuilder);
                        int i5 = sequenceCounter + 117;
                        sequenceSlot = i5 % 128;
                        int i6 = i5 % 2;
                    } else if (Double.compare(finalPrice, 0.0) > 0) {
                        int i5 = sequenceSlot + 65;
                        sequenceCounter = i5 % 128;
                        if (i5 % 2 != 0) {
                            offerProgressBar.setMax((int) (menuOfferModel2.minSpendingAmount / 10000.0));
                            offerProgressBar.setProgress((int) (finalPrice + 10000.0));
                            offerProgressBar.setVisibility(1);
                        } else {
                            // Both amounts are scaled by 10000 before the int cast so fractional
                            // prices still move the bar. For example, a top offer at 150.5 with
                            // 100.25 spent gives max 1,505,000 and progress 1,002,500. Amounts
                            // above about 214,748 would overflow int after scaling.
                            offerProgressBar.setMax((int) (menuOfferModel2.minSpendingAmount * 10000.0));
                            offerProgressBar.setProgress((int) (finalPrice * 10000.0));
                            offerProgressBar.setVisibility(0);
                        }
                    }
                }
                // The container shows only when a message was built. A progress bar with no text
                // still leaves the container hidden.
                if (spannableStringBuilder.length() != 0) {
                    offerContainerView.setVisibility(0);
                    return;
                }
                offerContainerView.setVisibility(8);
                return;
            }
        }
        offerContainerView.setVisibility(8);
    }

    /**
     * Sends the checkout form for validation. It puts checkout type, packing, region, codes,
     * urgency and client order id into a string map. objArr[0] must be the fragment.
     */
    private static Object submitCheckoutFormData(Object[] objArr) {
        Boolean notRequiredPacking = false;
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) objArr[0];
        int i = 2 % 2;
        // Ignore the request while a submission is already running.
        if (checkoutFormFragment.boolFlagL) {
            return null;
        }
        FragmentActivity activity = checkoutFormFragment.getActivity();
        if (activity == null) {
            return null;
        }
        // The busy flag is set only once an activity is present and before the request goes out,
        // so taps while validating are dropped. A missing activity returns without setting it.
        checkoutFormFragment.boolFlagL = true;
        activity.findViewById(R.id.pay_layout).setVisibility(0);
        checkoutFormFragment.showLoadingView(0);
        Map<String, String> hashMap = new HashMap<>();
        Bundle arguments = checkoutFormFragment.getArguments();
        String str;
        if (arguments == null) {
            int i1 = sequenceSlot + 101;
            sequenceCounter = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 80 / 0;
            }
            str = null;
        } else {
            str = arguments.getString("checkout_type");
        }
        PoiModel poiModel = checkoutFormFragment.poiModel;
        if (poiModel != null && poiModel.takeAwayInfo != null && arguments != null) {
            int i1 = sequenceSlot + 81;
            sequenceCounter = i1 % 128;
            if (i1 % 2 != 0) {
                "takeaway/delivery".equals(arguments.getString("checkout_type"));
                ((Object) null).hashCode();
                throw null;
            }
            // Delivery checkouts skip the packing logic entirely. For other types, "takeaway" with
            // a positive mode sends isRequiredPacking=true, and any other type with mode 1 or 2
            // sends false. codeHandledFlag keeps the value that was sent.
            if (!"takeaway/delivery".equals(arguments.getString("checkout_type"))) {
                if ("takeaway".equals(str)) {
                    int i2 = sequenceSlot + 117;
                    sequenceCounter = i2 % 128;
                    int i3 = i2 % 2;
                    if (checkoutFormFragment.poiModel.takeAwayInfo.takeAwayMode > 0) {
                        int i4 = sequenceSlot + 25;
                        sequenceCounter = i4 % 128;
                        int i5 = i4 % 2;
                        hashMap.put("isRequiredPacking", String.valueOf(true));
                        checkoutFormFragment.codeHandledFlag = true;
                    }
                } else if (checkoutFormFragment.poiModel.takeAwayInfo.takeAwayMode == 1
                        || checkoutFormFragment.poiModel.takeAwayInfo.takeAwayMode == 2) {
                    hashMap.put("isRequiredPacking", String.valueOf(false));
                    checkoutFormFragment.codeHandledFlag = notRequiredPacking;
                }
                // Any positive takeaway mode turns a non-delivery checkout into "takeaway", even
                // after packing was set to false for a different type.
                if (checkoutFormFragment.poiModel.takeAwayInfo.takeAwayMode > 0) {
                    str = "takeaway";
                }
            }
        }
        // The party-food rewrite comes after the takeaway-mode coercion. A dine-in type forced to
        // "takeaway" above also becomes "takeaway/partyfood" when the cart's takeaway type is
        // PARTY_FOOD.
        if ("takeaway".equals(str) && CartManager.getInstance()
                .getTakeawayType() == TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
            int i1 = sequenceSlot + 15;
            sequenceCounter = i1 % 128;
            int i2 = i1 % 2;
            str = "takeaway/partyfood";
        }
        // This runs after the takeaway-mode checks, so a dine-in-only or takeaway-only reason code
        // from the previous attempt overwrites any isRequiredPacking value set above.
        if (checkoutFormFragment.lastReasonCode == OrderErrorEnum.ApiErrorTASAvailableDineInOnly.value()) {
            hashMap.put("isRequiredPacking", String.valueOf(false));
            checkoutFormFragment.codeHandledFlag = notRequiredPacking;
        } else if (checkoutFormFragment.lastReasonCode == OrderErrorEnum.ApiErrorTASAvailableTakeAwayOnly.value()) {
            hashMap.put("isRequiredPacking", String.valueOf(true));
            checkoutFormFragment.codeHandledFlag = true;
        }
        // poiModel must be non-null here. Only the packing checks above guard against null.
        hashMap.put("regionId", String.valueOf(checkoutFormFragment.poiModel.regionId));
        if (str != null) {
            hashMap.put("checkout_type", str);
        }
        String promoCode = checkoutFormFragment.getPromoCode();
        if (promoCode != null) {
            hashMap.put("code", promoCode);
        }
        String deliveryCode = checkoutFormFragment.getDeliveryCode();
        if (deliveryCode != null) {
            hashMap.put("deliveryCode", deliveryCode);
        }
        // Urgency is sent only while the switch is visible (0 is View.VISIBLE), and its checked
        // state is the value.
        if (checkoutFormFragment.urgentOrderSwitch.getVisibility() == 0) {
            hashMap.put("isUrgentOrder", String.valueOf(checkoutFormFragment.urgentOrderSwitch.isChecked()));
        }
        String clientOrderId = checkoutFormFragment.clientOrderId;
        if (clientOrderId != null) {
            hashMap.put("clientOrderId", clientOrderId);
        }
        TakeAwayManager.getInstance().validateCheckoutFormData(hashMap,
                new ValidateFormResponseHandler(checkoutFormFragment), checkoutFormFragment);
        return null;
    }

    /**
     * Routes a failed checkout to the handler for its reason code. Earlier branches win, so the
     * order of these checks matters.
     */
    private void handleCheckoutReasonCode(TakeAwayCheckOutModel takeAwayCheckOutModel) {
        int i = 2 % 2;
        if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DiningOrderErrorTimeNotAvailable.value()) {
            dispatch(new Object[]{this}, 632502550, -632502544, System.identityHashCode(this));
        } else if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DiningOrderErrorServiceSuspended.value()) {
            int i1 = sequenceCounter + 125;
            sequenceSlot = i1 % 128;
            if (i1 % 2 == 0) {
                showOrderUnavailableDialog();
                int i2 = 60 / 0;
            } else {
                showOrderUnavailableDialog();
            }
        } else if (takeAwayCheckOutModel.reasonCode >= OrderErrorEnum.DiningOrderErrorPromoCodeInvalid.value()
                && takeAwayCheckOutModel.reasonCode <= OrderErrorEnum.DiningOrderErrorPromoCodeInvalidAmount.value()) {
            handlePromoCodeError(takeAwayCheckOutModel);
        } else if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DiningOrderErrorItemUnavailable.value()) {
            ArrayList<MenuCateGoryModel.MenuItemModel> arrayList = takeAwayCheckOutModel.failedItems;
            // Failed items are pushed to the cart before the unavailable-item flow runs, so that
            // flow sees the updated cart.
            if (arrayList != null) {
                Log.d("DiningOrderErrorItemUnavailable - Updated failed items.");
                installRequestBuilder.updateFailedItems(arrayList);
            }
            onItemUnavailable();
        } else if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DiningOrderErrorItemOutOfStock.value()) {
            int i1 = sequenceCounter + 87;
            sequenceSlot = i1 % 128;
            if (i1 % 2 == 0) {
                showNotEnoughStockDialog();
                ((Object) null).hashCode();
                throw null;
            }
            showNotEnoughStockDialog();
        } else if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DiningOrderErrorTotalPriceChanged.value()) {
            int i1 = sequenceCounter + 117;
            sequenceSlot = i1 % 128;
            if (i1 % 2 == 0) {
                showPriceChangedDialog();
                throw null;
            }
            showPriceChangedDialog();
        } else if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.ApiErrorTASAvailableDineInOnly.value()) {
            int i1 = sequenceCounter + 41;
            sequenceSlot = i1 % 128;
            int i2 = i1 % 2;
            handleDineInOnly();
        } else if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.ApiErrorTASAvailableTakeAwayOnly.value()) {
            dispatch(new Object[]{this}, -260025586, 260025596, System.identityHashCode(this));
            int i1 = sequenceCounter + 43;
            sequenceSlot = i1 % 128;
            int i2 = i1 % 2;
        } else {
            // Table-name and missing-table-info codes both fall through to the shared dispatch at
            // the end, which receives the reason code.
            if (takeAwayCheckOutModel.reasonCode != OrderErrorEnum.ApiErrorQSTableNameNotAvailable.value()) {
                if (takeAwayCheckOutModel.reasonCode != OrderErrorEnum.ApiErrorQSMissingTableInfo.value()) {
                    if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DiningOrderErrorSMSVerification.value()) {
                        // Without arguments in the response, dine-in phone verification starts.
                        // Otherwise the number and area code from the response are used.
                        if (takeAwayCheckOutModel.arguments == null) {
                            int i1 = sequenceSlot + 7;
                            sequenceCounter = i1 % 128;
                            int i2 = i1 % 2;
                            startDineInPhoneVerification();
                            return;
                        }
                        startPhoneVerification(takeAwayCheckOutModel.arguments.phoneNumber,
                                takeAwayCheckOutModel.arguments.phoneAreaCode,
                                takeAwayCheckOutModel.arguments.phoneAreaCodeId);
                        return;
                    }
                    if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DiningOrderErrorNoLogin.value()) {
                        int i1 = sequenceSlot + 91;
                        sequenceCounter = i1 % 128;
                        if (i1 % 2 != 0) {
                            requestLogin();
                            throw null;
                        }
                        requestLogin();
                        return;
                    }
                    // Any reason code not matched above ends here whenever a checkout model
                    // exists. The address, delivery, cart-creation and channel branches below are
                    // therefore reached only when checkoutModel is null.
                    if (this.checkoutModel != null) {
                        showSingleConfirmButtonDialog(getString(R.string.http_status_code_400),
                                getString(R.string.alert_retry), view -> {
                            int i3 = 2 % 2;
                            int i4 = sequenceCounter + 123;
                            sequenceSlot = i4 % 128;
                            int i5 = i4 % 2;
                            retryCheckoutForm();
                            if (i5 == 0) {
                                throw null;
                            }
                        });
                        return;
                    }
                    if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.AddressOutOfServiceRegionError.value()) {
                        int i1 = sequenceCounter + 15;
                        sequenceSlot = i1 % 128;
                        if (i1 % 2 == 0) {
                            TakeAwayCheckOutModel currentModel = this.checkoutModel;
                            int i2 = 22 / 0;
                            if (currentModel == null) {
                                handleAddressOutOfServiceRegion();
                                return;
                            }
                        } else if (this.checkoutModel == null) {
                            handleAddressOutOfServiceRegion();
                            return;
                        }
                        showAddressError(getString(R.string.delivery_checkout_addresstoofar));
                        return;
                    }
                    if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.DeliveryServiceUnavailableError.value()) {
                        dispatch(new Object[]{this}, 2095887247, -2095887226, System.identityHashCode(this));
                        return;
                    }
                    if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.TakeawayCreateCartFail.value()) {
                        int i1 = sequenceSlot + 103;
                        sequenceCounter = i1 % 128;
                        if (i1 % 2 != 0) {
                            showCartCreateFailDialog();
                            throw null;
                        }
                        showCartCreateFailDialog();
                        return;
                    }
                    if (takeAwayCheckOutModel.reasonCode == OrderErrorEnum.OrderItemNotValidInOrderChannelException.value()) {
                        showWrongItemDialog();
                        return;
                    }
                    // This is the last fallback: a connection error with code 417 and a retry
                    // action. Nothing is shown once the activity is gone.
                    NorviTixSuperActivity norviTixSuperActivity = getNorviTixSuperActivity();
                    if (norviTixSuperActivity == null) {
                        return;
                    }
                    norviTixSuperActivity.showConnectionError(417, view -> {
                        int i3 = 2 % 2;
                        int i4 = sequenceCounter + 83;
                        sequenceSlot = i4 % 128;
                        int i5 = i4 % 2;
                        retryCheckoutForm();
                        if (i5 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    });
                    return;
                }
                int i1 = sequenceSlot + 5;
                sequenceCounter = i1 % 128;
                int i2 = i1 % 2;
            }
            // Table related errors are handled together with the reason code.
            int reasonCode = takeAwayCheckOutModel.reasonCode;
            dispatch(new Object[]{this, Integer.valueOf(reasonCode)}, -1226962573, 1226962585, reasonCode);
        }
    }
}
