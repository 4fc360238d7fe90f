/*
 * Handles the reply to a recommended-dishes request. The result is stored on the fragment, and
 * when a review is already loaded the dishes are filled in straight away.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.view.View;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.RecommendedDishRoot;

final class CreateReviewFragment$14 implements IResponseHandler {
    private CreateReviewFragment fragment;

    CreateReviewFragment$14(CreateReviewFragment o) {
        this.fragment = o;
    }

    @Override
    public final void onSuccess(int i, int i2, byte[] data, Object result) {
        RecommendedDishRoot recommendedDishRoot = (RecommendedDishRoot) result;
        // A reply that arrives after the fragment stops being active is dropped, so nothing is
        // stored or shown.
        if (!this.fragment.isActive()) {
            return;
        }
        this.fragment.recommendedDishes = recommendedDishRoot;
        if (this.fragment.reviewModel != null) {
            CreateReviewFragment.populateRecommendedDishes(this.fragment);
        }
        // The loading view is hidden here only when no review is loaded. With a loaded review it
        // stays visible, and the failure path follows the same rule.
        if (this.fragment.reviewModel == null) {
            this.fragment.showLoadingView(View.GONE);
        }
    }

    @Override
    public final void onFailure(int i, int i2, Exception error, Object result) {
        if (this.fragment.isActive() && this.fragment.reviewModel == null) {
            this.fragment.showLoadingView(View.GONE);
        }
    }
}
