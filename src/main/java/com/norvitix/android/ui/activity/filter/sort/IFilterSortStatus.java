/*
 * Declares what one sort state supplies: text style, icon and string ids, sort mode, and the state
 * that follows it.
 */
package com.norvitix.android.ui.activity.filter.sort;

import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

public interface IFilterSortStatus {
    int getTextStyle();
    int getIconId();
    int getStringId();
    SearchSortModeEnum getSortType();
    IFilterSortStatus getNextStatus();
}
