package unnamed;

import android.graphics.Bitmap;

/**
 * An image that can hand out its bitmap at several sizes (implemented by the upload picker's
 * PhotoItem).
 */
public interface BitmapSource {

    Bitmap getBitmap();

    int getRotation();

    Bitmap getMutableBitmap(boolean using_thumbnails);

    Bitmap createBitmap(int maxWidth, int maxHeight);

    Bitmap createScaledBitmap(int maxWidth, int maxHeight, boolean if_exist_use_original, boolean system_default);
}
