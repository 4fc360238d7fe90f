/*
 * Forwards each IFilterSortStatus getter to a current status object that setStatus can replace, so
 * callers keep one context while the state behind it changes. getNextStatus only reports the
 * following state; the context moves to it only when that result is passed to setStatus.
 */
package com.norvitix.android.ui.activity.filter.sort;

import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

public class FilterSortStatusContext implements IFilterSortStatus {

    private IFilterSortStatus mStatus;

    FilterSortStatusContext(IFilterSortStatus status) {
        mStatus = status;
    }

    /**
     * Null is ignored and the current status is kept.
     */
    public void setStatus(IFilterSortStatus status) {
        if(status != null) {
            mStatus = status;
        }
    }

    @Override
    public int getTextStyle() {
        return mStatus.getTextStyle();
    }

    @Override
    public int getIconId() {
        return mStatus.getIconId();
    }

    @Override
    public int getStringId() {
        return mStatus.getStringId();
    }

    @Override
    public SearchSortModeEnum getSortType() {
        return mStatus.getSortType();
    }

    @Override
    public IFilterSortStatus getNextStatus() {
        return mStatus.getNextStatus();
    }
}
