package com.norvitix.android.ui.activity.profile.overview;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.ActivitiesModel;

final class ProfileFragment$5 implements IResponseHandler {
    private ProfileFragment fragment;

    ProfileFragment$5(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    public final void onSuccess(int statusCode, int responseCode, byte[] responseBody, Object hint) {
        ActivitiesModel activitiesModel = (ActivitiesModel) hint;
        // Only a non-null model whose tag matches the fragment's current tag is applied.
        if (activitiesModel != null && this.fragment.PlaybackStateCompat$CustomAction.equals(activitiesModel.getTag())) {
            // access$5200 runs before access$5300 receives the model.
            ProfileFragment.access$5200(this.fragment);
            ProfileFragment.access$5300(this.fragment, activitiesModel);
        }
    }

    /**
     * Failure forwards the status code, the same as ProfileFragment$2 does.
     */
    public final void onFailure(int statusCode, int responseCode, Exception extraCode, Object hint) {
        ProfileFragment.access$5400(this.fragment, statusCode);
    }
}
