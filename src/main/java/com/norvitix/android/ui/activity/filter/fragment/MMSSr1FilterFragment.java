/*
 * Filter screen whose sort choices are score, an optional name group, price, bookmark count and
 * distance. `getSortGroups` builds that list and marks the group matching the `sortBy` search key.
 * When `sortBy` matches no known mode, it stores `defaultSortBy` as `sortBy` and marks the group
 * for that instead. `setupViews` only hides the district and landmark rows.
 */
package com.norvitix.android.ui.activity.filter.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.ui.activity.filter.sort.FilterScoreSortType;
import unnamed.SearchKeyUtils;
import com.norvitix.android.ui.activity.filter.sort.FilterBookmarkCountSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterDistanceSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterAZSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterPriceSortType;
import com.norvitix.android.ui.activity.filter.sort.IFilterSortType;

public class MMSSr1FilterFragment extends FilterFragment {
    @Override
    protected List<IFilterSortType> getSortGroups() {
        // False when the fragment has no arguments or lacks the `hasNameSort` flag. This is what
        // decides whether the name group is inserted at index 1.
        boolean hasNameSort = getArguments() != null && getArguments().getBoolean("hasNameSort");
        List<IFilterSortType> sortGroups = new ArrayList<>();
        sortGroups.add(new FilterScoreSortType());
        if (hasNameSort) {
            sortGroups.add(new FilterAZSortType());
        }
        sortGroups.add(new FilterPriceSortType());
        sortGroups.add(new FilterBookmarkCountSortType());
        sortGroups.add(new FilterDistanceSortType());

        // Indexes after the score group shift by one when the name group is present
        String mode = SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "sortBy");
        // Examples: BookmarkedDesc marks index 2 without the name group and 3 with it. Distance
        // marks index 3 or 4.
        if (TextUtils.equals(mode, SearchSortModeEnum.ORScoreDesc.toString())) {
            sortGroups.get(0).changeStatus();
        } else if (TextUtils.equals(mode, SearchSortModeEnum.NameAsc.toString())) {
            sortGroups.get(1).changeStatus();
        } else if (TextUtils.equals(mode, SearchSortModeEnum.ConsumeDesc.toString())) {
            sortGroups.get(hasNameSort ? 2 : 1).changeStatus();
        } else if (TextUtils.equals(mode, SearchSortModeEnum.ConsumeAsc.toString())) {
            // ConsumeAsc calls changeStatus() twice on the price group, while ConsumeDesc calls it once.
            // The call count is the only difference between the two modes.
            sortGroups.get(hasNameSort ? 2 : 1).changeStatus();
            sortGroups.get(hasNameSort ? 2 : 1).changeStatus();
        } else if (TextUtils.equals(mode, SearchSortModeEnum.BookmarkedDesc.toString())) {
            sortGroups.get(hasNameSort ? 3 : 2).changeStatus();
        } else if (TextUtils.equals(mode, SearchSortModeEnum.Distance.toString())) {
            sortGroups.get(hasNameSort ? 4 : 3).changeStatus();
        } else {
            // Reached when `sortBy` is absent or matches none of the listed modes.
            final String defaultValue = getDefaultSortBy();
            // The default is written as `sortBy` before marking. If the default itself matches no
            // mode, no group is marked, but the key is still written.
            SearchKeyUtils.putSearchKey(getSearchKeys(), "sortBy", defaultValue, true, "");
            if (TextUtils.equals(defaultValue, SearchSortModeEnum.ORScoreDesc.toString())) {
                sortGroups.get(0).changeStatus();
            } else if (TextUtils.equals(defaultValue, SearchSortModeEnum.NameAsc.toString())) {
                sortGroups.get(1).changeStatus();
            } else if (TextUtils.equals(defaultValue, SearchSortModeEnum.ConsumeDesc.toString())) {
                sortGroups.get(hasNameSort ? 2 : 1).changeStatus();
            } else if (TextUtils.equals(defaultValue, SearchSortModeEnum.ConsumeAsc.toString())) {
                sortGroups.get(hasNameSort ? 2 : 1).changeStatus();
                sortGroups.get(hasNameSort ? 2 : 1).changeStatus();
            } else if (TextUtils.equals(defaultValue, SearchSortModeEnum.BookmarkedDesc.toString())) {
                sortGroups.get(hasNameSort ? 3 : 2).changeStatus();
            } else if (TextUtils.equals(defaultValue, SearchSortModeEnum.Distance.toString())) {
                sortGroups.get(hasNameSort ? 4 : 3).changeStatus();
            }
        }
        return sortGroups;
    }

    @Override
    protected String getDefaultSortBy() {
        // Read from the same search-key set, under `defaultSortBy`.
        return SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "defaultSortBy");
    }

    @Override
    protected void setupViews() {
        final ViewGroup container = (ViewGroup) rootView.findViewById(R.id.container);
        container.findViewById(R.id.district).setVisibility(View.GONE);
        container.findViewById(R.id.landmark).setVisibility(View.GONE);
    }

    @Override
    protected GAActionNameEnum getGaActionName() {
        return GAActionNameEnum.SEARCHADVFILTER;
    }

    @Override
    protected String getScreenName() {
        // The screen name is built from the MMS tag, then landmarkId, then the MMSSR1 tag.
        return GAScreenNameEnum.MMS.getGaTagName() + this.landmarkId + GAScreenNameEnum.MMSSR1.getGaTagName();
    }

    @Override
    protected String getFilterKey() {
        // Filter key returned for this screen.
        return "mmsSr1";
    }
}
