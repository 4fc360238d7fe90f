package com.norvitix.android.ui.activity.sr1.list;

import com.norvitix.android.network.models.Sr1ListPoiModel;

import java.util.List;

/**
 * To group filter bar related data
 */
public class FilterBarData {
    //sr1 parameters
    int mSeat;
    String mTime;
    String mDate;
    int mTmPeriod;

    // all the filter menus
    List<Sr1ListPoiModel.FilterBarModel> filterBarOptions;

    // filter tags
    List<Sr1ListPoiModel.TagModel> mGuidedSearchTags;
    List<SearchTag> mSrcTag;
    boolean mIsFilterTagEnable;
    /**
     * Public, unlike the other fields, so it can be read outside this package.
     */
    public int mResultCount;

    // timepicker
    boolean mIsShowTimePicker;
    boolean mHadShowTimePicker;
}
