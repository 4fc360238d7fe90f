package com.norvitix.android.ui.activity.emenu.fragment;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;
import unnamed.GeneratedAppGlideModule;

/**
 * Configures the bottom sheet when the dialog is shown and forwards confirm-button clicks to the
 * reward model.
 */
class RewardLayerFragment$OnShowListener implements DialogInterface.OnShowListener, View.OnClickListener {

    private final RewardLayerFragment fragment;
    private final GeneratedAppGlideModule module;

    @Override
    public void onShow(
        final DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // A dialog that is not a BottomSheetDialog, or a sheet view that is not a FrameLayout,
        // leaves the sheet unchanged.
        final boolean isBottomSheetDialog = dialog instanceof BottomSheetDialog;
        Object o;
        if (isBottomSheetDialog) {
            o = dialog;
        }
        else {
            o = null;
        }
        final BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog)o;
        final View viewById;
        if (bottomSheetDialog2 != null) {
            viewById = bottomSheetDialog2.findViewById(com.norvitix.android.R.id.design_bottom_sheet);
        }
        else {
            viewById = null;
        }
        Object o3;
        if (viewById instanceof FrameLayout) {
            o3 = viewById;
        }
        else {
            o3 = null;
        }
        final FrameLayout frameLayout = (FrameLayout)o3;
        if (frameLayout != null) {
            final BottomSheetBehavior from = BottomSheetBehavior.from((View)frameLayout);
            Intrinsics.checkNotNullExpressionValue(from, "BottomSheetBehavior.from(frameLayout)");
            // With the sheet not hideable, and the slide callback added, it cannot be swiped away.
            from.setHideable(false);
            from.setBottomSheetCallback((BottomSheetBehavior.BottomSheetCallback)new RewardLayerFragment$SheetCallback(from));
            final Resources resources = this.fragment.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            // Unit 1 is dp. For example, 410 dp at density 2.625 gives 1076.25, which the cast
            // truncates to 1076 px.
            from.setPeekHeight((int)TypedValue.applyDimension(1, 410.0f, displayMetrics));
            // Colour 0 is fully transparent, so the sheet container draws no background of its
            // own.
            final Drawable background = new ColorDrawable(0);
            frameLayout.setBackground(background);
            final ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            Object o4;
            if (layoutParams instanceof CoordinatorLayout.read) {
                o4 = layoutParams;
            }
            else {
                o4 = null;
            }
            final CoordinatorLayout.read layoutParams2 = (CoordinatorLayout.read)o4;
            if (layoutParams2 != null) {
                layoutParams2.IconCompatParcelizer = 49;
                // Height -1 is MATCH_PARENT, so the sheet fills the coordinator's height.
                layoutParams2.height = -1;
                frameLayout.setLayoutParams((ViewGroup.LayoutParams)layoutParams2);
            }
            final BottomSheetDialog bottomSheetDialog5 = (BottomSheetDialog)(isBottomSheetDialog ? dialog : null);
            if (bottomSheetDialog5 != null) {
                final ViewGroup viewGroup = (ViewGroup)bottomSheetDialog5.findViewById(R.id.container);
                if (viewGroup != null) {
                    // Adds the confirm button bar at the bottom of the sheet container
                    final View confirmBtnContainer = LayoutInflater.from(((BottomSheetDialog)dialog).getContext()).inflate(com.norvitix.android.R.layout.reward_layer_confirm_bar, viewGroup, false);
                    // RewardObserver toggles this button's direct parent, so the button must stay
                    // a direct child of the inflated bar root.
                    RewardLayerFragment.setConfirmButton(this.fragment, confirmBtnContainer.findViewById(com.norvitix.android.R.id.reward_layer_confirm_button));
                    // Full width, with height wrapped to the content.
                    final FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(-1, -2);
                    layoutParams5.gravity = 80;
                    Intrinsics.checkNotNullExpressionValue(confirmBtnContainer, "confirmBtnContainer");
                    confirmBtnContainer.setLayoutParams((ViewGroup.LayoutParams)layoutParams5);
                    viewGroup.addView(confirmBtnContainer);
                    final View confirmButton3 = RewardLayerFragment.getConfirmButton(this.fragment);
                    if (confirmButton3 != null) {
                        confirmButton3.setOnClickListener((View.OnClickListener)this);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(final View v) {
        // Does nothing when the model is null or has no listener set.
        final GeneratedAppGlideModule rewardViewModel = this.module;
        if (rewardViewModel != null) {
            final View.OnClickListener onClickListener = rewardViewModel.MediaBrowserCompat$CustomActionResultReceiver;
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    }

    RewardLayerFragment$OnShowListener(RewardLayerFragment fragment, GeneratedAppGlideModule module) {
        this.fragment = fragment;
        this.module = module;
    }
}
