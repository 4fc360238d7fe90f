package com.norvitix.android.ui.activity.takeaway.checkout;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import com.google.android.material.textfield.TextInputEditText;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.Sr2VoteWidget;
import com.norvitix.android.ui.enums.DineInServiceEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.TakeawayTypeEnum;
import com.belritec.util.Log;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.DisplayUtil;
import unnamed.CommonUtils;
import unnamed.TakeawayOrderManager;
import unnamed.ViewUnbinder;

public class CheckoutFormFragment extends NorviTixSuperFragment implements View.OnClickListener, View.OnFocusChangeListener {
    public static final int FORM_REQUEST_CODE = 1110;
    public static final String CHECKOUT_MODEL_KEY = "checkout_model";
    public static final String PHONE_AREA_CODE_ID_KEY = "phone_area_code_id";
    public static final String POINT_MODEL_KEY = "point_model";
    public static final String IS_URGENT_ORDER_KEY = "isUrgentOrder";
    public static final int CHECKOUT_REQUEST_CODE = 10001;
    public static final int SEPARATOR_STATE = 4;
    static int lastState;
    static int stateIndex = 1;
    public static final String MENU_OFFER_MODEL_KEY = "menu_offer_model";
    private View locationHintView;
    private View deliveryPickUpLayout;
    private View pickUpTimeView;
    private View pickUpLocationView;
    private View contactView;
    private View addressView;
    private View cancelView;
    private View noteView;
    private View confirmOrderView;
    private View discountView;
    private TextInputEditText remarkInput;
    private Sr2VoteWidget voteWidget;
    private TextInputEditText phoneInput;
    private View footerView;
    private TextView editItem;
    private View phoneAreaLayout;
    private AppCompatSpinner phoneAreaSpinner;

    private View specialRequestView;
    private TextInputEditText nameInput;

    private PoiModel poiModel;
    private List<PhoneAreaModel> phoneAreaList;

    private View pickUpSeparator;
    private View locationSeparator;
    private View bottomSeparator;


    private TakeAwayManager.TakeAwayApiMethod apiMethod
            = TakeAwayManager.TakeAwayApiMethod.redeemTakeawayPromoCode;
    TakeawayOrderManager orderManager;
    TakeAwayCheckOutModel checkOutModel;
    String defaultRegionValue;
    ViewUnbinder binding;
    boolean hideUserInfo = false;

    @Override
    public void loadData() {
        Context context = getContext();
        // Returns early while the fragment has no context, before any view or manager is touched.
        if (context == null)
            return;
        RegionManager regionManager = RegionManager.getInstance(context);
        phoneAreaList = regionManager.getPhoneAreaList();
        Bundle bundle = getArguments();
        // A missing checkout_type is written back into the arguments as "takeaway". Later reads of
        // the same bundle, including the analytics screen view, therefore see a value.
        if (bundle != null && bundle.getString("checkout_type") == null) {
            bundle.putString("checkout_type", "takeaway");
        }
        // The POI's own region wins over the fragment's region when a POI is known.
        int regionId = poiModel != null ? poiModel.regionId : mRegionID;
        String regionValue = regionManager.getRegionValue(regionId);
        defaultRegionValue = regionValue;

        if (poiModel != null && poiModel.takeAwayInfo != null) {
            if ((poiModel.takeAwayInfo.takeAwayMode > 0)) {
                if (TakeawayOrderManager.getInstance().getTakeawayType() != TakeawayTypeEnum.PARTY_FOOD.ordinal()) {
                    apiMethod = TakeAwayManager.TakeAwayApiMethod.redeemTakeawayPromoCode;
                }
            }
        }


        // The remark flag is taken from the info block that matches the checkout type. Any value
        // other than "dinein" or "takeaway/delivery" uses takeAwayInfo. If that info block is
        // null, the special request view keeps its current visibility.
        if (bundle != null && "dinein".equals(bundle.getString("checkout_type"))) {
            if (poiModel != null && poiModel.dineInInfo != null) {
                if (!poiModel.dineInInfo.isEnableRemark()) {
                    Log.d("DineIn hided special request");
                    specialRequestView.setVisibility(View.GONE);
                }
            }
        } else if (bundle != null && "takeaway/delivery".equals(bundle.getString("checkout_type"))) {
            Log.d("Delivery hided special request");
            if (poiModel != null && poiModel.deliveryInfo != null) {
                if (!poiModel.deliveryInfo.isEnableRemark()) {
                    specialRequestView.setVisibility(View.GONE);
                }
            }
        } else {
            Log.d("Takeaway hided special request");
            if (poiModel != null && poiModel.takeAwayInfo != null) {
                if (!poiModel.takeAwayInfo.isEnableRemark()) {
                    specialRequestView.setVisibility(View.GONE);
                }
            }
        }

        // Dine-in checkouts hide the user info block, but a POI whose dine-in service type is
        // fullService always shows it, whatever the checkout_type is.
        hideUserInfo = (bundle != null && "dinein".equals(bundle.getString("checkout_type")));
        if (poiModel != null && poiModel.dineInInfo != null && poiModel.dineInInfo.serviceType == DineInServiceEnum.fullService.value()) {
            hideUserInfo = false;
        }
        if (!hideUserInfo) {
            rootView.findViewById(R.id.takeaway_checkout_form_user_info_item).setVisibility(View.VISIBLE);
            initUserInfo();
        } else {
            rootView.findViewById(R.id.takeaway_checkout_form_user_info_item).setVisibility(View.GONE);
        }

        boolean isPickUpLayoutVisible = bundle != null && "takeaway/delivery".equals(bundle.getString("checkout_type"));


        // The loading view is shown before both requests start, so the form is covered while they
        // run.
        showLoadingView(0);
        retryCheckoutForm();

        requestCheckoutData();
    }

