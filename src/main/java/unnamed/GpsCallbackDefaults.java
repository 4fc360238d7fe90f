package unnamed;

/**
 * The default failure answers of GpsPermissionCallback, for implementers that call them by name.
 */
public final class GpsCallbackDefaults {
    private GpsCallbackDefaults() {
    }

    public static void onEnableGpsFailed(GpsPermissionCallback callback) {
    }

    public static void onPermissionRequestFailed(GpsPermissionCallback callback) {
    }

    public static void showGpsDialog(GpsPermissionCallback callback) {
        onEnableGpsFailed(callback);
    }
}
