package com.norvitix.android.ui.activity.profile.overview;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.UserProfileModel;

import unnamed.AppEventsManager$1$1;

public final class ProfileFragment$2 implements IResponseHandler {
    public final ProfileFragment this$0;

    ProfileFragment$2(ProfileFragment profileFragment) {
        this.this$0 = profileFragment;
    }

    public final void onSuccess(int statusCode, int responseCode, byte[] responseBody, Object hint) {
        UserProfileModel userProfileModel = (UserProfileModel) hint;
        // A reply is applied only if its tag equals the fragment's current
        // PlaybackStateCompat$CustomAction. Null models, untagged models and models with other
        // tags are dropped.
        if (userProfileModel != null && userProfileModel.getTag() != null &&
                this$0.PlaybackStateCompat$CustomAction.equals(userProfileModel.getTag())) {
            ProfileFragment.MediaBrowserCompat$SearchResultReceiver(this.this$0);
            if (ProfileFragment.MediaMetadataCompat(this.this$0) != null) {
                // Work on the profile model runs on a new thread, and only when
                // MediaMetadataCompat returns non-null.
                new Thread(new AppEventsManager$1$1(this, userProfileModel)).start();
            }
        }
    }

    /**
     * Failure forwards the status code, the same as ProfileFragment$5 does.
     */
    public final void onFailure(int statusCode, int responseCode, Exception extraCode, Object hint) {
        ProfileFragment.access$5400(this.this$0, statusCode);
    }
}
