/*
 * Each constant holds one shared `ITmStatus` object, so contexts in the same state share it and
 * can be compared by identity.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

enum TmStatusEnum {
    SELECTED(new SelectedStatus()),
    UNSELECTED(new UnSelectedStatus()),
    SOLD_OUT(new SoldOutStatus()),
    MORE(new MoreStatus()),
    BOOK_NOW(new BookNowStatus());
    private ITmStatus mImState;

    TmStatusEnum(ITmStatus imState) {
        mImState = imState;
    }

    ITmStatus getTmState() {
        return mImState;
    }
}
