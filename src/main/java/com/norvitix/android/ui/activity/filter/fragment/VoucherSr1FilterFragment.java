/*
 * Adapts the base filter screen for voucher searches. It hides the price range, price label and
 * business-service rows, limits feature tags to one selection, and offers overall, discount,
 * publish time and distance sorting. Its own apply handler logs an analytics event, returns the
 * search keys and selected tags to the hosting activity through a result intent, and finishes it.
 * loadData goes straight to loadFilters, and the screen reports its own filter key, screen name
 * and analytics action.
 */
package com.norvitix.android.ui.activity.filter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.widget.rb.RangeBar;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.filter.sort.FilterDiscountSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterOverAllSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterMobilePublishTimeSortType;
import unnamed.SearchKeyUtils;
import com.norvitix.android.ui.activity.filter.sort.IFilterSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterDistanceSortType;

public class VoucherSr1FilterFragment extends FilterFragment {

    @Override
    protected List<IFilterSortType> getSortGroups() {
        // Indexes 0 to 3 are overall, discount, publish time and distance. There is no price sort,
        // so ConsumeAsc and ConsumeDesc fall to the default branch.
        List<IFilterSortType> list = new ArrayList<>();
        list.add(new FilterOverAllSortType());
        list.add(new FilterDiscountSortType());
        list.add(new FilterMobilePublishTimeSortType());
        list.add(new FilterDistanceSortType());
        String sortBy = SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "sortBy");
        if (TextUtils.equals(sortBy, SearchSortModeEnum.Overall.toString())) {
            list.get(0).changeStatus();
        } else if (TextUtils.equals(sortBy, SearchSortModeEnum.Discount.toString())) {
            list.get(1).changeStatus();
        } else if (TextUtils.equals(sortBy, SearchSortModeEnum.MobilePublishTime.toString())) {
            list.get(2).changeStatus();
        } else if (TextUtils.equals(sortBy, SearchSortModeEnum.Distance.toString())) {
            list.get(3).changeStatus();
        } else {
            String defaultSortBy = getDefaultSortBy();
            // A missing or unrecognised sortBy is replaced by the defaultSortBy search key. If
            // that value names none of the four modes, sortBy is still written and no entry is
            // marked.
            SearchKeyUtils.putSearchKey(getSearchKeys(), "sortBy", defaultSortBy, true, "");
            if (TextUtils.equals(defaultSortBy, SearchSortModeEnum.Overall.toString())) {
                list.get(0).changeStatus();
            } else if (TextUtils.equals(defaultSortBy, SearchSortModeEnum.Discount.toString())) {
                list.get(1).changeStatus();
            } else if (TextUtils.equals(defaultSortBy, SearchSortModeEnum.MobilePublishTime.toString())) {
                list.get(2).changeStatus();
            } else if (TextUtils.equals(defaultSortBy, SearchSortModeEnum.Distance.toString())) {
                list.get(3).changeStatus();
            }
        }


        return list;
    }

    @Override
    protected String getDefaultSortBy() {
        return SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "defaultSortBy");
    }

    @Override
    protected void setupViews() {
        // Set RangeBar visibility as gone
        View rangBarLayout = (View) ((RangeBar) rootView.findViewById(R.id.rangebar)).getParent();
        // Hiding the RangeBar's parent removes the whole price-range row, not only the bar.
        rangBarLayout.setVisibility(View.GONE);
        rootView.findViewById(R.id.price_label).setVisibility(View.GONE);
        bizServiceView.setVisibility(View.GONE);
        // This replaces any listener already on the apply button, so applying here ends the
        // activity with a result.
        rootView.findViewById(R.id.filter_apply_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GA
                try {
                    // Any exception while building or sending the event is caught and only logged,
                    // so the result below is still returned.
                    AnalyticsTracker.getInstance()
                            .trackEvent(
                                    getContext(),
                                    GAActionGroupEnum.VoucherRelated.getGaTagName(),
                                    GAActionNameEnum.VOUCHERFILTER.getGaTagName(),
                                    "CityID:" + mRegionID + "; sr:voucher_filter"
                                            + AnalyticsTracker.formatSearchKeys((Map) SearchKeyUtils.dispatch(
                                                    new Object[]{getSearchKeys()},
                                                    2101006937, -2101006930, (int) System.currentTimeMillis())));
                } catch (Exception e) {
                    Log.d(getClass().getSimpleName(), "error on GA");
                }
                // Create a new Intent instance for the relaunched activity
                Bundle bundle = new Bundle();
                // The intent targets the current activity's own class, and FLAG_ACTIVITY_CLEAR_TOP
                // is set on the intent handed back through setResult.
                Intent relaunchIntent = new Intent(getActivity(), getActivity().getClass());
                relaunchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The keys are copied into an ArrayList because putParcelableArrayList accepts
                // only that type.
                bundle.putParcelableArrayList("searchKey", new ArrayList<>(getSearchKeys()));
                // This cast sits outside the try, so a non-Serializable value from getSelectedItems
                // throws ClassCastException here.
                bundle.putSerializable("tag", (Serializable) getSelectedItems());
                relaunchIntent.putExtras(bundle);
                // Result code 2412 carries the "searchKey" and "tag" extras, and finish() then
                // closes the activity so the result is delivered.
                getActivity().setResult(2412, relaunchIntent);
                getActivity().finish();
            }
        });

        // Single-select tags
        if (featureList != null) {
            // This whole block is skipped when featureList is null.
            featureList.setMaxSelectCount(1);
            // Integer.MAX_VALUE removes the cap on how many tags are shown.
            featureList.setMaxShowCount(Integer.MAX_VALUE);
            // Existing child views are cleared before showAllConditions runs.
            featureList.removeAllViews();
            featureList.showAllConditions();
        }
    }

    @Override
    protected GAActionNameEnum getGaActionName() {
        return GAActionNameEnum.SEARCHCOUPONFILTER;
    }

    @Override
    protected String getScreenName() {
        return GAScreenNameEnum.VoucherId.getGaTagName();
    }

    @Override
    protected String getFilterKey() {
        // This key differs from the "sr1" key used by the nearby and normal screens.
        return "coupon";
    }

    @Override
    public void loadData() {
        // No condition request here: straight to loadFilters(), which the base runs after its request.
        loadFilters();
    }
}
