package com.norvitix.android.ui.activity.emenu.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

/**
 * Paired with setHideable(false), this keeps the sheet from being dragged down. onStateChanged
 * does nothing beyond its check.
 */
public final class RewardLayerFragment$SheetCallback extends BottomSheetBehavior.BottomSheetCallback
{
    private final BottomSheetBehavior behavior;

    @Override
    public void onStateChanged(
        final View bottomSheet, final int newState) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }

    @Override
    public void onSlide(
        final View bottomSheet, final float slideOffset) {
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, and it is reapplied on every slide
        // callback.
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        // Keeps the sheet expanded while it is dragged
        this.behavior.setState(3);
    }

    RewardLayerFragment$SheetCallback(final BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
