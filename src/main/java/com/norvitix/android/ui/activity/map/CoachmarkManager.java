/*
 * Records per key whether a coachmark has been shown, as one boolean "displayed" flag in a private
 * SharedPreferences file named by the key; displayCoachmark sets it and isCoachmarkDisplayed reads
 * it, defaulting to false when never set.
 */
package com.norvitix.android.ui.activity.map;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkModel;

import java.util.ArrayList;

public class CoachmarkManager {
    public static void displayCoachmark(Activity activity, ArrayList<ImageCoachMarkModel> bubbles, String key) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        editor.putBoolean("displayed", true);
        // apply() writes to disk in the background, but the in-memory value changes at once, so an
        // isCoachmarkDisplayed call right after this already returns true.
        editor.apply();
    }

    public static boolean isCoachmarkDisplayed(Activity activity, String key) {
        return activity.getSharedPreferences(key, Context.MODE_PRIVATE).getBoolean("displayed", false);
    }
}
