/*
 * Renders a segment mask as an Android Bitmap, given a TECameraSettingsOperation.
 */
package unnamed;

import android.graphics.Bitmap;

public interface NLESegmentMask {
    Bitmap toBitmap(TECameraSettingsOperation tECameraSettingsOperation);
}
