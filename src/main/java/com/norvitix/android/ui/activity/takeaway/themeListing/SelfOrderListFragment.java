/*
 * Specializes the takeaway listing for dine-in ordering. The selected address is kept in a
 * class-wide static, and setting it also pushes coordinates to DineInLocationHolder. The
 * resume-order bar follows whichever POI DineInBasketManager reports as having basket items.
 * Tapping the bar refreshes that POI and then opens Scan2OrderActivity with request code 1001,
 * which is the same launch used when a POI is picked from the list. Base hooks turn off the
 * footer, filter bar and partner button.
 */
package com.norvitix.android.ui.activity.takeaway.themeListing;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.order.MyOrderActivity;
import com.norvitix.android.ui.activity.order.MyTakeAwayOrderFragment;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import unnamed.DineInLocationHolder;
import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager;
import unnamed.AnalyticsTracker;

/**
 * Dine-in variant of the takeaway listing. It hides the filter bar and partner button, has no footer,
 * and opens Scan2Order and My Orders in dine-in form.
 */
public class SelfOrderListFragment extends TakeawayListFragment {
    /**
     * Holds the same value that newInstance writes under "theme_type".
     */
    public static final String DINEIN_THEME = TakeAwayTheme.Dinein.toString();
    public static final int MODE_DEFAULT = 1;

    /**
     * This field is static, so every instance shares it and it outlives fragment recreation.
     * Calling setSelectedAddress on one instance changes what getSelectedAddress returns on all of them.
     */
    private static AddressModel address;

    /**
     * The caller's Bundle is changed in place and becomes the fragment's arguments, so it must not
     * be null and any existing "theme_type" is overwritten.
     */
    public static SelfOrderListFragment newInstance(Bundle arguments) {
        SelfOrderListFragment fragment = new SelfOrderListFragment();

        arguments.putString("theme_type", TakeAwayTheme.Dinein.toString());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected AddressModel getSelectedAddress() {
        return address;
    }

    @Override
    protected void setSelectedAddress(AddressModel address) {
        // A null address skips the location update but still clears the shared static field below.
        if (address != null) {
            // Fall back to the map position when the address has no coordinates
            if (address.latitude != 0 || address.longitude != 0) {
                DineInLocationHolder.setLocation(address.latitude, address.longitude);
            } else if (address.mapLatitude != 0 || address.mapLongitude != 0) {
                DineInLocationHolder.setLocation(address.mapLatitude, address.mapLongitude);
            }
        }

        SelfOrderListFragment.address = address;
    }

    @Override
    protected boolean isFooterEnabled() {
        return false;
    }

    @Override
    public void initView() {
        // Runs after the base setup so these view changes take precedence over it.
        super.initView();

        hideFilterBar();
        partnerButton.setType("type_dine_in");
        partnerButton.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    protected void openMyOrders() {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        Bundle bundle = new Bundle();
        // My Orders opens only when the dine-in theme is enabled. Otherwise the tap does nothing.
        if (isDineInThemeEnabled()) {
            // Only the dine-in branch sets "CURRENT_ITEM" to 0, and the region id goes along as
            // "countryId".
            bundle.putString("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.toString());
            bundle.putInt("CURRENT_ITEM", 0);
            bundle.putInt("countryId", mRegionID);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected String getGaPageName() {
        return super.getGaPageName();
    }

    @Override
    protected void updateBasketBar() {
        // Returns early while the bar view is unbound or the fragment has no arguments.
        if (basketBarContainer == null || getArguments() == null) {
            return;
        }

        PoiModel poiModel = DineInBasketManager.getInstance().findPoiWithItems();
        if (poiModel != null) {
            // Builds the bolded label, for example name "Cafe" with district "Central" gives "Cafe
            // (Central)". Either part may be missing.
            String name = "";
            if (!TextUtils.isEmpty(poiModel.name)) {
                name = poiModel.name;
            }

            if (poiModel.district != null && !TextUtils.isEmpty(poiModel.district.getName())) {
                name += " (" + poiModel.district.getName() + ")";
            }

            String desc = getString(R.string.takeaway_listing_resume_order_bar, name);
            SpannableString spannable = new SpannableString(desc);
            // indexOf finds the first match in the formatted string. With an empty name the index
            // is 0 and the span has zero length.
            int startIndex = desc.indexOf(name);
            spannable.setSpan(new TextAppearanceSpan(getContext(), R.style.BGY15B), startIndex, startIndex + name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            viewBasketButton.setTextColor(getResources().getColor(R.color.o));
            basketInfoText.setText(spannable);
            basketBarContainer.setVisibility(View.VISIBLE);
            // refreshPoi reports back through a callback. A null result means the tap does
            // nothing.
            basketBarContainer.setOnClickListener(v -> DineInBasketManager.getInstance().refreshPoi(resumePoi -> {
                if (resumePoi != null) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }

                    // Any exception from building or sending the event is swallowed, for example
                    // when dineInInfo is null, so navigation still proceeds.
                    try {
                        AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.SelfOrder.getGaTagName(), GAActionNameEnum.SELFORDER.getGaTagName(), "POIID:" + resumePoi.poiId + "; CityID:" + mRegionID + ";Sr:" + getGaPageName() + "resume; Mode:" + resumePoi.dineInInfo.getModeForGA());
                    } catch (Exception e) {

                    }
                    Intent intent = new Intent(getContext(), Scan2OrderActivity.class);
                    intent.putExtra("isFromThemeListing", true);
                    intent.putExtras(Scan2OrderActivity.createArguments(resumePoi, 3));
                    // Starting from the activity rather than the fragment means the activity's
                    // onActivityResult receives code 1001.
                    activity.startActivityForResult(intent, 1001);
                }
            }));
        } else {
            // With no POI holding basket items, the bar is hidden.
            basketBarContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void openPoiOrder(PoiModel poiModel) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, Scan2OrderActivity.class);
        // Uses mode 3, the same value the resume-bar path passes.
        Bundle bundle = Scan2OrderActivity.createArguments(poiModel, 3);
        intent.putExtra("isFromThemeListing", true);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1001);
    }
}
