/*
 * Puts one lazily created SharedPreferences file behind static getters and setters. Every accessor
 * goes through getPrefs, which builds the instance once under the class lock and afterwards
 * returns the cached one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Static accessors for the app's "aegis" shared preferences, kept in device
 * protected storage on API 24 and above.
 */
public class SecurePrefs {
    private static final String PREFS_NAME = "aegis";
    private static SharedPreferences prefs;

    /**
     * Only the context passed on the first call decides where the file lives; later contexts are
     * ignored.
     */
    public static SharedPreferences getPrefs(Context context) {
        synchronized (SecurePrefs.class) {
            if (prefs == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Device protected storage is readable before the user first unlocks the
                    // device, unlike the default credential storage.
                    Context deviceContext = context.createDeviceProtectedStorageContext();
                    prefs = deviceContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                }
                else {
                    // The application context is used so the cached preferences are not tied to
                    // the caller's context.
                    prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                }
            }
            return prefs;
        }
    }

    public static long getLong(String key, long defaultValue, Context context) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue, Context context) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static String getString(String key, String defaultValue, Context context) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void remove(String key, Context context) {
        // apply updates memory at once and writes to disk asynchronously, so a read right after
        // sees the change.
        getPrefs(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        getPrefs(context).edit().clear().apply();
    }

    public static void putLong(String key, long value, Context context) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static void putInt(String key, int value, Context context) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value, Context context) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
