/*
 * Base for one coach mark: binds a CoachMarkEnum entry to the view the bubble points at, exposes
 * the entry's key, margin and string id, and leaves readiness and priority to subclasses.
 */
package com.norvitix.android.ui.activity.coachmark;

import android.view.View;

public abstract class CoachMarkTask implements Comparable<CoachMarkTask> {

    private CoachMarkEnum mCoachMarkEnum;
    private View mTarget;

    public CoachMarkTask(final CoachMarkEnum coachMarkEnum, final View target) {
        mCoachMarkEnum = coachMarkEnum;
        mTarget = target;
    }

    public String getKey() {
        return mCoachMarkEnum.mKey;
    }

    public View getTarget() {
        return mTarget;
    }

    public int getMargin() {
        return mCoachMarkEnum.mMargin;
    }

    public int getStringId() {
        return mCoachMarkEnum.mStringId;
    }

    public abstract boolean canExecute();

    public abstract int getPriority();

    @Override
    public int compareTo(CoachMarkTask another) {
        // Higher priority sorts first: priorities 5 and 2 give 2 - 5 = -3, so the task with 5
        // comes first.
        return (another.getPriority() - this.getPriority());
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof CoachMarkTask) && (((CoachMarkTask) obj).mCoachMarkEnum == mCoachMarkEnum);
    }
}
