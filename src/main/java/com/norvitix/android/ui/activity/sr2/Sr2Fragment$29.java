package com.norvitix.android.ui.activity.sr2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;

/**
 * Loads bookmark categories. When at least one exists, it opens Sr2CategoryActivity for a result
 * under the given request code.
 */
final class Sr2Fragment$29 implements IResponseHandler {
    private Sr2Fragment fragment;
    private String title;
    private int requestCode;

    Sr2Fragment$29(Sr2Fragment fragment, String title, int requestCode) {
        this.fragment = fragment;
        this.title = title;
        this.requestCode = requestCode;
    }

    @Override // com.norvitix.android.network.IResponseHandler
    public final void onFailure(int requestType, int statusCode, Exception exception, Object errorResponse) {
        if (this.fragment.isActive()) {
            Toast.makeText(this.fragment.getActivity(), R.string.empty_network_unavailable_title, Toast.LENGTH_LONG).show();
            // The loading view is hidden on both outcomes, but only while the fragment is active.
            this.fragment.showLoadingView(View.GONE);
        }
    }

    @Override // com.norvitix.android.network.IResponseHandler
    public final void onSuccess(int requestType, int statusCode, byte[] errorResponse, Object successResponse) {
        PoiBookmarkCategoryRootModel poiBookmarkCategoryRootModel = (PoiBookmarkCategoryRootModel) successResponse;
        if (this.fragment.isActive()) {
            this.fragment.showLoadingView(View.GONE);
            // A null model, a null list or an empty list all end in a short "No categories" toast
            // with no navigation.
            if (poiBookmarkCategoryRootModel == null || poiBookmarkCategoryRootModel.getBookmarkCategories() == null || poiBookmarkCategoryRootModel.getBookmarkCategories().size() <= 0) {
                Toast.makeText(this.fragment.getActivity(), "No categories", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this.fragment.getActivity(), Sr2CategoryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("poiId", this.fragment.poiModel.poiId);
            bundle.putString("title", title);
            bundle.putParcelable("categories", poiBookmarkCategoryRootModel);
            intent.putExtras(bundle);
            // Started from the fragment, so the result comes back to the fragment's
            // onActivityResult with requestCode.
            this.fragment.startActivityForResult(intent, requestCode);
        }
    }
}
