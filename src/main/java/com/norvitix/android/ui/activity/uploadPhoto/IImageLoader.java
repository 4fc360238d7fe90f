/*
 * Contract for bitmap loaders. getBitmap asks for a decode whose result goes to a callback with a
 * tag, next to memory-cache lookup and clearing.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.graphics.Bitmap;

public interface IImageLoader {
    void start();

    void stop();

    void getBitmap(IPhotoItem image, LoadedCallBack onLoadedRunnable, String tag);

    Bitmap getBitmapFromMemCache(String key);

    void clearCache();
}
