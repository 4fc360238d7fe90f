package com.norvitix.android.ui.activity.uploadPhoto;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

/**
 * Gallery thumbnails for the photo picker (PhotoItem), read from the media store; ImageLoader.stop
 * cancels the thumbnail requests its decode thread still has pending.
 */
public class BitmapManager {

    private static BitmapManager sInstance;

    private BitmapManager() {
    }

    public static synchronized BitmapManager getInstance() {
        if (sInstance == null) {
            sInstance = new BitmapManager();
        }
        return sInstance;
    }

    /**
     * The media store's thumbnail of the given kind (MINI_KIND or MICRO_KIND) for the image or video
     * origId; null when there is none.
     */
    public Bitmap getThumbnail(ContentResolver cr, long origId, int kind, BitmapFactory.Options options, boolean isVideo) {
        if (isVideo) {
            return MediaStore.Video.Thumbnails.getThumbnail(cr, origId, kind, options);
        }
        return MediaStore.Images.Thumbnails.getThumbnail(cr, origId, kind, options);
    }

    /**
     * Cancels the thumbnail requests made on thread t (all ids).
     */
    public void cancelThreadDecoding(Thread t, ContentResolver cr) {
        MediaStore.Images.Thumbnails.cancelThumbnailRequest(cr, -1, t.getId());
        MediaStore.Video.Thumbnails.cancelThumbnailRequest(cr, -1, t.getId());
    }
}
