package com.ss.bduploader;

/**
 * Stand-in for the BytePlus/VolcEngine uploader's BDUploadUtil (not served by any registry): keeps the
 * directory the uploader reads its SDK configuration and licence from.
 */
public final class BDUploadUtil {
    private static String sdkConfigDir;

    private BDUploadUtil() {}

    public static void setSDKConfigDir(String dir) {
        sdkConfigDir = dir;
    }

    static String getSDKConfigDir() {
        return sdkConfigDir;
    }
}
