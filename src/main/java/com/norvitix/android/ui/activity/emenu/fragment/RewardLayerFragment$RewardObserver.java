package com.norvitix.android.ui.activity.emenu.fragment;

import android.view.View;
import android.view.ViewParent;

import com.norvitix.android.network.models.RewardListRewardResponse;

import unnamed.GeneratedAppGlideModule;
import unnamed.setDropDownBackgroundResource;

/**
 * Shows or hides the confirm bar as the selected reward changes.
 */
final class RewardLayerFragment$RewardObserver<T> implements setDropDownBackgroundResource {
    private final GeneratedAppGlideModule viewModel;
    private final RewardLayerFragment fragment;
    
    @Override
    public final void onChanged(final Object t) {
        final RewardListRewardResponse.RewardModel rewardModel = (RewardListRewardResponse.RewardModel)t;
        final View confirmButton = RewardLayerFragment.getConfirmButton(this.fragment);
        ViewParent parent;
        if (confirmButton != null) {
            parent = confirmButton.getParent();
        }
        else {
            parent = null;
        }
        final View view3;
        if (parent instanceof View) {
            view3 = (View)parent;
        }
        else {
            view3 = null;
        }
        // Until the show listener has added the confirm bar there is no parent, so the change is
        // dropped until the next value arrives.
        if (view3 != null) {
            // The confirm bar is visible only while a reward is selected
            view3.setVisibility(((rewardModel != null) ? 0 : 8));
            // The visibility is read back after the change: a shown bar posts 4 and a hidden one
            // posts 8.
            this.viewModel.IconCompatParcelizer.AudioAttributesCompatParcelizer(Integer.valueOf((view3.getVisibility() == 0) ? 4 : 8));
        }
    }
    
    RewardLayerFragment$RewardObserver(final GeneratedAppGlideModule viewModel, final RewardLayerFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }
}
