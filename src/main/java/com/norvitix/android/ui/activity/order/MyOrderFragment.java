/*
 * Builds the tabbed order-history screen, taking its tabs from the region's country configuration
 * and the opening tab from the arguments. initView finds the pager and tab bar, then calls
 * setupTabs. setupTabs looks up the CountryModel for mRegionID, creates one
 * MyTakeAwayOrderFragment per enabled order type and selects the tab that matches orderType. The
 * food-court theme gets a single takeaway tab with the tab bar hidden. loadData does nothing here,
 * because each page loads its own data.
 */
package com.norvitix.android.ui.activity.order;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.takeaway.themeListing.ThemeListingFoodCourtTypeFragment;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.activity.widget.NoScrollViewPager;

import java.util.ArrayList;


public class MyOrderFragment extends NorviTixSuperFragment {
    /**
     * Argument key for the tab index to open; it is overridden when orderType matches a tab that
     * was created.
     */
    public static final String KEY_CURRENT_ITEM = "CURRENT_ITEM";
    public static final int INDEX_ZERO = 0;
    public static final int INDEX_ONE = 1;
    private NoScrollViewPager viewPager;
    private CustomTabLayout tabLayout;

    @Override
    public void initView() {
        viewPager = rootView.findViewById(R.id.view_pager);
        viewPager.setScrollable(true);
        // Keeps up to two pages on each side alive, so all of up to three tabs stay created when
        // switching between them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        tabLayout.setCustomView(R.layout.bookmark_tab);

        setupTabs();

    }

    @Override
    public void loadData() {

    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_my_order;
    }

    private void setupTabs() {
        CountryModel countryModel = null;
        if (getContext() != null) {
            countryModel = RegionManager.getInstance(getContext()).getCountryModel(mRegionID);
        }
        // Without a country config, or before the fragment is attached, no adapter is set and the
        // pager stays empty.
        if (countryModel == null) {
            return;
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> tabNames = new ArrayList<>();

        String orderType = null;
        int currentItem = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With arguments but no orderType, the type defaults to Takeaway; with no arguments at
            // all, orderType stays null and currentItem stays 0.
            orderType = bundle.getString("orderType", MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.toString());
            currentItem = bundle.getInt(KEY_CURRENT_ITEM, INDEX_ZERO);
        }

        if (ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME.equals(orderType)) {
            MyTakeAwayOrderFragment fragment = MyTakeAwayOrderFragment.newInstance(MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal());
            fragments.add(fragment);
            tabNames.add(getString(R.string.myorder_title));
            if (MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.toString().equals(orderType)) {
                currentItem = fragments.indexOf(fragment);
            }
        } else {
            // Tabs are added in the order dine-in, takeaway, delivery, so a tab's index depends on
            // which are enabled; e.g. with dine-in off and the other two on, a Delivery orderType
            // selects index 1.
            if (isDineInEnabled(countryModel)) {
                MyTakeAwayOrderFragment fragment = MyTakeAwayOrderFragment.newInstance(MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.ordinal());
                fragments.add(fragment);
                tabNames.add(getString(R.string.myorder_subtitle_dinein));
                if (MyTakeAwayOrderFragment.OrderTypeEnum.Dinein.toString().equals(orderType)) {
                    // indexOf returns the position just added, which is fragments.size() - 1.
                    currentItem = fragments.indexOf(fragment);
                }
            }
            if (isTakeawayEnabled(countryModel)) {
                MyTakeAwayOrderFragment fragment = MyTakeAwayOrderFragment.newInstance(MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.ordinal());
                fragments.add(fragment);
                tabNames.add(getString(R.string.myorder_subtitle_takeaway));
                if (MyTakeAwayOrderFragment.OrderTypeEnum.Takeaway.toString().equals(orderType)) {
                    currentItem = fragments.indexOf(fragment);
                }
            }
            if (isDeliveryEnabled(countryModel)) {
                MyTakeAwayOrderFragment fragment = MyTakeAwayOrderFragment.newInstance(MyTakeAwayOrderFragment.OrderTypeEnum.Delivery.ordinal());
                fragments.add(fragment);
                if (MyTakeAwayOrderFragment.OrderTypeEnum.Delivery.toString().equals(orderType)) {
                    currentItem = fragments.indexOf(fragment);
                }
                // Here the tab name is added after the index check, and tabNames still stays
                // aligned with fragments.
                tabNames.add(getString(R.string.myorder_subtitle_delivery));
            }
        }
        MyOrderPagerAdapter adapter = new MyOrderPagerAdapter(getChildFragmentManager(), tabNames, fragments);
        viewPager.setAdapter(adapter);
        // currentItem from KEY_CURRENT_ITEM is applied unchanged when orderType matches no tab.
        viewPager.setCurrentItem(currentItem);
        tabLayout.setupWithViewPager(viewPager);

        if (ThemeListingFoodCourtTypeFragment.FOODCOURT_THEME.equals(orderType)) {
            getActivity().setTitle(R.string.myorder_title);
            tabLayout.setVisibility(View.GONE);
        } else {
            // The takeaway and delivery checks both read takeAwayConfig.myOrderEnabled, so the bar
            // shows exactly when that flag is set; dine-in alone leaves the bar hidden.
            if (isDeliveryEnabled(countryModel) || isTakeawayEnabled(countryModel)) {
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
            }
        }
    }

    private boolean isTakeawayEnabled(CountryModel countryModel) {
        return countryModel != null && countryModel.takeAwayConfig != null && countryModel.takeAwayConfig.myOrderEnabled;
    }

    private boolean isDeliveryEnabled(CountryModel countryModel) {
        return countryModel != null && countryModel.takeAwayConfig != null && countryModel.takeAwayConfig.myOrderEnabled;
    }

    private boolean isDineInEnabled(CountryModel countryModel) {
        return countryModel != null && countryModel.dineInConfig != null && countryModel.dineInConfig.myOrderEnabled;
    }
}
