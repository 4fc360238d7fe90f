package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The SDK app id (sdkAppID of the 3-D Secure messages): a UUID made on the first call on this
 * install and kept in the SDK's preferences afterwards. (UsdkThreeDS2ServiceImpl's init callback
 * read it as DeviceInfo.getSdkAppId; unnamed.DeviceInfo is an unrelated analytics class.)
 */
public class SdkAppIdProvider {
    private static final String PREFS = "usdk_sdk_app_id";
    private static final String KEY = "sdk_app_id";
    private final Context context;

    public SdkAppIdProvider(Context context) {
        this.context = context;
    }

    public String getSdkAppId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
