/*
 * Copies the stored device, install and session ids from preferences into a JSON object, and adds
 * a register time that is kept only when the stored ids pass validation.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdCollector extends ParamsCollector {
    public final DeviceStorage deviceStorage;

    @Override
    public boolean collect(JSONObject json) throws JSONException {
        SharedPreferences sharedPreferences = this.deviceStorage.preferences;
        String deviceId = sharedPreferences.getString("device_id", null);
        JsonHelper.put(json, "device_id", deviceId);
        String bdDid = sharedPreferences.getString("bd_did", null);
        JsonHelper.put(json, "bd_did", bdDid);
        String installId = sharedPreferences.getString("install_id", null);
        // The ssid key comes from the storage object rather than a fixed name.
        String ssid = sharedPreferences.getString(this.deviceStorage.getSsidKey(), null);
        JsonHelper.put(json, "install_id", installId);
        JsonHelper.put(json, "ssid", ssid);
        long registerTime = 0L;
        long storedTime = sharedPreferences.getLong("register_time", 0L);
        // The stored register time is reported only while the ids are valid; otherwise it is cleared.
        if (IdValidator.DEFAULT.isValid(installId)
                && (IdValidator.DEFAULT.isValid(deviceId) || IdValidator.DEFAULT.isValid(bdDid))
                && IdValidator.DEFAULT.isValid(ssid) || storedTime == 0L) {
            registerTime = storedTime;
        } else {
            // Because && binds before ||, a stored time of 0 always takes the first branch, so the
            // reset is written only when a non-zero time meets an invalid id; 0 is then reported.
            this.deviceStorage.preferences.edit().putLong("register_time", 0L).apply();
        }
        json.put("register_time", registerTime);
        return true;
    }

    @Override
    public String getName() {
        return "ServerId";
    }

    public DeviceIdCollector(Context context, DeviceStorage storage, JsonHelper helper) {
        super(true, false, false);
        this.deviceStorage = storage;
    }
}
