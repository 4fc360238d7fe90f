/*
 * Implements ProfileRequester by forwarding follow and photo-like requests to
 * CallDispatcher.dispatch with the fragment and an integer code, and by delegating request ids to
 * AppSettings.nextRequestId.
 */
package unnamed;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.network.models.LikePhotoModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

public final class ProfileRequesterImpl implements ProfileRequester {

    public ProfileRequesterImpl() {
    }

    @Override
    public void requestProfileFollow(NorviTixSuperFragment fragment, ProfileBean contactResult, int status, IResponseHandler<FollowModel> responseHandler) {
        // A null or inactive fragment returns early, so nothing is dispatched for it.
        if (fragment == null || !fragment.isActive()) {
            return;
        }
        CallDispatcher.dispatch(new Object[]{fragment, Integer.valueOf(1)}, -1799364180, 1799364185, 1);
    }

    @Override
    public void requestUserFollow(NorviTixSuperFragment fragment, UserProfileModel users, IResponseHandler<FollowModel> responseHandler, int status) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }
        // Same call as requestProfileFollow, so both kinds of follow reach the dispatcher
        // identically.
        CallDispatcher.dispatch(new Object[]{fragment, Integer.valueOf(1)}, -1799364180, 1799364185, 1);
    }

    @Override
    public void requestPhotoLike(NorviTixSuperFragment fragment, PhotoModel photo, IResponseHandler<LikePhotoModel> responseHandler) {
        if (fragment == null || !fragment.isActive()) {
            return;
        }
        // Photo likes pass 2 both in the array and as the last argument, where both follow
        // requests pass 1.
        CallDispatcher.dispatch(new Object[]{fragment, Integer.valueOf(2)}, -1799364180, 1799364185, 2);
    }

    @Override
    public int nextRequestId() {
        // Keeps no state here; each call is delegated to AppSettings.nextRequestId.
        return AppSettings.nextRequestId();
    }
}
