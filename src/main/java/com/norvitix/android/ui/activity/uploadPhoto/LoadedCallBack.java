/*
 * Receives a loaded bitmap with the tag of its request; ImageLoader may pass null after a failed
 * decode.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.graphics.Bitmap;

public interface LoadedCallBack {
    void run(Bitmap bitmap, String tag);
}
