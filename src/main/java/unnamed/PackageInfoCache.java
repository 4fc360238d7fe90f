/*
 * Caches PackageManager lookups in two static concurrent maps, keyed by the application context's
 * hash code and the package name, so repeated version and install checks skip the system call.
 * Each method holds its map's lock while it checks and fills the map, so concurrent callers for
 * one key trigger one query.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PackageInfoCache {

    public static final Map<String, java.lang.Boolean> installedCache = new ConcurrentHashMap<>();
    public static final Map<String, PackageInfo> packageInfoCache = new ConcurrentHashMap<>();

    public static int getVersionCode(Context context) {
        final PackageInfo packageInfo = getPackageInfoCached(context, context.getPackageName(), 0);
        // Falls back to 0 when the app's own package info could not be read.
        return packageInfo != null ? packageInfo.versionCode : 0;
    }

    public static String getVersionName(Context context) {
        final PackageInfo packageInfo = getPackageInfoCached(context, context.getPackageName(), 0);
        return packageInfo != null ? packageInfo.versionName : "";
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // Using the application context lets calls from different activities of one app share a
        // cache entry.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        String key = context.hashCode() + "@" + packageName;
        synchronized (installedCache) {
            if (!installedCache.containsKey(key)) {
                try {
                    installedCache.put(key,
                        context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS) != null);
                }
                catch (Throwable ignore) {
                    // Any failure, including a missing package, is stored as false, so a package
                    // installed later still reads as not installed while that entry remains.
                    installedCache.put(key, false);
                }
            }
            return java.lang.Boolean.TRUE.equals(installedCache.get(key));
        }
    }

    public static PackageInfo getPackageInfoCached(Context context, String packageName, int flags) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        String key = flags + ":" + context.hashCode() + "@" + packageName;
        synchronized (packageInfoCache) {
            if (!packageInfoCache.containsKey(key)) {
                try {
                    packageInfoCache.put(key, context.getPackageManager().getPackageInfo(packageName, flags));
                }
                catch (Throwable ignore) {
                    // failed lookups are not cached
                }
            }
            // Gives null after a failed lookup; because nothing was stored, the next call tries
            // the query again.
            return packageInfoCache.get(key);
        }
    }

}
