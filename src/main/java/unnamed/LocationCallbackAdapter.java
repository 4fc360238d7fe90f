/*
 * Adapts a Kotlin one-argument function into a GPS permission callback. Only a successful location
 * result goes to the function. Loading events and failure events go to the shared default helpers
 * instead.
 */
package unnamed;

import com.norvitix.android.location.NorviTixLocation;

import kotlin.jvm.functions.Function1;

public final class LocationCallbackAdapter implements GpsPermissionCallback {
    public final Function1 callback;

    @Override // unnamed.GpsPermissionCallback
    public void onLoadingDissmiss() {
        LoadingCallbackDefaults.onLoadingDissmiss(this);
    }

    @Override // unnamed.GpsPermissionCallback
    public void onLoadingShowing() {
        LoadingCallbackDefaults.onLoadingShowing(this);
    }

    @Override // unnamed.GpsPermissionCallback
    public void onPermissionRequestFailed() {
        GpsCallbackDefaults.onPermissionRequestFailed(this);
    }

    @Override // unnamed.GpsPermissionCallback
    public final void onGpsAndPermissionSuccess(NorviTixLocation norviTixLocation) {
        // Passes the location to the function unchanged and discards whatever the function
        // returns.
        this.callback.invoke(norviTixLocation);
    }

    @Override // unnamed.GpsPermissionCallback
    public void onEnableGpsFailed() {
        GpsCallbackDefaults.onEnableGpsFailed(this);
    }

    public LocationCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }
}
