package com.norvitix.android.ui.activity.emenu.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import unnamed.ByteStreams$1;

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
        ByteStreams$1.AudioAttributesCompatParcelizer(bottomSheet, "bottomSheet");
    }

    @Override
    public void onSlide(
        final View bottomSheet, final float slideOffset) {
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, and it is reapplied on every slide
        // callback.
        ByteStreams$1.AudioAttributesCompatParcelizer(bottomSheet, "bottomSheet");
        // Keeps the sheet expanded while it is dragged
        this.behavior.setState(3);
    }

    RewardLayerFragment$SheetCallback(final BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
