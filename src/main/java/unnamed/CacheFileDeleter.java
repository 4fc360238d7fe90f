/*
 * Deletes one cached file whose path is built from a directory key, a cache id and a .dat suffix.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public class CacheFileDeleter {
    public final ArrayList<String> fileNames = new ArrayList<>();

    public final void deleteCacheFile(String key, String newCacheId) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // For key "/cache" and id "a1", with "/" as separator, the path becomes "/cache/a1.dat".
        StringBuilder append = StringBuilders.create(key).append(File.separator);
        append.append(newCacheId);
        append.append(".dat");
        File file = new File(append.toString());
        if (file.exists()) {
            file.delete();
        }
    }

}
