/*
 * Static wrapper around one SharedPreferences file named "config_ve", opened in private mode and
 * cached in a static field on first use. Each getter reads a typed value and falls back to the
 * caller's default. Each setter, and remove, opens an editor and calls commit, so the write
 * finishes before the method returns. KEY_DEBUG is a key name that callers can pass to the boolean
 * methods.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPreferences {
    /**
     * Null until the first getPreferences call fills it; being public and non-final, code outside
     * the class can also read or replace it.
     */
    public static SharedPreferences preferences;

    public static final String KEY_DEBUG = "isDebug";

    public static SharedPreferences getPreferences(Context context) {
        // Only the first caller's context opens the file; later calls return the cached instance
        // whatever context they pass.
        if (preferences == null) {
            preferences = context.getSharedPreferences("config_ve", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // commit writes synchronously and returns a success flag, which these methods do not pass
        // back to the caller.
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).commit();
    }

    public static void putFloat(Context context, String key, float value) {
        getPreferences(context).edit().putFloat(key, value).commit();
    }

    public static float getFloat(Context context, String key, float defValue) {
        return getPreferences(context).getFloat(key, defValue);
    }
}
