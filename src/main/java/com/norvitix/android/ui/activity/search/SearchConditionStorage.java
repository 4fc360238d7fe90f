/*
 * Holds one SearchConditionMemento that can be given at construction or set later and read back;
 * the no-argument constructor leaves it null until it is set.
 */
package com.norvitix.android.ui.activity.search;

public class SearchConditionStorage {

    private SearchConditionMemento mSearchConditionMemento;

    public SearchConditionStorage() {
    }

    public SearchConditionStorage(SearchConditionMemento searchConditionMemento) {
        mSearchConditionMemento = searchConditionMemento;
    }

    public SearchConditionMemento getSearchConditionMemento() {

        return mSearchConditionMemento;
    }

    public void setSearchConditionMemento(SearchConditionMemento searchConditionMemento) {

        mSearchConditionMemento = searchConditionMemento;
    }


}
