/*
 * Callback that hands over a VideoPreviewActivity once it is ready.
 */
package unnamed;

import com.norvitix.android.ui.activity.video.preview.activity.VideoPreviewActivity;

public interface PreviewActivityCallback {
    void onPreviewActivityReady(VideoPreviewActivity activity);
}
