/*
 * Swaps Bitmap values in a Bundle for ParcelableBitmap wrappers and back, in place, keeping each
 * key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

public class BundleWrapping {
    /**
     * Reverses wrapBitmapsInBundle: each ParcelableBitmap value is replaced by what its getBitmap
     * returns, and other values are left unchanged.
     */
    public static void unwrapCustomBundle(Bundle bundle) {
        for (String uri : bundle.keySet()) {
            if (bundle.get(uri) instanceof ParcelableBitmap) {
                bundle.putParcelable(uri, ((ParcelableBitmap) bundle.get(uri)).getBitmap());
            }
        }
    }

    /**
     * Replaces each Bitmap value with a ParcelableBitmap under the same key.
     */
    public static void wrapBitmapsInBundle(Bundle bundle) {
        for (String str : bundle.keySet()) {
            Object obj = bundle.get(str);
            if (obj instanceof Bitmap) {
                bundle.putParcelable(str, new ParcelableBitmap((Bitmap) obj));
            }
        }
    }
}
