/*
 * Handles the actions for a signed-out user. No method sends a request or calls its callback; each
 * opens the login screen through ActivityHelper.goToLogin when the fragment is present and active.
 * The notification count is SettingManager's public count.
 */
package com.norvitix.android.ui.activity.profile;

import com.norvitix.android.manager.SettingManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.network.models.LikePhotoModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

final class LogoutStatus implements IUserStatus {
    @Override
    public int getTotalNotificationCount() {
        return SettingManager.getPublicNotificationCount();
    }

    @Override
    public void like(NorviTixSuperFragment fragment, PhotoModel photoModel, IResponseHandler<LikePhotoModel> callback) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }
        // Liking passes a different login argument from the two follow actions, which share one.
        // The photo and callback are ignored.
        ActivityHelper.goToLogin(fragment, 2);
    }

    @Override
    public void follow(NorviTixSuperFragment fragment, UserProfileModel userProfileModel, IResponseHandler<FollowModel> callback, int regionId) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }
        ActivityHelper.goToLogin(fragment, 1);
    }

    @Override
    public void profileFollow(NorviTixSuperFragment fragment, ProfileBean userProfileModel, int regionId, IResponseHandler<FollowModel> callback) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }
        ActivityHelper.goToLogin(fragment, 1);
    }

}
