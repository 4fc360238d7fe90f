package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The payload of the ACS signed content: the ACS URL, the ACS's ephemeral public key and the
 * SDK's ephemeral public key the ACS received (both JWK JSON).
 */
class EncryptDataRequestParams {
    private final String acsUrl;
    private final String acsEphemPubKey;
    private final String sdkEphemPubKey;

    private EncryptDataRequestParams(String acsUrl, String acsEphemPubKey, String sdkEphemPubKey) {
        this.acsUrl = acsUrl;
        this.acsEphemPubKey = acsEphemPubKey;
        this.sdkEphemPubKey = sdkEphemPubKey;
    }

    static EncryptDataRequestParams fromPayload(Context context, String payload) {
        Gson gson = GsonFactory.getGson();
        JsonObject json = gson.fromJson(payload, JsonObject.class);
        return new EncryptDataRequestParams(json.get("acsURL").getAsString(),
                gson.toJson(json.get("acsEphemPubKey")), gson.toJson(json.get("sdkEphemPubKey")));
    }

    String getAcsUrl() {
        return acsUrl;
    }

    String getAcsEphemPubKey() {
        return acsEphemPubKey;
    }

    String getSdkEphemPubKey() {
        return sdkEphemPubKey;
    }
}
