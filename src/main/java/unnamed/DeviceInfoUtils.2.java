/*
 * Offers a device-information API whose results are inert: lookups return null, empty arrays,
 * false or a fixed MAC string, and the append and send methods leave their arguments unchanged.
 */
package unnamed;

import android.content.Context;

import com.bytedance.applog.Level;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// Every method returns a fixed placeholder value; no device data is collected.
public class DeviceInfoUtils {
    public static final String EMPTY_STRING = "";

    public static String getDeviceId(Context context) {
        // Callers get null instead of an identifier, so they must handle a missing value.
        return null;
    }

    public static JSONArray getPackageList(Context context) {
        return new JSONArray();
    }

    public static JSONArray getAccountList(Context context) {
        return new JSONArray();
    }

    public static String getWifiMacAddress(Context context) {
        return "02:00:00:00:00:00";
    }

    public static String getBluetoothMacAddress(Context context) {
        return "02:00:00:00:00:00";
    }

    public static void appendData(AdvertisingSlot advertisingSlot, StringBuilder stringBuilder, JSONObject jsonObject) {
    }

    public static String[] getSimSerials(Context context) {
        return null;
    }

    public static boolean isValidValue(String value) {
        // Both validity checks return false, so any caller that filters on them treats every value
        // and array as invalid.
        return false;
    }

    public static boolean isValidArray(JSONArray array) {
        return false;
    }

    public static void sendEvent(AdvertisingSlot advertisingSlot, JSONObject jsonObject, Map<String, String> params, boolean flag, Level level) {

    }

}
