package com.norvitix.android.ui.activity.sr2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.CountModel;

/**
 * Handles the count reply. The overlay path runs only for a positive count.
 */
final class Sr2Fragment$8 implements IResponseHandler {
    private Sr2Fragment fragment;
    private boolean enabled;

    Sr2Fragment$8(Sr2Fragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override // com.norvitix.android.network.IResponseHandler
    public final void onFailure(int requestType, int statusCode, Exception exception, Object errorResponse) {
    }

    @Override // com.norvitix.android.network.IResponseHandler
    public final void onSuccess(int requesType, int statusCode, byte[] buffer, Object successResponse) {
        CountModel countModel = (CountModel) successResponse;
        if (this.fragment.isActive() && countModel != null) {
            if (countModel.count > 0) {
                // Below API 23 no overlay grant is needed. From 23 on, without it the user goes to
                // this package's overlay settings and the method returns early. 5455 comes back as
                // the request code.
                if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this.fragment.getActivity())) {
                    ((Sr2Activity) this.fragment.getActivity()).showChatHead(this.enabled);
                } else {
                    this.fragment.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + this.fragment.getActivity().getPackageName())), 5455);
                    return;
                }
            }
            this.fragment.getActivity();
            Sr2Activity.write();
        }
    }
}
