/*
 * Callback that hands over a VideoPreviewFragment once it is ready.
 */
package unnamed;

import com.norvitix.android.ui.activity.video.preview.fragment.VideoPreviewFragment;

public interface FragmentCallback {
    void onFragmentReady(VideoPreviewFragment fragment);
}
