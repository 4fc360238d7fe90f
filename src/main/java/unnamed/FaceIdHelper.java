package unnamed;

import android.app.Application;

/**
 * Stand-in for the device's face verification state that payment and checkout requests report in
 * the X-IsFaceIdVerified header. No face verification runs in this build, so there is never a
 * result and the header is left out.
 */
public class FaceIdHelper {

    public FaceIdHelper(Application application) {
    }

    /** Whether the member passed face verification on this device; null when there is no result. */
    public Boolean getFaceIdVerified() {
        return null;
    }
}
