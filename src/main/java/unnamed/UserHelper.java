package unnamed;

import android.text.TextUtils;

import com.norvitix.android.network.store.ProfileStore;

/**
 * The signed-in user's checks that the user lists make before opening a profile.
 */
public class UserHelper {

    /** True when ssoUserId is the signed-in user's own id (case-insensitive, as the review screens compare it). */
    public static boolean isCurrentUser(String ssoUserId) {
        return !TextUtils.isEmpty(ssoUserId) && ssoUserId.equalsIgnoreCase(ProfileStore.getSsoUserId());
    }
}
