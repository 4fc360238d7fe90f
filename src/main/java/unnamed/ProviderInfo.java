/*
 * Holds a single provider name and reads and writes it under the JSON key "provider". Equality and
 * hashing depend only on that name and treat null as a value.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class ProviderInfo implements JsonConvertible {
    private static final String PROVIDER_KEY = "provider";
    private String provider;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String providerName) {
        provider = providerName;
    }

    @Override
    public void fromJson(JSONObject json) {
        // When the key is absent, provider becomes null instead of an empty string, overwriting
        // any earlier value.
        this.setProvider(json.optString(PROVIDER_KEY, null));
    }

    @Override
    public void toJson(JSONStringer writer) throws JSONException {
        JsonUtils.writeString(writer, PROVIDER_KEY, getProvider());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProviderInfo that = (ProviderInfo) o;

        // Null-safe equality: two null providers are equal, and null never equals a non-null name.
        return !(provider != null ? !provider.equals(that.provider) : that.provider != null);
    }

    @Override
    public int hashCode() {
        // Uses 0 for a null provider, which matches the equality check above.
        return provider != null ? provider.hashCode() : 0;
    }
}
