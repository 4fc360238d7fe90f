/*
 * Handles the reply to a review metadata request by storing the metadata on the fragment. When a
 * review is being edited, the metadata controls are filled, the review's pending id is copied, and
 * the review's values are applied. A failure shows a long network-unavailable toast.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.ReviewMetaDataRoot;

final class CreateReviewFragment$15 implements IResponseHandler {
    private CreateReviewFragment fragment;

    CreateReviewFragment$15(CreateReviewFragment o) {
        this.fragment = o;
    }

    @Override
    public final void onSuccess(int i, int i2, byte[] data, Object result) {
        ReviewMetaDataRoot reviewMetaDataRoot = (ReviewMetaDataRoot) result;
        // A reply that arrives after the fragment stops being active is ignored.
        if (!this.fragment.isActive()) {
            return;
        }
        this.fragment.metaData = reviewMetaDataRoot;
        // The order matters: metadata is populated first, and the pending id is set from the
        // review before applyReviewData runs. Without a loaded review, only the metadata is
        // stored.
        if (this.fragment.reviewModel != null) {
            CreateReviewFragment.populateMetaData(this.fragment);
            this.fragment.pendingReviewId = this.fragment.reviewModel.reviewPendingId;
            CreateReviewFragment.applyReviewData(this.fragment, this.fragment.reviewModel);
        }
    }

    @Override
    public final void onFailure(int i, int i2, Exception error, Object result) {
        if (!this.fragment.isActive()) {
            return;
        }
        Toast.makeText(this.fragment.context, R.string.empty_network_unavailable_title, Toast.LENGTH_LONG).show();
    }
}
