package com.norvitix.android.ui.activity.takeaway.checkout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.MetaDataManager;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.Sr2VoteWidget;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.BasketHelper;
import unnamed.CheckoutFormBinding;
import unnamed.CommonUtils;
import unnamed.ExtendedBasketHelper;
import unnamed.TextUtil;

public class CheckoutFormFragment extends NorviTixSuperFragment
        implements View.OnClickListener, View.OnFocusChangeListener {
    public static final String CHECKOUT_MODEL_KEY = "checkout_model";
    public static final String HIDE_USER_INFO_KEY = "is_hide_user_info";
    public static final String PHONE_NUM_KEY = "phoneNum";
    public static final String PHONE_AREA_CODE_KEY = "phone_area_code";
    public static final String CARD_INFO_MODEL_KEY = "cardInfoModel";
    public static final String FROM_CHECKOUT_KEY = "isFromCheckout";
    public static final String IS_URGENT_ORDER_KEY = "isUrgentOrder";
    public static final String SERVICE_NOT_AVAILABLE_REASON_CODE_KEY = "serviceNotAvailableReasonCode";
    public static final int ITEM_OUT_OF_STOCK_CODE = 11;
    public static final int REQUEST_CODE_PROMO_CODE = 10002;
    public static final int REQUEST_CODE_DELIVERY_CODE = 10003;
    private static final int REQUEST_CODE_PHONE_VERIFICATION = 10010;

    // Counters stepped along the control flow; their parity picks some branches
    static int branchCounter;
    /**
     * Each step stores its result modulo 128, so both counters stay in 0..127 after their first
     * update.
     */
    static int branchSeed = 1;

    CheckoutFormBinding binding;

    private Sr2VoteWidget sr2VoteWidget;
    private RecyclerView billingRecyclerView;
    private TextView editItem;

    private View checkoutCodeLayout;
    private TextView nameText;
    private TextView tagText;
    View codeHintView;

    private View ageSeparator;
    private View ageWarningLayout;
    private CheckBox ageWarningCheckBox;

    private View phoneErrorLayout;
    private PoiModel poiModel;
    private View submitButton;

    private String deeplinkPromoCode = null;
    private String deeplinkDeliveryCode = null;
    private final AtomicReference<Boolean> codeAppliedRef = new AtomicReference<>();
    private Boolean codeHandledFlag = null;

    BasketHelper basketHelper;
    TakeAwayCheckOutModel checkoutModel;

    /**
     * Binds a freshly loaded checkout model into the form. If the model has failed items, only
     * those are shown; otherwise the codes, billing and age warning are set up. The vote widget
     * margin and checkout type are applied in both cases.
     */
    private void bindCheckoutModel(final TakeAwayCheckOutModel takeAwayCheckOutModel) {
        int ignored = 2 % 2;
        checkoutModel = takeAwayCheckOutModel;

        if (basketHelper instanceof ExtendedBasketHelper) {
            dispatchByKey(new Object[]{this}, -1627731177, 1627731178, System.identityHashCode(this));
        }

        // The binding may not exist yet; then the delivery-code flag is simply not pushed.
        final CheckoutFormViewModel checkoutFormViewModel = binding != null ? binding.getViewModel() : null;
        if (checkoutFormViewModel != null) {
            // postValue hands the value to the main thread later, so observers see it after this
            // method returns.
            checkoutFormViewModel.getShowDeliveryCode().postValue(takeAwayCheckOutModel.showDeliveryCode);
        }

        basketHelper.resetBasketBadgeCount(checkoutModel, true);

        // With failed items the rest of the form setup is skipped, so billing, codes and the age
        // warning keep their previous state.
        if (checkoutModel.failedItems != null && !checkoutModel.failedItems.isEmpty()) {
            showFailedItems();
        } else {
            initBottomView();
            rootView.findViewById(com.norvitix.android.R.id.container).setVisibility(View.VISIBLE);

            if (basketHelper.isLoadingTakeAwayInfoModel() != null) {
                int step = branchCounter + 27;
                branchSeed = step % 128;
                int parity = step % 2;
                updateTakeAwayInfo();
            }

            if (basketHelper.getPendingUpdate() != null) {
                applyPendingUpdate();
            }

            TakeAwayCheckOutModel.BillingModel.CheckoutCodeModel checkoutCode = basketHelper.getCheckoutCode();
            if (checkoutCode != null) {
                submitButton.setEnabled(true);
                checkoutCodeLayout.setVisibility(View.VISIBLE);
                nameText.setText(checkoutCode.name);
                tagText.setText(checkoutCode.tag);
                codeHintView.setVisibility(View.GONE);
            }

            // check promo code and delivery code
            String promoCode = deeplinkPromoCode;
            // A deeplink promo code is used once and then cleared, so later binds fall back to
            // init().
            if (promoCode == null) {
                promoCode = init();
            } else {
                deeplinkPromoCode = null;
            }

            String deliveryCode = deeplinkDeliveryCode;
            if (deliveryCode == null) {
                deliveryCode = initStateHandling();

                // Set only while still unset, so the first bind decides it. The && chain
                // short-circuits, so the loading flag is cleared only when both show flags are
                // true.
                if (basketHelper != null && codeAppliedRef.get() == null) {
                    codeAppliedRef.set(takeAwayCheckOutModel.showDeliveryCodeDialog
                                    && takeAwayCheckOutModel.showDeliveryCode
                                    && basketHelper.getLoadingFlag().getAndSet(false)
                    );
                }
            } else {
                deeplinkDeliveryCode = null;
                int step = branchSeed + 75;
                branchCounter = step % 128;
                int parity = step % 2;
            }

            if (!TextUtil.isEmpty(promoCode)) {
                nameText.setText(promoCode);
                codeHintView.setVisibility(View.GONE);
            }

            if (promoCode == null && deliveryCode == null) {
                // getAndSet(false) consumes the flag, so next() runs at most once per set.
                if (codeAppliedRef.getAndSet(false).booleanValue()) {
                    int step = branchCounter + 93;
                    branchSeed = step % 128;
                    int parity = step % 2;
                    next();
                }
            } else {
                // Re-applying runs whenever either code is present; the other may be null.
                Log.d("Re-apply PromoCode: " + promoCode
                        , ", DeliveryCode: " + deliveryCode);
                applyCodes(promoCode, deliveryCode);
            }

            // set billing items
            if (takeAwayCheckOutModel.billing != null) {
                setupBilling(takeAwayCheckOutModel.billing);
            } else {
                billingRecyclerView.setVisibility(View.GONE);
            }

            if (checkoutModel.showAlcoholTnc) {
                ageSeparator.setVisibility(View.VISIBLE);
                ageWarningLayout.setVisibility(View.VISIBLE);
                // The checkbox is cleared on every bind, so consent must be given again after each
                // reload.
                ageWarningCheckBox.setChecked(false);
            } else {
                ageSeparator.setVisibility(View.GONE);
                ageWarningLayout.setVisibility(View.GONE);
                ageWarningCheckBox.setChecked(false);
            }
        }

        // This reads visibility after the branches above, so on the failed-items path it reflects
        // whatever state the view already had.
        if (ageWarningLayout.getVisibility() == View.VISIBLE) {
            int step = branchSeed + 83;
            branchCounter = step % 128;
            LinearLayout.LayoutParams layoutParams;
            Object marginPx;
            if (step % 2 != 0) {
                layoutParams = (LinearLayout.LayoutParams) sr2VoteWidget.getLayoutParams();
                marginPx = CommonUtils.dispatch(new Object[]{getContext(), 57}, -1099337556, 1099337559, 57);
            } else {
                layoutParams = (LinearLayout.LayoutParams) sr2VoteWidget.getLayoutParams();
                marginPx = CommonUtils.dispatch(new Object[]{getContext(), 6}, -1099337556, 1099337559, 6);
            }
            // This assumes the widget sits in a LinearLayout and the helper returns an Integer
            // pixel value.
            layoutParams.topMargin = ((Integer) marginPx).intValue();
        } else {
            ((LinearLayout.LayoutParams) sr2VoteWidget.getLayoutParams()).topMargin = 0;
        }

        // Changing topMargin on the params in place does not trigger a layout pass by itself.
        sr2VoteWidget.requestLayout();

        String checkoutType = getArguments() == null ? null : getArguments().getString("checkout_type");
        if (poiModel != null && poiModel.takeAwayInfo != null) {
            int step = branchSeed + 121;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                getArguments();
                throw null;
            }
            // A "takeaway/delivery" argument is kept. Any other type becomes "takeaway" when the
            // POI has a positive takeAwayMode.
            if (getArguments() != null && !"takeaway/delivery".equals(getArguments().getString("checkout_type")) && poiModel.takeAwayInfo.takeAwayMode > 0) {
                checkoutType = "takeaway";
            }
        }

        // A missing or empty type defaults to "takeaway".
        if (TextUtil.isEmpty(checkoutType)) {
            int step = branchCounter + 57;
            branchSeed = step % 128;
            int parity = step % 2;
            checkoutType = "takeaway";
        }
        if ("takeaway".equals(checkoutType)) {
            initializeYouTubePlayerFromUrl();
        }
    }

    private void loadPhoneAreaCodes() {
        int ignored = 2 % 2;
        showLoadingView(View.VISIBLE);
        MetaDataManager.getInstance().getPhoneAreaCode(new IResponseHandler<List<PhoneAreaModel>>() {

            @Override
            public void onFailure(int statusCode, int requestId, Exception exception, List<PhoneAreaModel> data) {
                // On failure only the loader is hidden; phoneAreaList and the spinner listener are
                // left as they were.
                showLoadingView(View.GONE);
                Log.v("RegionManger", "updatePhoneCountry API Fail");
            }

            @Override
            public void onSuccess(int statusCode, int requestId, byte[] content, List<PhoneAreaModel> data) {
                showLoadingView(View.GONE);
                dismissLoadingDialog();

                // A new list replaces any earlier one, so repeated loads do not accumulate
                // duplicate areas.
                phoneAreaList = new ArrayList<>();
                phoneAreaList.addAll(data);

                // The listener is attached only after the list is filled, so selection never reads
                // an empty list.
                addListenerOnSpinnerItemSelection();
            }
        });
        int step = branchSeed + 83;
        branchCounter = step % 128;
        int parity = step % 2;
    }

}
