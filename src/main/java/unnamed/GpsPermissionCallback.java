package unnamed;

import android.app.Activity;

import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import java.lang.ref.WeakReference;

/**
 * The answers to a location request that needs the location permission and GPS. Every answer does
 * nothing unless overridden, except the loading steps: given a NorviTixSuperActivity, they show
 * and dismiss its loading dialog.
 */
public abstract class GpsPermissionCallback {
    private final WeakReference<Activity> activityRef;

    public GpsPermissionCallback() {
        this(null);
    }

    public GpsPermissionCallback(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void onGpsAndPermissionSuccess(NorviTixLocation location) {
    }

    public void onPermissionRequestFailed() {
    }

    public void onEnableGpsFailed() {
    }

    public void onLoadingShowing() {
        Activity activity = activityRef.get();
        if (activity instanceof NorviTixSuperActivity) {
            ((NorviTixSuperActivity) activity).showLoadingDialog(false);
        }
    }

    public void onLoadingDissmiss() {
        Activity activity = activityRef.get();
        if (activity instanceof NorviTixSuperActivity) {
            ((NorviTixSuperActivity) activity).dismissLoadingDialog();
        }
    }
}
