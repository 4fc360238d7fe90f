package com.norvitix.android.ui.activity.sr1.list;

import android.view.View;

import com.norvitix.android.ui.activity.coachmark.CoachMarkEnum;

import com.norvitix.android.ui.activity.coachmark.CoachMarkTask;

/**
 * Coach mark anchored on the filter button's parent. It applies only while that parent is visible.
 */
final class FilterBarFragment$3 extends CoachMarkTask {
    private FilterBarFragment fragment;

    FilterBarFragment$3(FilterBarFragment filterBarFragment, CoachMarkEnum coachMarkEnum, View view) {
        super(coachMarkEnum, view);
        this.fragment = filterBarFragment;
    }

    @Override
    public final boolean canExecute() {
        return ((View) this.fragment.filterTag.getParent()).getVisibility() == View.VISIBLE;
    }

    @Override
    public final int getPriority() {
        return 0;
    }
}
