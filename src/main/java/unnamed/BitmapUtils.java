package unnamed;

import android.content.ContentResolver;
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

    private static Bitmap decode(Uri uri, ContentResolver cr, BitmapFactory.Options options) {
        try (InputStream in = cr.openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
