/*
 * Receives a VideoCaptureActivity through its single bind method.
 */
package unnamed;

public interface VideoCaptureCallback {
    void bind(com.norvitix.android.ui.activity.video.capture.activity.VideoCaptureActivity activity);
}
