package com.norvitix.android.ui.activity.sr1.list;

import android.view.View;

import com.norvitix.android.ui.activity.coachmark.CoachMarkEnum;

import com.norvitix.android.ui.activity.coachmark.CoachMarkTask;

/**
 * Coach mark anchored on the picker row. It applies only while TM is selected and the picker is
 * visible.
 */
final class FilterBarFragment$8 extends CoachMarkTask {
    private FilterBarFragment fragment;

    FilterBarFragment$8(FilterBarFragment filterBarFragment, CoachMarkEnum coachMarkEnum, View view) {
        super(coachMarkEnum, view);
        this.fragment = filterBarFragment;
    }

    @Override
    public final boolean canExecute() {
        return this.fragment.isTmSelected() && this.fragment.pickerView.getVisibility() == View.VISIBLE;
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
