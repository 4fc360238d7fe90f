/*
 * Adds an "oaid" entry to a JSON object as one named device-info loader. It reads the map from
 * OaidHelper only when the shared DeviceConfig reports the feature enabled.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class OaidProvider extends DeviceInfoLoader {
    public final Context context;
    public final DeviceConfig prefsHolder;

    @Override
    public String getName() {
        return "Oaid";
    }

    public OaidProvider(Context context, DeviceConfig deviceConfig) {
        super(true, false);
        this.context = context;
        this.prefsHolder = deviceConfig;
    }

    @Override
    public boolean load(JSONObject jSONObject) throws JSONException {
        DeviceConfig prefsHolder = this.prefsHolder;
        SharedPreferences localPrefsOnly = prefsHolder.preferences;
        // When the feature is disabled, nothing is added and load still returns true.
        if (prefsHolder.isOaidEnabled()) {
            Map authRequestContext = OaidHelper.getOaid(this.context);
            if (authRequestContext != null) {
                // The helper's map is wrapped as a nested JSON object under the "oaid" key.
                jSONObject.put("oaid", new JSONObject(authRequestContext));
            } else {
                // A null map from the helper makes load return false without changing the JSON
                // object.
                return false;
            }
        }
        return true;
    }
}
