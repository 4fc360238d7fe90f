package unnamed;

import com.norvitix.android.location.NorviTixLocation;

/**
 * The answers to a location request that needs the location permission and location turned on
 * (GpsOpener). Only the location is required; the failures and the loading steps do nothing
 * unless overridden. Declared in Java so that Kotlin implementers may take the location as
 * nullable or not.
 */
public interface GpsPermissionCallback extends LoadingListener {
    void onGpsAndPermissionSuccess(NorviTixLocation location);

    default void onPermissionRequestFailed() {
    }

    default void onEnableGpsFailed() {
    }

    @Override
    default void onLoadingShowing() {
    }

    @Override
    default void onLoadingDissmiss() {
    }
}
