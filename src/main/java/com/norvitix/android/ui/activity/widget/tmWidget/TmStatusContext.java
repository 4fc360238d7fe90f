/*
 * Holds a time slot's current status and passes view binding, select and unselect to that status,
 * handing itself over so the status can act on it. A null status binds nothing and reports false.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import com.norvitix.android.network.models.TmTimeSlotModel;

public final class TmStatusContext {
    /**
     * Overwritten by the only constructor.
     */
    private ITmStatus mStatus = TmStatusEnum.UNSELECTED.getTmState();

    TmStatusContext(ITmStatus status) {
        mStatus = status;
    }

    public ITmStatus getStatus() {
        return mStatus;
    }

    public void setStatus(ITmStatus status) {
        mStatus = status;
    }

    void setTmItemView(TmTimeSlotModel timeSlotModel, TMHolder tmHolder, int cuisineType) {
        if (mStatus != null) {
            mStatus.setTmItemView(timeSlotModel, tmHolder, cuisineType);
        }
    }

    boolean select() {
        return mStatus != null && mStatus.select(this);
    }

    boolean unSelect() {
        return mStatus != null && mStatus.unSelect(this);
    }
}
