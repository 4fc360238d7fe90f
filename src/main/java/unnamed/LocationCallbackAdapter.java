package unnamed;

import com.norvitix.android.location.NorviTixLocation;

import kotlin.jvm.functions.Function1;

/**
 * Only a successful location fix reaches the wrapped function. Loading and failure callbacks fall
 * through to the shared default handlers.
 */
public final class LocationCallbackAdapter implements GpsLocationCallback {
    public final Function1 callback;

    @Override // unnamed.GpsLocationCallback
    public void onLoadingDissmiss() {
        LoadingCallbackDefaults.onLoadingDissmiss(this);
    }

    @Override // unnamed.GpsLocationCallback
    public void onLoadingShowing() {
        LoadingCallbackDefaults.onLoadingShowing(this);
    }

    @Override // unnamed.GpsLocationCallback
    public void onPermissionRequestFailed() {
        GpsCallbackDefaults.onPermissionRequestFailed(this);
    }

    @Override // unnamed.GpsLocationCallback
    public final void onGpsAndPermissionSuccess(NorviTixLocation norviTixLocation) {
        LocationCallbackBridge.deliverLocation(this.callback, norviTixLocation);
    }

    @Override // unnamed.GpsLocationCallback
    public void onEnableGpsFailed() {
        GpsCallbackDefaults.onEnableGpsFailed(this);
    }

    public LocationCallbackAdapter(Function1 callback) {
        // The function is stored as given, with no null check here.
        this.callback = callback;
    }
}
