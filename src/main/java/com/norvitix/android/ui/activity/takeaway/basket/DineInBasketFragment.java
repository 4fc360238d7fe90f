/*
 * Dine-in version of the basket screen. It supplies the dine-in basket singleton, layout, theme
 * and item-detail activity, and decides what the checkout button does. For full-service venues it
 * loads offers on start and relabels the button. At checkout it enforces the age check, then scans
 * a table QR code, submits directly, or opens the checkout form with the fragment's arguments. The
 * finish and order-detail results are handled here and all other results go to the base class.
 */
package com.norvitix.android.ui.activity.takeaway.basket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.MenuOffersModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.takeaway.checkout.CheckoutFormActivity;
import com.norvitix.android.ui.activity.takeaway.itemDetail.DineInItemDetailActivity;
import com.norvitix.android.ui.activity.takeaway.orderDetail.EmenuOrderDetailActivity;
import com.norvitix.android.ui.enums.DineInServiceEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;
import com.google.android.material.snackbar.Snackbar;

import unnamed.AnalyticsTracker;
import unnamed.TakeAwayBasketManager;
import unnamed.SnackbarBuilder;

public class DineInBasketFragment extends BasketFragment {
    public static final String ADD_NEW_ORDER_KEY = "is_add_new_order";

    /**
     * When a result with this request code arrives, the host activity is given the same result
     * code and closed.
     */
    public static final int REQUEST_CODE_FINISH = 1000;
    public static final int REQUEST_CODE_OPTION = 1001;
    public static final int REQUEST_CODE_ORDER = 1010;


