/*
 * Keeps a "displayed" flag per feature in a private SharedPreferences file named after the feature
 * string. The flag reads as false until markDisplayed saves true with apply, which updates memory
 * at once, so a later isDisplayed in the same process sees it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class DisplayFlags {

    public static void markDisplayed(Activity activity, ArrayList<ParcelablePage> pages, String feature) {
        SharedPreferences prefs = activity.getSharedPreferences(feature, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("displayed", true);
        editor.apply();
    }

    public static boolean isDisplayed(Activity activity, String feature) {
        SharedPreferences prefs = activity.getSharedPreferences(feature, Context.MODE_PRIVATE);
        return prefs.getBoolean("displayed", false);
    }

}
