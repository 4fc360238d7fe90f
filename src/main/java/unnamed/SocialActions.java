/*
 * Social actions started from a fragment: following a profile or user and liking a photo, with
 * results sent to response handlers.
 */
package unnamed;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.FollowModel;
import com.norvitix.android.network.models.LikePhotoModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.ProfileBean;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

public interface SocialActions {

    /**
     * Follows a ProfileBean; the status comes before the handler here.
     */
    void follow(final NorviTixSuperFragment frag, final ProfileBean profile, final int status, final
    IResponseHandler<FollowModel> respHandler);

    void likePhoto(final NorviTixSuperFragment frag, final PhotoModel photo, final IResponseHandler
            <LikePhotoModel> respHandler);

    /**
     * Same action for a UserProfileModel, but the status is the last argument.
     */
    public void follow(final NorviTixSuperFragment frag, final UserProfileModel profile, final
    IResponseHandler<FollowModel> respHandler, final int status);

    /**
     * Version number given by the implementation.
     */
    public int getVersion();
}
