package com.norvitix.android.ui.activity.sr2;

import android.view.View;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.PoiModel;

import com.norvitix.android.manager.SettingManager;

/**
 * Handles the poi load. On failure it hides loading and shows a connection error with a retry.
 */
final class Sr2Fragment$3 implements IResponseHandler {
    final Sr2Fragment fragment;
    Sr2Fragment$3(Sr2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.norvitix.android.network.IResponseHandler
    public final void onFailure(int requestType, int statusCode, Exception exception, Object errorResponse) {
        if (this.fragment.isActive()) {
            Sr2Fragment.getParentActivity(this.fragment).showLoadingView(View.GONE);
            this.fragment.showConnectionError(requestType, new Sr2Fragment$3$5(this));
        }
    }

    @Override // com.norvitix.android.network.IResponseHandler
    public final void onSuccess(int requestType, int statusCode, byte[] buffer, Object successResponse) {
        // The reply must be non-null, because its fields are read below without a check.
        PoiModel poiModel = (PoiModel) successResponse;
        if (this.fragment.isActive()) {
            // The region id is recorded only when this value is zero or more. The write holds that
            // object's lock.
            if (NorviTixApplication.getInstance().settings().getTempRegionId() >= 0) {
                SettingManager request = NorviTixApplication.getInstance().settings();
                int regionId = poiModel.regionId;
                synchronized (request) {
                    request.setTempRegionId(regionId);
                }
            }
            // isBoosted is carried over from the old model, since the new model replaces it
            // wholesale and would otherwise bring its own flag.
            boolean bool = this.fragment.poiModel.isBoosted;
            this.fragment.poiModel = poiModel;
            this.fragment.poiModel.isBoosted = bool;
            this.fragment.isPaidAccount = this.fragment.poiModel.isPaidAccount;
            if (this.fragment.poiModel.isQueuingEnabled) {
                this.fragment.refreshQueuing();
            }
            if (this.fragment.poiModel.showJobButton) {
                this.fragment.setHasOptionsMenu(true);
            }
            // This runs last, after the model, paid-account flag, queue and options menu are set.
            Sr2Fragment.refreshContent(this.fragment);
        }
    }
}
