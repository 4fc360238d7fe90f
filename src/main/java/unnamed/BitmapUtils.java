package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap decoding of the upload picker (PhotoItem.createScaledBitmap).
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Decodes the image at uri. With systemDefault the decoder's own defaults apply (full size);
     * otherwise it is subsampled by a power of two until it fits maxWidth x maxHeight. Null when
     * the stream can't be opened or decoded.
     */
    public static Bitmap decodeBitmapFromUri(int maxWidth, int maxHeight, Uri uri, ContentResolver cr, boolean systemDefault) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (!systemDefault) {
            options.inJustDecodeBounds = true;
            decode(uri, cr, options);
            int sampleSize = 1;
            while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
        }
        return decode(uri, cr, options);
    }

    /**
     * True when the file's EXIF orientation is a quarter turn (ROTATE_90), the turn the profile
     * photo croppers undo with ImageLoader.rotateBitmap(bitmap, 90).
     */
    public static boolean needsRotation(String path) {
        return ImageLoader.getExifRotation(path) == 90;
    }

    /**
     * Decodes the file at full size on the calling thread (the croppers call it from a background
     * task). Null when it can't be decoded.
     */
    public static Bitmap loadBitmapSync(Context context, String path) {
        return BitmapFactory.decodeFile(path);
    }

    private static Bitmap decode(Uri uri, ContentResolver cr, BitmapFactory.Options options) {
        try (InputStream in = cr.openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
