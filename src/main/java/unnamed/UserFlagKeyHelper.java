package unnamed;

/**
 * The middle part of the per-user event flag keys ("ssoUserId,part,event") in SettingManager.
 */
public final class UserFlagKeyHelper {
    private static final String KEY_PART = "USER_EVENT_FLAG";

    private UserFlagKeyHelper() {
    }

    public static String getKeyPart() {
        return KEY_PART;
    }
}
