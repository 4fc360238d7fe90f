/*
 * Static helpers that describe the running device, plus one that gathers three of these strings
 * into a new JSONObject under deviceType, osVersion and os.
 */
package unnamed;

import android.os.Build;

import org.json.JSONObject;

public final class DeviceInfoUtils {

    public static JSONObject getDeviceInfo() {
        JSONObject device = new JSONObject();

        JsonUtils.putJson(device, "deviceType", getDeviceModel());
        JsonUtils.putJson(device, "osVersion", getOsVersion());
        JsonUtils.putJson(device, "os", getOsName());

        return device;
    }

    public static String getOsName() {
        return "Android";
    }

    public static String getOsVersion() {
        // Reports the API level number, for example 30 becomes "30", not a release name.
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + "; " + Build.MODEL;
    }
}
