/*
 * Configures the standard sr1 filter screen with the base layout unchanged and four sort entries:
 * score, bookmark count, price and distance. getSortGroups marks the entry named by the "sortBy"
 * search key. When that key is missing or unrecognised, it copies the "defaultSortBy" search key
 * into sortBy and marks the entry that value names.
 */
package com.norvitix.android.ui.activity.filter.fragment;

import android.text.TextUtils;

import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.List;

import com.norvitix.android.ui.activity.filter.sort.FilterBookmarkCountSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterDistanceSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterPriceSortType;
import com.norvitix.android.ui.activity.filter.sort.FilterScoreSortType;
import unnamed.SearchKeyUtils;
import com.norvitix.android.ui.activity.filter.sort.IFilterSortType;

public class NormalSr1FilterFragment extends FilterFragment {

    /**
     * No extra views are added here, so the base filter layout is used as it is.
     */
    @Override
    protected void setupViews() {
    }

    @Override
    protected List<IFilterSortType> getSortGroups() {
        // Indexes 0 to 3 are score, bookmark count, price and distance, and the branches below
        // select by index.
        List<IFilterSortType> list = new ArrayList<>();
        list.add(new FilterScoreSortType());
        list.add(new FilterBookmarkCountSortType());
        list.add(new FilterPriceSortType());
        list.add(new FilterDistanceSortType());
        String sortBy = SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "sortBy");
        if (TextUtils.equals(sortBy, SearchSortModeEnum.ORScoreDesc.toString())) {
            list.get(0).changeStatus();
        } else if (TextUtils.equals(sortBy, SearchSortModeEnum.BookmarkedDesc.toString())) {
            list.get(1).changeStatus();
        } else if (TextUtils.equals(sortBy, SearchSortModeEnum.ConsumeDesc.toString())) {
            list.get(2).changeStatus();
        } else if (TextUtils.equals(sortBy, SearchSortModeEnum.ConsumeAsc.toString())) {
            // The price entry gets one changeStatus call for ConsumeDesc and two for ConsumeAsc.
            list.get(2).changeStatus();
            list.get(2).changeStatus();
        } else if (TextUtils.equals(sortBy, SearchSortModeEnum.Distance.toString())) {
            list.get(3).changeStatus();
        } else {
            String defaultSortby = getDefaultSortBy();
            // sortBy is written even when defaultSortBy is absent or names none of the five modes.
            // In that case no entry is marked.
            SearchKeyUtils.putSearchKey(getSearchKeys(), "sortBy", defaultSortby, true, "");
            if (TextUtils.equals(defaultSortby, SearchSortModeEnum.ORScoreDesc.toString())) {
                list.get(0).changeStatus();
            } else if (TextUtils.equals(defaultSortby, SearchSortModeEnum.BookmarkedDesc.toString())) {
                list.get(1).changeStatus();
            } else if (TextUtils.equals(defaultSortby, SearchSortModeEnum.ConsumeDesc.toString())) {
                list.get(2).changeStatus();
            } else if (TextUtils.equals(defaultSortby, SearchSortModeEnum.ConsumeAsc.toString())) {
                list.get(2).changeStatus();
                list.get(2).changeStatus();
            } else if (TextUtils.equals(defaultSortby, SearchSortModeEnum.Distance.toString())) {
                list.get(3).changeStatus();
            }
        }

        return list;
    }

    @Override
    protected String getDefaultSortBy() {
        // The value is read from the search keys rather than fixed, so unlike the nearby screen
        // the fallback sort depends on what was put into those keys.
        return SearchKeyUtils.getSearchKeyValue(getSearchKeys(), "defaultSortBy");
    }

    @Override
    protected GAActionNameEnum getGaActionName() {
        return GAActionNameEnum.SEARCHADVFILTER;
    }

    @Override
    protected String getFilterKey() {
        return "sr1";
    }
}
