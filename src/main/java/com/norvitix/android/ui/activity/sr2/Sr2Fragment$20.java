package com.norvitix.android.ui.activity.sr2;

import android.content.Intent;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;

/**
 * Bookmark request handler. A non-null message replaces the default bookmarked title and is shown
 * as a long toast instead.
 */
final class Sr2Fragment$20 implements IResponseHandler {
    private Sr2Fragment fragment;
    private String message;
    Sr2Fragment$20(Sr2Fragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override // com.norvitix.android.network.IResponseHandler
    public final void onFailure(int requestType, int statusCode, Exception e, Object errorResponse) {
        if (this.fragment.isActive()) {
            // Both outcomes go through access$8200, with false here and true on success.
            Sr2Fragment.setBookmarkSelected(this.fragment, false);
        }
    }

    @Override // com.norvitix.android.network.IResponseHandler
    public final void onSuccess(int requestType, int statusCode, byte[] errorResponse, Object successResponse) {
        if (this.fragment.isActive()) {
            Sr2Fragment.setBookmarkSelected(this.fragment, true);
            this.fragment.poiModel.isBookmarked = true;
            Sr2Activity sr2Activity = (Sr2Activity) this.fragment.getActivity();
            // Result code 1, with an intent aimed at Sr1ListActivity, is what the caller receives
            // when this activity finishes.
            sr2Activity.setResultCode(1);
            sr2Activity.setResult(1, new Intent(sr2Activity, Sr1ListActivity.class));
            if (this.message == null) {
                Sr2Fragment.showRecommendationToast(this.fragment, this.fragment.getString(R.string.title_bookmarked));
            } else {
                Toast.makeText(this.fragment.getActivity(), this.message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
