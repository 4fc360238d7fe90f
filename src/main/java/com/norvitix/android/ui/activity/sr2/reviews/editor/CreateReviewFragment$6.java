/*
 * Handles the reply to loading an existing review. The model is stored on the fragment, image tags
 * in its body are normalised, and the fragment then binds the review's fields and refreshes its
 * photos. A failure dismisses the loading dialog, hides the loading view and shows a long
 * network-unavailable toast.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.view.View;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.ReviewModel;

import unnamed.badPositionIndexes;
import unnamed.StringUtils;

final class CreateReviewFragment$6 implements IResponseHandler {
    private CreateReviewFragment fragment;

    CreateReviewFragment$6(CreateReviewFragment o) {
        this.fragment = o;
    }

    @Override
    public final void onSuccess(int i, int i2, byte[] data, Object result) {
        ReviewModel reviewModel = (ReviewModel) result;
        // A reply that arrives after the fragment stops being active is dropped, and the model is
        // not stored.
        if (!this.fragment.isActive()) {
            return;
        }
        CreateReviewFragment createReviewFragment = this.fragment;
        createReviewFragment.reviewModel = reviewModel;
        if (!StringUtils.isEmpty(createReviewFragment.reviewModel.body)) {
            // Normalise image tags so each starts on its own line
            createReviewFragment.reviewModel.body = createReviewFragment.reviewModel.body.replace("\n[IMG:", "[IMG:");
            // This takes two passes: first any newline directly before a tag is removed, then
            // every tag gets exactly one newline in front. Example: "a\n[IMG:1]b[IMG:2]" becomes
            // "a\n[IMG:1]b\n[IMG:2]". A body that starts with a tag gains a leading newline.
            createReviewFragment.reviewModel.body = createReviewFragment.reviewModel.body.replace("[IMG:", "\n[IMG:");
        }
        // Fields are bound before photos are refreshed, and both use the normalised body.
        CreateReviewFragment.bindReviewFields(createReviewFragment);
        CreateReviewFragment.refreshPhotos(this.fragment);
    }

    @Override
    public final void onFailure(int i, int i2, Exception error, Object result) {
        if (!this.fragment.isActive()) {
            return;
        }
        this.fragment.dismissLoadingDialog();
        this.fragment.showLoadingView(View.GONE);
        Toast.makeText(this.fragment.context, R.string.empty_network_unavailable_title, Toast.LENGTH_LONG).show();
    }
}
