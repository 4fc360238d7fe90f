/*
 * Reads the android.os.Build fields and turns five emulator checks into booleans. It returns them
 * in one JSON object together with their combined verdict.
 */
package com.peltero.calvitec.Attestation.Components;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** Emulator signs in the build properties, reported as attestation evidence. */
public class EmulatorDectAttestation {

    /** Each sign found, and "isEmulator" when any is present. */
    public JSONObject getEmulatorStatus(Context context) {
        JSONObject status = new JSONObject();
        // All string tests are case-sensitive: FINGERPRINT must start with lowercase "generic",
        // and a MODEL containing lowercase "emulator" would not match "Emulator".
        boolean fingerprint = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator");
        boolean model = Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for");
        boolean hardware = "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
        boolean product = Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("emulator") || Build.PRODUCT.contains("simulator");
        boolean genymotion = Build.MANUFACTURER.contains("Genymotion");
        try {
            status.put("fingerprint", fingerprint);
            status.put("model", model);
            status.put("hardware", hardware);
            status.put("product", product);
            status.put("genymotion", genymotion);
            // True when any one check hits; for example, HARDWARE "ranchu" alone sets it even when
            // the other four checks are false.
            status.put("isEmulator", fingerprint || model || hardware || product || genymotion);
        } catch (JSONException e) {
            // the fields are plain booleans
        }
        return status;
    }
}
