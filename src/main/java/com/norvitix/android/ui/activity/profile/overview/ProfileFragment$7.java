package com.norvitix.android.ui.activity.profile.overview;

import com.norvitix.android.network.IResponseHandler;

final class ProfileFragment$7 implements IResponseHandler {
    private ProfileFragment fragment;

    ProfileFragment$7(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    public final void onSuccess(int statusCode, int responseCode, byte[] responseBody, Object hint) {
        try {
            // On success the control is re-enabled only if the profile bean exists and the
            // fragment is active. Exceptions are swallowed.
            if (ProfileFragment.MediaBrowserCompat$MediaItem(this.fragment) != null && this.fragment.isActive()) {
                this.fragment.InspectableProperty$ValueType.setEnabled(true);
            }
        } catch (Exception e) {
        }
    }

    public final void onFailure(int statusCode, int responseCode, Exception extraCode, Object hint) {
        try {
            // On failure the control is re-enabled whenever the fragment is active.
            if (this.fragment.isActive()) {
                this.fragment.InspectableProperty$ValueType.setEnabled(true);
            }
        } catch (Exception e) {
        }
    }
}
