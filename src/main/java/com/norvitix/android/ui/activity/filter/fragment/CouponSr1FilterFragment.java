/*
 * Coupon filter screen that hides the price range and business-service views and returns the
 * chosen search keys and tags to the calling activity. The sort groups depend on the
 * "bookmarkedOnly" search key: bookmark time is offered first only when it is "true", and
 * getDefaultSortBy picks the default to match. The group matching "sortBy" is highlighted, or the
 * default is written back and the first group highlighted. The apply button packs the search keys
 * and selected tags into an intent, sets result code 2412 and finishes the activity.
 */
package com.norvitix.android.ui.activity.filter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.widget.rb.RangeBar;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.ui.activity.filter.sort.FilterExpiredDateSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterMobilePublishTimeSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterDistanceSortType;
import unnamed.SearchKeyUtils;
import com.norvitix.android.ui.activity.filter.sort.FilterBookmarkTimeSortType;
import com.norvitix.android.ui.activity.filter.sort.IFilterSortType;

public class CouponSr1FilterFragment extends FilterFragment {

    @Override
    public void loadData() {
        // Data loading here is only the base class's loadFilters.
        loadFilters();
    }

    @Override
    protected List<IFilterSortType> getSortGroups() {
        List<IFilterSortType> sortItems = new ArrayList<>();

        // FilterBookmarkTimeSortType is added only when bookmarkedOnly is "true", which shifts every
        // other group down by one index.
        final String bookmarkedOnly = SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "bookmarkedOnly");
        if (TextUtils.equals(bookmarkedOnly, String.valueOf(true))) {
            //only display for bookmarked
            sortItems.add(new FilterBookmarkTimeSortType());
        }
        sortItems.add(new FilterMobilePublishTimeSortType());
        sortItems.add(new FilterExpiredDateSortType());
        sortItems.add(new FilterDistanceSortType());

        String sortMode = SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "sortBy");

        // Example: with sortBy ExpiredDate, index 2 is highlighted when bookmarkedOnly is "true"
        // and index 1 otherwise, because of the extra first group.
        if (TextUtils.equals(bookmarkedOnly, String.valueOf(true))) {
            //init selected option
            if (TextUtils.equals(sortMode, SearchSortModeEnum.BookmarkTimeDesc.toString())) {
                sortItems.get(0).changeStatus();
            } else if (TextUtils.equals(sortMode, SearchSortModeEnum.MobilePublishTime.toString())) {
                sortItems.get(1).changeStatus();
            } else if (TextUtils.equals(sortMode, SearchSortModeEnum.ExpiredDate.toString())) {
                sortItems.get(2).changeStatus();
            } else if (TextUtils.equals(sortMode, SearchSortModeEnum.Distance.toString())) {
                sortItems.get(3).changeStatus();
            } else {
                // The default here is BookmarkTimeDesc, which is the group at index 0 in this
                // branch.
                SearchKeyUtils.putSearchKey(getSearchKeys(), "sortBy", getDefaultSortBy(), true, "");
                sortItems.get(0).changeStatus();
            }
        } else {
            if (TextUtils.equals(sortMode, SearchSortModeEnum.MobilePublishTime.toString())) {
                sortItems.get(0).changeStatus();
            } else if (TextUtils.equals(sortMode, SearchSortModeEnum.ExpiredDate.toString())) {
                sortItems.get(1).changeStatus();
            } else if (TextUtils.equals(sortMode, SearchSortModeEnum.Distance.toString())) {
                sortItems.get(2).changeStatus();
            } else {
                // The default here is MobilePublishTime, which is the first group when bookmark
                // time is absent.
                SearchKeyUtils.putSearchKey(getSearchKeys(), "sortBy", getDefaultSortBy(), true, "");
                sortItems.get(0).changeStatus();
            }
        }

        return sortItems;
    }

    @Override
    protected String getDefaultSortBy() {
        final String bookmarkedOnly = SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "bookmarkedOnly");

        // This must agree with the fallback branches in getSortGroups, which always apply index 0.
        return TextUtils.equals(bookmarkedOnly, String.valueOf(true)) ? SearchSortModeEnum.BookmarkTimeDesc.toString() : SearchSortModeEnum.MobilePublishTime.toString();
    }

    @Override
    protected void setupViews() {

        final RangeBar rangeBar = rootView.findViewById(R.id.rangebar);
        ((View) rangeBar.getParent()).setVisibility(View.GONE);

        rootView.findViewById(R.id.price_label).setVisibility(View.GONE);
        // bizServiceView comes from the base class and has no use on the coupon screen.
        bizServiceView.setVisibility(View.GONE);

        //apply button click
        rootView.findViewById(R.id.filter_apply_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();
                Intent intent = new Intent(getActivity(), getActivity().getClass());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // The search keys are copied into a new ArrayList because putParcelableArrayList
                // takes that type.
                data.putParcelableArrayList("searchKey", new ArrayList<>(getSearchKeys()));
                // The selected tags travel as one Serializable extra under "tag", next to the
                // search keys under "searchKey".
                data.putSerializable("tag", (Serializable) getSelectedItems());

                intent.putExtras(data);
                // The caller tells an applied filter apart from a back press by result code 2412.
                getActivity().setResult(2412, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected String getScreenName() {
        return GAScreenNameEnum.CouponFilter.getGaTagName();
    }

    @Override
    protected GAActionNameEnum getGaActionName() {
        return GAActionNameEnum.SEARCHCOUPONFILTER;
    }

    @Override
    protected String getFilterKey() {
        return "coupon";
    }
}
