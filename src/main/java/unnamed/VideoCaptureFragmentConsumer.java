/*
 * Callback interface that receives a VideoCaptureFragment through its single accept method.
 */
package unnamed;

import com.norvitix.android.ui.activity.video.capture.fragment.VideoCaptureFragment;

public interface VideoCaptureFragmentConsumer {
    void accept(VideoCaptureFragment videoCaptureFragment);
}
