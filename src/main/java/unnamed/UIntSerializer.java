/*
 * Declares key-based operations on KeyDataOrBuilder, one of which returns a File, with a nested
 * factory interface and a nested File test callback.
 */
package unnamed;

import java.io.File;

public interface UIntSerializer {

    interface getJSHierarchy {
        /**
         * Evaluates to 262,144,000 as an int constant.
         */
        int getAuthRequestContext = 250 * 1024 * 1024;
        String setCustomHttpHeaders = "image_manager_disk_cache";

        UIntSerializer setCustomHttpHeaders();
    }

    interface isCompatVectorFromResourcesEnabled {
        boolean getAuthRequestContext(File file);
    }

    void getAuthRequestContext(KeyDataOrBuilder key);

    void getJSHierarchy();

    void getPercentDownloaded(KeyDataOrBuilder key, isCompatVectorFromResourcesEnabled filter);

    File setCustomHttpHeaders(KeyDataOrBuilder key);
}
