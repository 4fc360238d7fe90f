/*
 * Keeps SCA data as JSON in a private SharedPreferences file, one entry per SCA key given at
 * construction. parseScaData picks the data out of CRes extensions, isSaved tells whether that
 * exact data is already stored, save writes it, and the certificate getters read single values
 * from the stored webauthn map. Every read goes back to preferences, so it sees the latest save.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.brirara.android.MessageExtension2;
import com.brirara.android.ScaData;

import java.util.List;
import java.util.Map;

/**
 * The SCA data an ACS hands out in a CRes extension (issuer, methods, device cookie, WebAuthn
 * certificate), kept on the device under the transaction's SCA key. Without a key nothing is kept.
 */
class ScaHelper {
    private static final String PREFS = "3ds_sca_data";
    private final Context context;
    private final String scaKey;
    private final Gson gson = GsonFactory.getGson();

    ScaHelper(Context context, String scaKey) {
        this.context = context;
        this.scaKey = scaKey;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    ScaData getScaData() {
        // Returns null rather than reading preferences when either value is missing.
        if (scaKey == null || context == null) {
            return null;
        }
        String json = prefs().getString(scaKey, null);
        return json == null ? null : gson.fromJson(json, ScaData.class);
    }

    /** The first extension whose data reads as SCA data with methods. */
    ScaData parseScaData(List<MessageExtension2> extensions) {
        if (extensions == null) {
            return null;
        }
        for (MessageExtension2 extension : extensions) {
            Map<String, Object> data = extension.getData();
            if (data == null) {
                continue;
            }
            // The map is turned into a JSON tree and then bound to ScaData, so keys bind to fields
            // by name; an extension whose data has no methods is skipped.
            ScaData scaData = gson.fromJson(gson.toJsonTree(data), ScaData.class);
            if (scaData != null && scaData.getMethods() != null) {
                return scaData;
            }
        }
        return null;
    }

    boolean isSaved(ScaData scaData) {
        // Compares Gson's JSON text with the stored string. Nothing stored gives false.
        return gson.toJson(scaData).equals(prefs().getString(scaKey, null));
    }

    void save(ScaData scaData) {
        // apply() writes in the background, but reads in this process see the new value at once.
        prefs().edit().putString(scaKey, gson.toJson(scaData)).apply();
    }

    String getCertSerialId() {
        return webauthnValue("certSerialId");
    }

    String getCertSerialNumber() {
        return webauthnValue("certSerialNumber");
    }

    private String webauthnValue(String name) {
        ScaData scaData = getScaData();
        Object value = scaData == null || scaData.getWebauthn() == null ? null : scaData.getWebauthn().get(name);
        return value == null ? null : value.toString();
    }
}
