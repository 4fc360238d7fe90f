/*
 * Describes a photo that can decode itself as a full-size bitmap, a thumbnail or a mini thumbnail.
 * It also declares shared size targets, pixel caps and named values for the rotate and
 * native-decoding flags.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.graphics.Bitmap;

public interface IPhotoItem {
    int THUMBNAIL_TARGET_SIZE = 320;
    int MINI_THUMB_TARGET_SIZE = 96;
    int THUMBNAIL_MAX_NUM_PIXELS = 196608;
    int MINI_THUMB_MAX_NUM_PIXELS = 16384;
    int UNCONSTRAINED = -1;
    boolean ROTATE_AS_NEEDED = true;
    boolean NO_ROTATE = false;
    boolean USE_NATIVE = true;
    boolean NO_NATIVE = false;

    Bitmap fullSizeBitmap(int minSideLength, int maxNumberOfPixels);

    Bitmap fullSizeBitmap(int minSideLength, int maxNumberOfPixels, boolean rotateAsNeeded, boolean useNative);


    Bitmap miniThumbBitmap();

    Bitmap thumbBitmap(boolean rotateAsNeeded);

    int getDegreesRotated();


}
