/*
 * Callback that takes camera parameters and returns adjusted parameters.
 */
package unnamed;

import android.hardware.Camera;

public interface CameraParametersAdjuster {
    Camera.Parameters adjustParameters(Camera.Parameters parameters);
}
