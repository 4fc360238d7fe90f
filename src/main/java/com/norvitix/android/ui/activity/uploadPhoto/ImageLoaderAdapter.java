/*
 * Lets ImageLoaderV2 stand in wherever an IImageLoader is expected. Each request becomes a
 * path-based load at the fixed width and height given to the constructor, and the cache calls pass
 * straight through. start and stop do nothing, since the wrapped loader runs its work on a shared
 * thread pool and has no worker of its own.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.graphics.Bitmap;

public class ImageLoaderAdapter implements IImageLoader {
    private ImageLoaderV2 mImageLoader;
    private int mReqHeight;
    private int mReqWidth;

    public ImageLoaderAdapter(ImageLoaderV2 imageLoader, int reqWidth, int reqHeight) {
        mImageLoader = imageLoader;
        mReqHeight = reqHeight;
        mReqWidth = reqWidth;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getBitmap(IPhotoItem image, LoadedCallBack onLoadedRunnable, String tag) {
        // The tag is used as the file path, and the image argument is ignored.
        mImageLoader.bindBitmap(tag, onLoadedRunnable, mReqWidth, mReqHeight);
    }

    @Override
    public Bitmap getBitmapFromMemCache(String key) {
        return mImageLoader.getBitmapFromMemCache(key);
    }

    @Override
    public void clearCache() {
        mImageLoader.clearCache();
    }
}
