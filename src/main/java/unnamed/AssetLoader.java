/*
 * Declares asset lookups by file path or key; as written, every lookup returns null and isValid
 * returns false for any key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class AssetLoader {
    public Typeface loadTypeface(String filePath, int style, String fileName) {
        return null;
    }

    public Bitmap loadBitmap(String filePath) {
        return null;
    }

    public boolean isValid(String key) {
        return false;
    }

    public String getText(String key) {
        return null;
    }
}
