package unnamed;

/**
 * The default loading steps of GpsPermissionCallback, for implementers that call them by name.
 */
public final class LoadingCallbackDefaults {
    private LoadingCallbackDefaults() {
    }

    public static void onLoadingShowing(LoadingListener callback) {
    }

    public static void onLoadingDissmiss(LoadingListener callback) {
    }

    public static void onLoadingDismiss(LoadingListener callback) {
        onLoadingDissmiss(callback);
    }

    public static void showLoading(LoadingListener callback) {
        onLoadingShowing(callback);
    }

    public static void hideLoading(LoadingListener callback) {
        onLoadingDissmiss(callback);
    }
}
