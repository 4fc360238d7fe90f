package com.norvitix.android.ui.activity.uploadPhoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;


/**
 * Decodes a photo file scaled down for ImageLoaderV2: the largest power-of-two sample size that
 * keeps both sides at least reqWidth x reqHeight (0 = full size), turned upright from its EXIF
 * orientation when rotateAsNeeded.
 */
public class ImageResizer {

    public Bitmap decodeSampledBitmapFromFile(String pathName, int reqWidth, int reqHeight, boolean rotateAsNeeded) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        if (bitmap != null && rotateAsNeeded) {
            bitmap = unnamed.ImageLoader.rotateBitmap(bitmap, unnamed.ImageLoader.getExifRotation(pathName));
        }
        return bitmap;
    }

    private static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        while (width / (inSampleSize * 2) >= reqWidth && height / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
