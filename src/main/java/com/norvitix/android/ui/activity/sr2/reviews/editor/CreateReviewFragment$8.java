/*
 * Handles the reply to a review content validation request. On a 200 reply with no errors object,
 * or with errors naming neither title nor body, it clears shown errors. It then either goes to
 * review detail or updates the pending review. A title or body error instead shows the first
 * message beside that field and stops there. A failure hides the loading view and shows a message
 * chosen by the status code.
 */
package com.norvitix.android.ui.activity.sr2.reviews.editor;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.ValidateReviewContentModel;

import unnamed.badPositionIndexes;
import unnamed.StringUtils;

final class CreateReviewFragment$8 implements IResponseHandler {
    private CreateReviewFragment fragment;

    CreateReviewFragment$8(CreateReviewFragment o) {
        this.fragment = o;
    }

    @Override
    public final void onSuccess(int i, int i2, byte[] data, Object result) {
        ValidateReviewContentModel validateReviewContentModel = (ValidateReviewContentModel) result;
        if (!this.fragment.isActive()) {
            return;
        }
        this.fragment.showLoadingView(View.GONE);
        // The loading view is hidden first. Any success code other than 200 then stops silently.
        if (i != 200) {
            return;
        }
        boolean hasTitleError = true;
        boolean hasBodyError = false;
        // A null model or a null errors object counts as a pass.
        if (validateReviewContentModel == null || validateReviewContentModel.errors == null) {
            CreateReviewFragment.clearErrors(this.fragment);
            // A pendingReviewId of 0 leads to navigateToReviewDetail, and any other id leads to
            // updateReview.
            if (this.fragment.pendingReviewId == 0) {
                CreateReviewFragment.navigateToReviewDetail(this.fragment);
                return;
            } else {
                CreateReviewFragment.updateReview(this.fragment);
                return;
            }
        }
        // Only the first title message is shown. A null list, an empty list or an empty first
        // entry counts as no title error.
        if (validateReviewContentModel.errors.title == null || validateReviewContentModel.errors.title.isEmpty() || StringUtils.isEmpty(validateReviewContentModel.errors.title.get(0))) {
            hasTitleError = false;
        } else {
            this.fragment.rootView.findViewById(R.id.title_empty_layout).setVisibility(View.VISIBLE);
            ((TextView) this.fragment.rootView.findViewById(R.id.title_error_text)).setText(validateReviewContentModel.errors.title.get(0));
        }
        // The body check runs even when the title has already failed, so both errors can show at
        // once.
        if (validateReviewContentModel.errors.body != null && !validateReviewContentModel.errors.body.isEmpty() && !StringUtils.isEmpty(validateReviewContentModel.errors.body.get(0))) {
            this.fragment.rootView.findViewById(R.id.content_empty_layout).setVisibility(View.VISIBLE);
            ((TextView) this.fragment.rootView.findViewById(R.id.content_error_text)).setText(validateReviewContentModel.errors.body.get(0));
            hasBodyError = true;
        }
        // Only continue when neither the title nor the body was rejected
        if (hasTitleError || hasBodyError) {
            return;
        }
        // Reached when an errors object exists but holds no message for either field. It takes the
        // same branch as the no-errors case.
        CreateReviewFragment.clearErrors(this.fragment);
        if (this.fragment.pendingReviewId == 0) {
            CreateReviewFragment.navigateToReviewDetail(this.fragment);
        } else {
            CreateReviewFragment.updateReview(this.fragment);
        }
    }

    @Override
    public final void onFailure(int i, int i2, Exception error, Object result) {
        String message;
        if (!this.fragment.isActive()) {
            return;
        }
        this.fragment.showLoadingView(View.GONE);
        Object[] objArr = {Integer.valueOf(i)};
        this.fragment.getString(R.string.empty_api_error_message, objArr);
        // Example: -1 gives the network-unavailable message and 504 the timeout message. Any other
        // code, such as 500, is formatted into the generic API error template.
        if (i == -1) {
            message = this.fragment.getString(R.string.empty_network_unavailable_message);
        } else if (i != 504) {
            message = this.fragment.getString(R.string.empty_api_error_message, objArr);
        } else {
            message = this.fragment.getString(R.string.alert_request_timeout);
        }
        this.fragment.showApiErrorMsg(message);
    }
}
