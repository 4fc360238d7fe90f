/*
 * Saves and reads single string values in private SharedPreferences. The key names both the
 * preferences file and the entry inside it, so each value lives in its own file.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    Application application;

    public PreferenceStore(Application application) {
        this.application = application;
    }

    public void savePreference(Application application, String key, String value){
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // later load sees the value right away.
        SharedPreferences preferences = application.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key,value);
        editor.apply();
    }

    public String loadPreference(Application application, String key){
        SharedPreferences preferences = application.getSharedPreferences(key, Context.MODE_PRIVATE);
        // A key that was never saved yields this empty default instead of null.
        String value = preferences.getString(key, "");
        return value;
    }
}
