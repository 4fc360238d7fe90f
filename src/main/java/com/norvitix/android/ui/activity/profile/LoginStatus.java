/*
 * Carries out like, follow and profile follow for a signed-in user and logs an analytics event for
 * each. Likes go through MediaManager, list follows through FollowManager, and profile follows
 * through the ProfileBean itself. Each action first checks that the fragment is present and
 * active. If it is not, the action returns silently, so no request is made and the callback is
 * never invoked. The notification count is SettingManager's total count.
 */
package com.norvitix.android.ui.activity.profile;

import android.view.View;

import com.norvitix.android.manager.SettingManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FollowManager;
import com.norvitix.android.network.manager.MediaManager;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.network.models.LikePhotoModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.newsfeed.findfriends.FindFriendsActivity;
import com.norvitix.android.ui.activity.newsfeed.findfriends.FindFriendsFragment;
import com.norvitix.android.ui.activity.newsfeed.like.LikeUserListFragment;
import com.norvitix.android.ui.activity.profile.follow.FollowFragment;

import unnamed.AnalyticsTracker;
import com.norvitix.android.network.LoggerUtil;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

final class LoginStatus implements IUserStatus {

    /**
     * Passed as the tag on every FollowManager call, whichever screen started the follow.
     */
    private static final String TAG = FollowFragment.class.getName();

    @Override
    public int getTotalNotificationCount() {
        return SettingManager.getTotalNotificationCount();
    }

    @Override
    public void like(NorviTixSuperFragment fragment, PhotoModel photoModel, IResponseHandler<LikePhotoModel> callback) {
        // A null photo or null callback also aborts here, before any request.
        if (fragment == null || !fragment.isActive() || photoModel == null || callback == null) {
            return;
        }

        // The photo's current isLiked flag picks the direction: an unliked photo gets likePhoto
        // and a liked one unlikePhoto, both with the photo's own region id.
        if (!photoModel.isLiked) {
            MediaManager.getInstance().likePhoto(photoModel.photoId, photoModel.regionId, callback);
        } else {
            MediaManager.getInstance().unlikePhoto(photoModel.photoId, photoModel.regionId, callback);
        }

        String eventValue = "";
        // Logged as soon as the request is issued, not when the callback reports a result, and
        // with the same action name for like and unlike.
        AnalyticsTracker.getInstance().trackEvent(fragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERLIKEPHOTO.getGaTagName(), eventValue);
    }

    @Override
    public void follow(NorviTixSuperFragment fragment, UserProfileModel userProfileModel, IResponseHandler<FollowModel> callback, int regionId) {
        if (fragment == null || !fragment.isActive() || userProfileModel == null || callback == null) {
            return;
        }

        // This single flag picks both the request and the analytics action below: true sends
        // follow and logs USERFOLLOW, false sends unFollow and logs USERUNFOLLOW.
        boolean isFollow = userProfileModel.isFollowed();
        if (isFollow) {
            FollowManager.getInstance().follow(regionId, userProfileModel.getSsoUserId(), callback, TAG);
        } else {
            FollowManager.getInstance().unFollow(regionId, userProfileModel.getSsoUserId(), callback, TAG);
        }

        String sr;
        // Source label for the event. A FindFriendsFragment with an attached activity gives
        // SuggUsers at tab position 0 and fbUsers at any other position. A LikeUserListFragment
        // gives LikeList, and anything else gives Follower or Following from isFollower(). The
        // cast assumes FindFriendsActivity hosts every FindFriendsFragment.
        if (fragment.getActivity() != null && fragment instanceof FindFriendsFragment) {
            FindFriendsActivity activity = (FindFriendsActivity) fragment.getActivity();
            if (activity.getCurrentPosition() == 0) {
                sr = "SuggUsers";
            } else {
                sr = "fbUsers";
            }

        } else if (fragment instanceof LikeUserListFragment) {
            sr = "LikeList";
        } else {
            sr = userProfileModel.isFollower() ? "Follower" : "Following";
        }

        // The city comes from the user model, not the regionId argument: a model with region 3
        // followed from a LikeUserListFragment logs CityID:3;Sr:LikeList.
        AnalyticsTracker.getInstance().trackEvent(fragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), isFollow ? GAActionNameEnum.USERFOLLOW.getGaTagName() : GAActionNameEnum.USERUNFOLLOW.getGaTagName(), "CityID:" + userProfileModel.getRegionId() + ";Sr:" + sr);
    }

    @Override
    public void profileFollow(final NorviTixSuperFragment fragment, final ProfileBean userProfileModel, int regionId, IResponseHandler<FollowModel> callback) {
        if (fragment == null || !fragment.isActive() || userProfileModel == null) {
            return;
        }

        // The edit bio handler is attached even when the callback is null, and a failure here is
        // only logged, so the follow step still runs.
        try {
            userProfileModel.goToEditBio(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityHelper.goToEditBio(fragment, userProfileModel.getAbout());
                }
            });
        } catch (Exception e) {
            LoggerUtil.log("can not edit bio in public profile");
        }

        if (callback != null) {
            // Here the flag is negated. An unfollowed profile makes isFollow true, which calls
            // unFollow and logs USERUNFOLLOW. A followed profile calls follow and logs USERFOLLOW.
            boolean isFollow = !userProfileModel.isFollowed();
            String ssoUserId = userProfileModel.getSsoUserId();
            try {
                if (isFollow) {
                    userProfileModel.unFollow(fragment.getActivity(), ssoUserId, regionId, callback);
                } else {
                    userProfileModel.follow(fragment.getActivity(), ssoUserId, regionId, callback);
                }

                // Inside the try, so an exception from the request skips the event. The source is
                // always Profile, and the city comes from the profile rather than the regionId
                // argument.
                AnalyticsTracker.getInstance().trackEvent(fragment.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), isFollow ? GAActionNameEnum.USERUNFOLLOW.getGaTagName() : GAActionNameEnum.USERFOLLOW.getGaTagName(), "CityID:" + userProfileModel.getRegionId() + ";Sr:" + "Profile");
            } catch (Exception e) {
                LoggerUtil.log("can not follow/unfollow in private profile");
            }
        }

    }

}
