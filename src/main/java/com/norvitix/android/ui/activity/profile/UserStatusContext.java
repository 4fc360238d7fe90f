/*
 * Forwards notification counts, likes and follows to whichever IUserStatus is current, so swapping
 * the status with setStatus changes how each call behaves. The single enum instance starts with
 * the state that UserStatusEnum.LOGOUT.getUserState() returns. Every forwarding method passes its
 * arguments through unchanged.
 */
package com.norvitix.android.ui.activity.profile;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.network.models.LikePhotoModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

public enum UserStatusContext {

    INSTANCE;

    private IUserStatus mStatus;

    /**
     * Runs once, when the enum class initializes.
     */
    UserStatusContext() {
        mStatus = UserStatusEnum.LOGOUT.getUserState();

    }

    /**
     * Each later call on INSTANCE goes to the status set here; passing null makes every forwarding
     * method throw NullPointerException.
     */
    public void setStatus(IUserStatus status) {
        mStatus = status;
    }

    public int getTotalNotificationCount() {
        return mStatus.getTotalNotificationCount();
    }

    public void like(NorviTixSuperFragment fragment, PhotoModel photo, IResponseHandler<LikePhotoModel> handler) {
        mStatus.like(fragment, photo, handler);
    }

    public void follow(NorviTixSuperFragment fragment, UserProfileModel model, IResponseHandler<FollowModel> handler, int requestCode) {
        mStatus.follow(fragment, model, handler, requestCode);
    }

    public void profileFollow(NorviTixSuperFragment fragment, ProfileBean profileBean, int requestCode, IResponseHandler<FollowModel> handler) {
        mStatus.profileFollow(fragment, profileBean, requestCode, handler);
    }
}