    @Override
    public void initView() {
        super.initView();
        setThemeColor(ContextCompat.getColor(getActivity(), R.color.o));

        // Each link in the chain is null-checked. Only a full-service venue loads offers and shows
        // the place-order label; other service types keep the base button text.
        if (getBasket().getPoi() != null && getBasket().getPoi().dineInInfo != null && getBasket().getPoi().dineInInfo.serviceType == DineInServiceEnum.fullService.value()) {
            loadOfferList();
            Button btnCheckout = rootView.findViewById(R.id.btn_checkout);
            btnCheckout.setText(R.string.dinein_place_order);
        }
    }


    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_dine_in_basket;
    }

    @Override
    protected TakeAwayBasketManager getBasket() {
        // The base class reads the basket through this method, so its operations here act on the
        // dine-in singleton instead of the takeaway one.
        return DineInBasketManager.getInstance();
    }

    /**
     * Left empty, so any base-class request to show a time picker does nothing on the dine-in
     * screen.
     */
    @Override
    protected void showTimePicker() {

    }

    @Override
    protected TakeAwayTheme getTakeAwayTheme() {
        return TakeAwayTheme.Dinein;
    }

    @Override
    protected Intent createItemDetailIntent() {
        return new Intent(getContext(), DineInItemDetailActivity.class);
    }

    @Override
    protected void goToCheckout() {

        // Only an explicit false blocks checkout. A null value means the age check has no value
        // yet, and checkout continues.
        if (ageCheckPassed.getValue() != null && !ageCheckPassed.getValue()) {
            new SnackbarBuilder(getContext(), rootView)
                    .setBackground(R.color.red_error_bg)
                    .show(Snackbar.LENGTH_SHORT, getString(R.string.takeaway_form_check_age), R.drawable.common_toast_error);
            return;
        }

        if (DineInBasketManager.getInstance().getPoi() != null) {
            PoiModel poiModel = DineInBasketManager.getInstance().getPoi();
            if (poiModel.dineInInfo != null) {
                // Place-order is tracked for every venue with dine-in info, before the
                // service-type branch, so the scan, submit and form paths all log it.
                trackPlaceOrder(poiModel);

                if (poiModel.dineInInfo.serviceType == DineInServiceEnum.fullService.value()) {

                    // A full-service venue without table info must scan a QR code first. With a
                    // table, the basket is submitted directly and the checkout form is skipped.
                    if (DineInBasketManager.getInstance().getTableInfo() == null) {
                        startQrScan(null);
                    } else {
                        showLoadingView(View.VISIBLE);
                        submitBasket();
                    }
                    // Full-service checkout always stops here and never reaches the checkout form
                    // below.
                    return;
                } else if (poiModel.dineInInfo.serviceType == DineInServiceEnum.quickSerVice.value() &&
                        poiModel.dineInInfo.requiredTableInfo && DineInBasketManager.getInstance().getTableInfo() == null) {
                    // Quick service asks for a scan only when the venue requires table info and
                    // none is set. For example, quick service with requiredTableInfo false falls
                    // through to the checkout form.
                    startQrScan(null);
                    return;
                }
            }
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        trackCheckoutEvent();

        Intent intent = new Intent(activity, CheckoutFormActivity.class);
        // Falling back to an empty Bundle lets the default-valued getters below run when the
        // fragment has no arguments. isDeeplink then becomes false, and promotionId is left out.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        if (getArguments() != null) {
            intent.putExtras(getArguments());
        }
        intent.putExtra("isDeeplink", args.getBoolean("isDeeplink", false));
        intent.putExtra("isFromBasket", true);
        intent.putExtra("poiModel", DineInBasketManager.getInstance().getPoi());
        intent.putExtra("checkout_type", "dinein");
        // A value of -2 marks an absent promotion id, so the key is written only when a real id
        // exists.
        if (args.getInt("promotionId", -2) != -2) {
            intent.putExtra("promotionId", args.getInt("promotionId", -2));
        }
        if (args.getBoolean("is_show_top_poi_layout_and_hide_distance", false)) {
            intent.putExtra("is_show_top_poi_layout_and_hide_distance", args.getBoolean("is_show_top_poi_layout_and_hide_distance", false));
        }
        // The checkout form is started with request code 3446. This fragment does not handle that
        // code, so its result goes to the base class.
        startActivityForResult(intent, 3446);
    }

    /**
     * Any exception from building or sending the event is caught and logged, so an analytics
     * failure cannot stop checkout. The label reads as CityID, POIID, Sr:basket and Mode, with
     * Mode empty when there is no dine-in info.
     */
    private void trackPlaceOrder(PoiModel poiModel) {
        try {
            String modeForGA = "";
            if (poiModel.dineInInfo != null) {
                modeForGA = poiModel.dineInInfo.getModeForGA();
            }
            AnalyticsTracker.getInstance().trackEvent(getContext(),
                    GAActionGroupEnum.SelfOrder.getGaTagName(),
                    GAActionNameEnum.SELFORDERPLACEORDER.getGaTagName(),
                    "CityID:" + mRegionID + "; POIID:" + getBasket().getPoiId() + "; Sr:basket; Mode:" + modeForGA);
        } catch (Exception e) {
            Log.d("error on GA");
        }
    }

    @Override
    protected void trackScreenView() {
        AnalyticsTracker.getInstance().trackScreen(getContext(),
                GAScreenNameEnum.SELFORDERBASKET.getGaTagName() + getBasket().getPoiId());
    }

    @Override
    protected void trackCheckoutEvent() {
        // This checkout event is not wrapped in a try block. Mode stays an empty string when there
        // is no venue or no dine-in info.
        PoiModel poiModel = getBasket().getPoi();
        String modeForGA = "";
        if (poiModel != null && poiModel.dineInInfo != null) {
            modeForGA = poiModel.dineInInfo.getModeForGA();
        }
        AnalyticsTracker.getInstance().trackEvent(getContext(),
                GAActionGroupEnum.SelfOrder.getGaTagName(),
                GAActionNameEnum.SELFORDERCHECKOUT.getGaTagName(),
                "CityID:" + mRegionID + "; POIID:" + getBasket().getPoiId() + "; Sr:basket; Mode:" + modeForGA);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_FINISH) {
            if (getActivity() == null) {
                return;
            }
            getActivity().setResult(resultCode);
            getActivity().finish();
        } else if (requestCode == 1110 && resultCode == Activity.RESULT_OK && data != null) {
            openOrderDetail(data.getStringExtra("orderSearchId"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fetches the dine-in offers asynchronously for the current region and venue. A success is
     * ignored if the fragment is no longer active. Otherwise the offers are stored and the
     * discount is recomputed from the current basket total. Failures leave the offer state
     * unchanged.
     */
    private void loadOfferList() {
        TakeAwayManager.getInstance().getDineInOfferList(mRegionID, getBasket()
                .getPoiId(), new IResponseHandler<MenuOffersModel>() {
            @Override
            public void onSuccess(int method, int statusCode, byte[] response, MenuOffersModel responseObj) {

                handleOfferList(method, statusCode, response, responseObj);
            }

            @Override
            public void onFailure(int method, int statusCode, Exception error, MenuOffersModel errorResponse) {
                handleOfferError(method, statusCode, error, errorResponse);
            }

            public void handleOfferList(int method, int statusCode, byte[] response, MenuOffersModel responseObj) {
                if (!isActive()) {
                    return;
                }

                setOfferModel(responseObj);

                updateOfferDiscount(getBasket().getBasketTotal());
            }

            public void handleOfferError(int method, int statusCode, Exception error, MenuOffersModel errorResponse) {
            }
        });
    }


    private void openOrderDetail(String orderSearchId) {
        // The dine-in basket's venue items are cleared first, so the placed items do not stay in
        // the basket.
        DineInBasketManager.getInstance().clearPoiItems();
        Intent intent = new Intent(getActivity(), EmenuOrderDetailActivity.class);
        Bundle extras = new Bundle();
        if (getArguments() != null) {
            // Only ReferrerPackageId is carried over from the arguments, and it may be null.
            extras.putString("ReferrerPackageId", getArguments().getString("ReferrerPackageId"));
        }
        // The order type is sent as an enum ordinal, so reordering OrderTypeEnum changes the value
        // the detail screen receives.
        extras.putInt("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal());
        extras.putString("orderSearchId", orderSearchId);
        intent.putExtras(extras);
        startActivity(intent);
    }
}