    /**
     * Sends a screen view for takeaway and dine-in checkouts only; "takeaway/delivery" sends
     * nothing. The name is the screen tag followed by the POI id, so POI 123 gives the tag with
     * "123" appended. The POI id comes from the order manager when there is no checkout model. Any
     * exception is logged and swallowed, so analytics never interrupts the screen. Always returns
     * null.
     */
    private static Object sendGaEvent(Object[] args) {
        CheckoutFormFragment checkoutFormFragment = (CheckoutFormFragment) args[0];
        try {
            boolean isDineIn = false;
            Bundle bundle = checkoutFormFragment.getArguments();
            if (bundle == null || !"takeaway/delivery".equals(bundle.getString("checkout_type"))) {
                if (bundle != null && "dinein".equals(bundle.getString("checkout_type"))) {
                    isDineIn = true;
                }
                int pid;
                if (checkoutFormFragment.checkOutModel != null) {
                    pid = checkoutFormFragment.checkOutModel.poiId;
                } else {
                    pid = checkoutFormFragment.orderManager.getPoiId();
                }
                Context context = checkoutFormFragment.getContext();
                StringBuilder sb = new StringBuilder();
                sb.append(isDineIn ? GAScreenNameEnum.SELFORDERCHECKOUT.getGaTagName() : GAScreenNameEnum.TAKEAWAYCHECKOUT.getGaTagName());
                sb.append(pid);
                AnalyticsTracker.getInstance().trackScreen(context, sb.toString());
            }
        } catch (Exception e) {
            Log.e("Error on GA", e);
        }

        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
        dispatch(new Object[]{this}, 835970382, -835970377, System.identityHashCode(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super and then drops the reference, so bound views are not held past view
        // destruction. A second call finds null and does nothing.
        if (binding != null) {
            binding.unbind();
        }
        binding = null;
    }

    private void setUpListeners() {
        noteView.setOnClickListener(this);
        phoneAreaLayout.setOnClickListener(this);

        phoneAreaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking an area code shows both row separators and hides the same view the phone
                // watcher hides, so the phone row returns to its normal state. It then stores the
                // chosen area and its id.
                CheckoutFormFragment.access$10200(CheckoutFormFragment.this).findViewById(R.id.separate).setVisibility(View.VISIBLE);
                CheckoutFormFragment.access$10700(CheckoutFormFragment.this).findViewById(R.id.phone_separate).setVisibility(View.VISIBLE);
                CheckoutFormFragment.access$9400(CheckoutFormFragment.this).setVisibility(View.GONE);
                CheckoutFormFragment.access$13000(CheckoutFormFragment.this).setSelection(position);
                PhoneAreaModel phoneArea = CheckoutFormFragment.access$9000(CheckoutFormFragment.this).getPhoneArea(position);
                CheckoutFormFragment.access$11200(CheckoutFormFragment.this, phoneArea);
                int countCode = CheckoutFormFragment.access$12000(CheckoutFormFragment.this).phoneAreaCode;
                ((Integer) dispatch(new Object[]{CheckoutFormFragment.this, Integer.valueOf(countCode)}, -565239239, 565239243, countCode)).intValue();
                CheckoutFormFragment.access$13300(CheckoutFormFragment.this,
                        CheckoutFormFragment.access$12000(CheckoutFormFragment.this).phoneAreaCodeId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the name clears its error, so a stale validation message never stays
                // under new input.
                CheckoutFormFragment.access$12100(CheckoutFormFragment.this).setErrorEnabled(false);
                CheckoutFormFragment.access$12100(CheckoutFormFragment.this).setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a phone number resets the row the same way choosing an area code does.
                CheckoutFormFragment.access$9400(CheckoutFormFragment.this).setVisibility(View.GONE);
                CheckoutFormFragment.access$9500(CheckoutFormFragment.this).findViewById(R.id.separate).setVisibility(View.VISIBLE);
                CheckoutFormFragment.access$9600(CheckoutFormFragment.this).findViewById(R.id.phone_separate).setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        remarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes the remark counter after every edit. It shows the current length over
            // 100, so 37 characters reads "37/100".
            @Override
            public void afterTextChanged(Editable s) {
                ((TextInputEditText) dispatch(new Object[]{CheckoutFormFragment.this},
                        1383618077, -1383618051, (int) System.currentTimeMillis())).setBackground(null);
                CheckoutFormFragment.access$9700(CheckoutFormFragment.this).setVisibility(View.VISIBLE);
                // These extra visibility changes happen only while the view checked here is gone.
                if (CheckoutFormFragment.access$9800(CheckoutFormFragment.this).getVisibility() == View.GONE) {
                    CheckoutFormFragment.access$9900(CheckoutFormFragment.this).setVisibility(View.GONE);
                    ((View) dispatch(new Object[]{CheckoutFormFragment.this},
                            1634453212, -1634453201, (int) System.currentTimeMillis())).setVisibility(View.GONE);
                    CheckoutFormFragment.access$10000(CheckoutFormFragment.this).setVisibility(View.VISIBLE);
                }
                CheckoutFormFragment.access$10100(CheckoutFormFragment.this).setText(
                        ((TextInputEditText) dispatch(new Object[]{CheckoutFormFragment.this},
                                1383618077, -1383618051, (int) System.currentTimeMillis())).getText().toString().length()
                                + "/100");
            }
        });

        footerView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        confirmOrderView.setOnClickListener(this);
        pickUpLocationView.setOnClickListener(this);
        contactView.setOnClickListener(this);
        discountView.setOnClickListener(this);
        nameInput.setOnFocusChangeListener(this);
        phoneInput.setOnFocusChangeListener(this);

        pickUpTimeView.setOnClickListener(this);

        rootView.findViewById(R.id.delivery_pick_up_time_layout).setOnClickListener(this);

        rootView.findViewById(R.id.delivery_pick_up_location_layout).setOnClickListener(this);

        // Keeps the form content clear of the pay layout at the bottom of the screen.
        View footer = getActivity().findViewById(R.id.pay_layout);
        // Runs on every layout pass of the activity's pay layout so the content's bottom padding
        // tracks its height. isHasPickUpLayout is true when the pick-up layout is gone. When both
        // it and the vote widget are gone, the DisplayUtil extra for 10 is added on top of the
        // footer height; otherwise the extra for 0 is used.
        footer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            boolean isHasPickUpLayout = deliveryPickUpLayout.getVisibility() == View.GONE;
            boolean voteLayout = voteWidget.getVisibility() == View.GONE;
            // Both operands are plain booleans, so the non-short-circuit & gives the same result
            // as &&.
            if (isHasPickUpLayout & voteLayout) {
                rootView.findViewById(R.id.content_layout).setPadding(
                        0,
                        0,
                        0,
                        footer.getHeight() + (int) CommonUtils.dispatch(new Object[]{getContext(), 10}, -1099337556, 1099337559, 10)
                );
            } else {
                rootView.findViewById(R.id.content_layout).setPadding(
                        0,
                        0,
                        0,
                        footer.getHeight() + (int) CommonUtils.dispatch(new Object[]{getContext(), 0}, -1099337556, 1099337559, 0)
                );
            }

        });

        // Runs on every layout pass of the pick-up layout. When that layout is visible, only
        // pickUpSeparator shows. Otherwise bottomSeparator shows only when the special request
        // view is hidden, and locationSeparator shows only when both the special request view and
        // the location hint are visible.
        deliveryPickUpLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (deliveryPickUpLayout.getVisibility() == View.VISIBLE) {
                pickUpSeparator.setVisibility(View.VISIBLE);
                bottomSeparator.setVisibility(View.GONE);
                locationSeparator.setVisibility(View.GONE);
            } else {
                pickUpSeparator.setVisibility(View.GONE);
                if (specialRequestView.getVisibility() == View.VISIBLE) {
                    bottomSeparator.setVisibility(View.GONE);
                    if (locationHintView.getVisibility() == View.VISIBLE) {
                        locationSeparator.setVisibility(View.VISIBLE);
                    } else {
                        locationSeparator.setVisibility(View.GONE);
                    }
                } else {
                    bottomSeparator.setVisibility(View.VISIBLE);
                    locationSeparator.setVisibility(View.GONE);
                }
            }
        });
    }

}
