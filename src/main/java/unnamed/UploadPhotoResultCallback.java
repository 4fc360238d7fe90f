/*
 * Hands an activity result, cast to a Map, to the activity's setCustomHttpHeaders. It also
 * declares a native method whose library loads when this class initialises.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity;

import java.util.Map;

public final class UploadPhotoResultCallback implements ActivityResultCallback {
    public final UploadPhotoListActivity activity;

    public UploadPhotoResultCallback(UploadPhotoListActivity uploadPhotoListActivity) {
        this.activity = uploadPhotoListActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Any result that is not a Map throws ClassCastException here.
        this.activity.setCustomHttpHeaders((Map) obj);
    }

    public static native long C(long first, long second, long third, int index);

    static {
        System.loadLibrary("a72a91");
    }
}
