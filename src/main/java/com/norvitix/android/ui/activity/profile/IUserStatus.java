/*
 * Declares the actions whose behaviour depends on whether the user is signed in: the notification
 * count, liking a photo, and following from a list or a profile page. LoginStatus sends the
 * requests, while LogoutStatus opens login instead. follow takes the callback before regionId, but
 * profileFollow takes regionId first.
 */
package com.norvitix.android.ui.activity.profile;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.network.models.LikePhotoModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

public interface IUserStatus {
    int getTotalNotificationCount();

    void like(NorviTixSuperFragment fragment, PhotoModel photoModel, IResponseHandler<LikePhotoModel> callback);

    void follow(NorviTixSuperFragment fragment, UserProfileModel userProfileModel, IResponseHandler<FollowModel> callback, int regionId);

    void profileFollow(NorviTixSuperFragment fragment, ProfileBean userProfileModel, int regionId, IResponseHandler<FollowModel> callback);
}
