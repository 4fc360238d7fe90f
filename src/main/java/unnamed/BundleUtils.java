package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

public class BundleUtils {
    /**
     * Undoes wrapBitmapsInBundle in place; other keys and values stay unchanged.
     */
    public static void unwrapCustomBundle(Bundle bundle) {
        for (String uri : bundle.keySet()) {
            if (bundle.get(uri) instanceof WrappedBitmap) {
                bundle.putParcelable(uri, ((WrappedBitmap) bundle.get(uri)).getBitmap());
            }
        }
    }

    /**
     * Replaces each Bitmap value with a WrappedBitmap under the same key.
     */
    public static void wrapBitmapsInBundle(Bundle bundle) {
        for (String str : bundle.keySet()) {
            Object obj = bundle.get(str);
            if (obj instanceof Bitmap) {
                bundle.putParcelable(str, new WrappedBitmap((Bitmap) obj));
            }
        }
    }
}
