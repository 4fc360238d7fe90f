/*
 * Extends a sort state with calls to advance it or reset it to a default.
 */
package com.norvitix.android.ui.activity.filter.sort;

public interface IFilterSortType extends IFilterSortStatus {
    void changeStatus();
    void setDefaultStatus();
}
